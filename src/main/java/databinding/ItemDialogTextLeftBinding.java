/*
 * Wraps one inflated item_dialog_text_left row, exposing its text and the divider view. inflate
 * passes the layout to DataBindingUtil. The public constructor maps the root and the two table ids
 * into a three-slot array, and the private one casts each slot to its field. With no variables,
 * binding only raises and clears a dirty flag.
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

/** Binding of the common module's layout item_dialog_text_left: no variables, the views by id. */
public class ItemDialogTextLeftBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers for mapBindings, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.divider, 2);
    }

    private long dirtyFlags = -1;
    public final android.widget.LinearLayout root;
    public final android.widget.TextView text;
    public final android.view.View divider;

    public ItemDialogTextLeftBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus text and divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemDialogTextLeftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.text = (android.widget.TextView) bindings[1];
        this.divider = (android.view.View) bindings[2];
        setRootTag(root);
        // Marks a rebind as pending at construction; executeBindings then clears the flag.
        invalidateAll();
    }

    public static ItemDialogTextLeftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_dialog_text_left, parent, attachToParent);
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
        // Returns false, since there are no observables whose changes could dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Once this is cleared, hasPendingBindings reports false until invalidateAll runs
            // again.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
