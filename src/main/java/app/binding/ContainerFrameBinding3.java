/*
 * Binds a layout whose root is a LinearLayout holding a FrameLayout with id container, and hands
 * that frame to the superclass as its container. It declares no variables and observes no fields,
 * so a rebind only clears the dirty flag and every setVariable call is refused.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class ContainerFrameBinding3 extends SingleFrameBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * All bits are set at creation, but the constructor's invalidateAll replaces this with 1,
     * which stays pending until executeBindings clears it.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout containerLayout;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Puts the container view in slot 1 of the bindings array; the root is slot 0, so
        // mapBindings is sized for 2.
        viewIdMap.put(R.id.container, 1);
    }

    public ContainerFrameBinding3(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private ContainerFrameBinding3(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0, (FrameLayout) bindings[1]);
        this.containerLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to find this view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
