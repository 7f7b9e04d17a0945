/*
 * Data binding for a layout with a LinearLayout root and one FrameLayout, exposed through the
 * frame field of FrameContainerBinding2. It has no variables or observed fields. Construction maps
 * two views and calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings
 * just zeroes the flags, so hasPendingBindings stays true only until the first pass.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mellalia.purihome.R;

public class PlainContainerBinding extends FrameContainerBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * R.id.container goes to slot 1, which the constructor casts to FrameLayout. Slot 0 is the
     * root LinearLayout.
     */
    private static final SparseIntArray viewsWithIds;
    static{
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final LinearLayout container;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views depend on data, so the pass only clears the dirty flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public PlainContainerBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private PlainContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit exists only so a rebind pass is scheduled and hasPendingBindings
                // reports it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
