/*
 * Wraps an inflated pop_more view tree whose only mapped view is its RecyclerView. inflate goes
 * through DataBindingUtil. The public constructor fills a two-slot array with mapBindings, with
 * the root in slot 0 and the list in slot 1, and the private one casts both into fields. No
 * variables are bound, so the dirty flag only marks a requested rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellalia.common.R;

/** Binding of the common module's layout pop_more: no variables, the views by id. */
public class PopMoreBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;
    public final android.widget.LinearLayout root;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public PopMoreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PopMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static PopMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.pop_more, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here does nothing but clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is rejected.
        return false;
    }
}
