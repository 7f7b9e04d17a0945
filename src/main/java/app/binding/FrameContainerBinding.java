/*
 * Same shape as ContainerBinding2, but built on FrameHolderBinding and with a LogoffViewModel
 * variable. The root LinearLayout wraps a FrameLayout with id container, which is passed to the
 * superclass. The view model is only stored and no view reads it, so executeBindings just clears
 * the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.purihome.R;
import logoff.LogoffViewModel;

public class FrameContainerBinding extends FrameHolderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
    }

    private long dirtyFlags = -1;
    private final LinearLayout container;

    public FrameContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }

    private FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Uses bit 0x2 where ContainerBinding2 uses 0x1. Either way, any nonzero value reports
            // pending bindings.
            dirtyFlags = 0x2L;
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
    public void setViewModel(LogoffViewModel ViewModel) {
        // Stored in the inherited viewModelHolder without marking anything dirty or requesting a
        // rebind.
        this.viewModelHolder = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 15 is the only one handled. Other ids return false, and a value that is not
        // a LogoffViewModel throws ClassCastException at the cast.
        if (15 == variableId) {
            setViewModel((LogoffViewModel) variable);
            return true;
        }
        return false;
    }
}
