/*
 * Holds the views of a layout that has no variables and no observed data: the root LinearLayout,
 * plus a FrameLayout found by id and passed to the base class. A bind pass only clears the dirty
 * bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class ContainerBinding10 extends FrameBinding3
{
    private static final ViewDataBinding.IncludedLayouts sparseIds
    = null;
    private static final SparseIntArray viewIdMap
    = new SparseIntArray();
    private  long dirtyFlags
    = -1L;
    private  final LinearLayout container2
    ;
    
    static {
        viewIdMap.put(R.id.container, 1);
    }
    
    public ContainerBinding10( DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the tagged root, and 1 is the view with id container from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2
        , sparseIds, viewIdMap));
    }
    
    private ContainerBinding10( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is registered for change callbacks.
        super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        );
        this.container2 = (LinearLayout) bindings[0];
        this.container2.setTag((Object)null
        );
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected  boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public  void invalidateAll() {
        synchronized (this) {
            // Bit 1 only keeps hasPendingBindings true until the next executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }
}
