/*
 * Binds a layout whose root LinearLayout wraps a FrameLayout with id container, and passes that
 * FrameLayout to SimpleFrameBinding. There are no variables and no observed fields. As a result
 * setVariable rejects every id, onFieldChange never marks anything dirty, and executeBindings only
 * clears the single 0x1 flag set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;

public class ContainerBinding2 extends SimpleFrameBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    private long dirtyFlags = -1;
    /**
     * Despite sharing the id's name, this is the root LinearLayout from slot 0. The FrameLayout
     * with id container goes to the superclass.
     */
    private final LinearLayout container;

    public ContainerBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 for the root and slot 1 for the view with id container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private ContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        synchronized (this) {
            // 0x1 is the only dirty bit. There is no view model bit because this binding declares
            // no variables.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Returns false for every id, including 15, because no variable is declared.
        return false;
    }
}
