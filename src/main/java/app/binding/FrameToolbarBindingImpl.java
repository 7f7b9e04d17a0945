/*
 * Binds a layout's toolbar title to the title LiveData of an AddressViewModel. Setting the view
 * model raises bit 2, a LiveData change raises bit 1 through onFieldChange, and invalidateAll sets
 * bit 4. executeBindings reads and clears these bits, re-registers the LiveData as local field 0
 * and copies its current value into the toolbar title. The container id maps to slot 2, which
 * becomes the FrameLayout.
 */
package app.binding;

import androidx.lifecycle.LiveData;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mellalia.common.widgets.YcToolbar;
import com.mellalia.purihome.R;

import app.address3.AddressViewModel;

public class FrameToolbarBindingImpl extends FrameToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.container, 2);
    }

    private final LinearLayout container;
    private final YcToolbar toolbar;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with bit
     * 4.
     */
    private long dirtyFlags = -1L;

    public FrameToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    /**
     * A change with field id 0 sets bit 1 and returns true so a rebind follows; any other id is
     * ignored.
     */
    private boolean onChangeTitle(LiveData aliases, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the view model and sets bit 2. It then notifies property callbacks under the same id
     * that setVariable accepts and schedules a rebind.
     */
    @Override
    public void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsToProcess;
        java.lang.String viewModelGetTitleAliasesString = null;

        LiveData aliases = null;

        // The copy-and-clear under the lock keeps changes that arrive during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlagsToProcess = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AddressViewModel viewModel = this.viewModel;
        if ((dirtyFlagsToProcess & 7) != 0) {

            if (viewModel != null) {
                // read viewModel.getTitleLiveData()
                aliases = viewModel.getTitleLiveData();
            }
            // Under the data binding library, the LiveData is only observed once the binding has a
            // lifecycle owner. With a null view model, null is registered here, which drops any
            // earlier registration.
            updateLiveDataRegistration(0, aliases);


            if (aliases != null) {
                // The raw LiveData value is cast to String: a null value gives a null title, and a
                // non-String value throws ClassCastException.
                viewModelGetTitleAliasesString = (String) aliases.getValue();
            }
        }
        if ((dirtyFlagsToProcess & 7) != 0) {
            toolbar.setTitle(viewModelGetTitleAliasesString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * One local field is declared, matching the single LiveData registration; slots 0 and 1 hold
     * the container and the toolbar.
     */
    private FrameToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.toolbar = (YcToolbar) bindings[1];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is handled, cast to AddressViewModel; a mismatched object throws
        // ClassCastException, and other ids return false.
        if (15 == variableId) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }
}
