/*
 * Binds a layout whose root LinearLayout (binding index 0) holds a FrameLayout container (index
 * 1). It has no variables or observed fields, so its only state is one dirty value. invalidateAll
 * sets that value and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class ActivityContainerBinding extends FrameBinding2 {
    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Maps R.id.container to index 1 of the array that mapBindings fills. Index 0 is the root,
        // which is why the count passed below is 2.
        sViewsWithIds.put(R.id.container, 1);
    }

    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ActivityContainerBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(
                bindingComp, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityContainerBinding(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // The local field count is 0 because this layout registers no observables, so
        // onFieldChange has nothing to handle and returns false.
        super(bindingComp, root, 0
                , (FrameLayout) bindings[1]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int ViewModelFieldId, Object viewModelField, int viewModelFieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
