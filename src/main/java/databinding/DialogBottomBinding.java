/*
 * Wraps an inflated dialog_bottom view tree for direct access to its title, list and cancel views.
 * inflate hands the layout to DataBindingUtil. The public constructor runs mapBindings over the
 * root with the id table, and the private one casts each array slot into its field. With no
 * variables to bind, the dirty-flag methods only track whether a rebind is pending.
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

/** Binding of the common module's layout dialog_bottom: no variables, the views by id. */
public class DialogBottomBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    private long dirtyFlags = -1;
    public final android.widget.LinearLayout root;
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvCancel;

    public DialogBottomBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DialogBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.tvCancel = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static DialogBottomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_bottom, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the whole rebind, so once it runs hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }
}
