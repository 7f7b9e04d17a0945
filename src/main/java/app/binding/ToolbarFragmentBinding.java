/*
 * Binds a layout holding a toolbar and a FrameLayout container, which is passed to the superclass,
 * to a CaldeRioViewModel presenter, so the toolbar title follows the presenter's title LiveData.
 * setPresenter and invalidateAll set dirty bits and request a rebind. executeBindings registers
 * the LiveData again, reads its current value and writes it to the toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.rennoza.CaldeRioViewModel;
import app.base3.BaseViewModel;
import com.mellalia.common.widgets.YcToolbar;
import com.mellalia.purihome.R;

public class ToolbarFragmentBinding extends PresenterBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Dirty bits: 1 means the title LiveData changed, 2 a new presenter, and 4 a full
     * invalidation; the constructor's invalidateAll replaces the -1 start with 4.
     */
    private long dirtyFlags = -1L;
    private final YcToolbar toolbar;
    private final LinearLayout containerLayout;

    static {
        viewIdMap = new SparseIntArray();
        // The container has no binding expressions, so it is found by id and placed in slot 2; the
        // root is slot 0 and the toolbar slot 1.
        viewIdMap.put(R.id.container, 2);
    }

    public ToolbarFragmentBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ToolbarFragmentBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // There is 1 observed field: id 0 is the title LiveData.
        super(_bindingComponent, root, 1, (FrameLayout) bindings[2]);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.toolbar = (YcToolbar) bindings[1];
        this.toolbar.setTag(null);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    private boolean onTitleChanged(LiveData Observable, int fieldId) {
        // A fieldId of 0 means the whole value changed, which is how a LiveData update arrives.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object Observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged((LiveData) Observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setPresenter(CaldeRioViewModel presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long prevFlag = 0L;
        synchronized (this) {
            prevFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;

        CaldeRioViewModel presenter = this.presenter;
        // Mask 7 covers all three bits, so any change re-reads the title; for example, a new
        // presenter sets 2, and 2 & 7 is non-zero.
        long targetFlags = prevFlag & 7L;
        if (targetFlags != 0L) {
            LiveData titleSignal = null;
            if (presenter != null) {
                titleSignal = presenter.getTitle();
            }
            // The LiveData is observed only while the binding has a lifecycle owner; its updates
            // then arrive as field id 0 and set bit 1.
            this.updateLiveDataRegistration(0, titleSignal);
            if (titleSignal != null) {
                // A null presenter or a null LiveData leaves title null, and that null is still
                // written to the toolbar below.
                title = (String) titleSignal.getValue();
            }
        }

        if (targetFlags != 0L) {
            this.toolbar.setTitle(title);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 15 matches the id that setPresenter reports; the cast throws for a value of another
        // type.
        if (15 == variableId) {
            setPresenter((CaldeRioViewModel) variable);
            return true;
        }
        return false;
    }
}
