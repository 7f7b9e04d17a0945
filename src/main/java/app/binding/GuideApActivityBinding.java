/*
 * Exposes no variables and observes nothing. Its only job is to pass the container frame up to
 * ContainerViewBinding, so the activity can host a fragment there. setVariable and onFieldChange
 * always return false, and executeBindings does nothing beyond clearing the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

/**
 * Binding of guide_ap_activity. Slot 0 is the root LinearLayout, slot 1 the FrameLayout @id/container; nothing is bound.
 */
public class GuideApActivityBinding extends ContainerViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    private final LinearLayout rootLayout;
    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public GuideApActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 2 views are mapped: root at index 0, and the container at 1 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GuideApActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container goes to the ContainerViewBinding constructor; 0 observed slots.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; clearing the flag ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
