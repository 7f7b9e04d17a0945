/*
 * Binds a view model's title LiveData to a YcToolbar in a layout whose root is a LinearLayout and
 * whose container FrameLayout is passed to PanelBinding. dirtyFlags uses bit 1 for a title change,
 * bit 2 for setModel and bit 4 for invalidateAll, and executeBindings acts when any of them (mask
 * 7) is set. setModel takes a LogoffViewModel, while executeBindings reads the model as a
 * BaseViewModel for its title.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mellalia.common.widgets.YcToolbar;
import com.mellalia.purihome.R;

import web.BaseViewModel;
import app.logoff.LogoffViewModel;

public class ToolbarBinding extends PanelBinding {
    /**
     * There are no included layouts. The container view is found by id into slot 2, which goes to
     * the superclass.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_MAP;
    private final LinearLayout container4;
    private long dirtyFlags;
    private final YcToolbar toolbar;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.container, 2);
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    /**
     * Slot 0 is the root LinearLayout, slot 1 the toolbar and slot 2 the container.
     */
    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (FrameLayout) bindings[2]);
        // All bits are set, then replaced with bit 4 by invalidateAll below.
        this.dirtyFlags = -1;
        this.container4 = (LinearLayout) bindings[0];
        this.container4.setTag(null);
        this.toolbar = (YcToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks the title dirty. Other field ids are ignored.
     */
    private boolean onTitleChanged(LiveData observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Only local id 0, the title LiveData, is registered, so any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onTitleChanged((LiveData) object, fieldId);
    }

    /**
     * Bit 2 marks a new model, and the notified id 15 matches the id setVariable accepts.
     */
    @Override
    public void setModel(LogoffViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel viewModel = this.model;
        long titleDirty = dirtyFlagsLocal & 7;
        String title = null;
        if (titleDirty != 0) {
            LiveData title2;
            if (viewModel != null) {
                title2 = viewModel.getTitle();
            } else {
                title2 = null;
            }
            // Observes the LiveData under id 0. Data binding delivers LiveData changes only while
            // a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, title2);
            // A null model or LiveData leaves the title null. The null is still written, so the
            // toolbar title is cleared.
            if (title2 != null) {
                title = (String) title2.getValue();
            }
        }
        if (titleDirty != 0) {
            this.toolbar.setTitle(title);
        }
    }

    /**
     * There are no included bindings, so only this binding's own bits count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns bit 4, which mask 7 covers, so the next pass reads the title again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Accepts only variable 15. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setModel((LogoffViewModel) variable);
            return true;
        }
        return false;
    }
}
