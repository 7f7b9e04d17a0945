/*
 * Binds a layout whose action view, when clicked, asks the attached AddressViewModel to open the
 * address page. The constructor maps three views, creates a ClickListener that calls back into
 * onClick, and calls invalidateAll so that the first executeBindings pass attaches that listener
 * to the action view. Setting the model only records a flag and requests a rebind. The model is
 * read when a click happens and is not bound into any view.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.address4.AddressViewModel;
import app.callback.ClickListener;

import com.mellalia.purihome.R;

public class ActionContainerBinding extends ModelFrameBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.container to slot 2 of the bindings array. The constructor reads slots 0 and 1 as
     * the root LinearLayout and the action view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 2);
    }

    private final LinearLayout container6;
    private final FrameLayout actionView;
    private final View.OnClickListener clickListener;
    /**
     * Bit 0x2 means the click listener still has to be attached, and bit 0x1 means the model
     * changed. The constructor's call to invalidateAll replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;


    public ActionContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
        );
        this.container6 = (LinearLayout) bindings[0];
        this.container6.setTag(null);
        this.actionView = (FrameLayout) bindings[1];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change flagged while the views are
        // being updated stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the invalidateAll bit attaches the listener. A model change alone (0x1) touches no
        // view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionView.setOnClickListener(this.clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public void setModel(AddressViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of variable id 15, the same id that setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copies the model into a local so the null check and the call use the same instance. With
        // no model the click does nothing.
        AddressViewModel model = this.model;
        if (model != null) {
            model.openAddressPage();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 15.
        if (15 == variableId) {
            setModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }
}
