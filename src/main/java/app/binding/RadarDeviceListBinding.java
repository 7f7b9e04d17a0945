/*
 * Binds a device list screen: a RecyclerView fed from the view model's device list, plus an
 * included binding, held in header, whose root is shown or hidden depending on whether that list
 * is empty. setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings
 * takes and clears the bits, re-registers the list so its later changes mark it dirty, updates the
 * views, and then runs the included binding's own pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingAdapters;
import com.mellalia.purihome.R;
import app.viewmodel.BaseScanViewModel;
import ui.devicesetup.DeviceSetupViewModel;

public class RadarDeviceListBinding extends ListBindingBase {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Dirty bits: 0x1 means the included binding changed, 0x2 the device list changed, 0x4 a new
     * view model was set, and 0x8 a full invalidation.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(3)).setIncludes(0, new String[] { "include_radar_device" }, new int[] { 2 }, new int[] { R.layout.include_radar_device });
        viewIdMap = null;
    }

    public RadarDeviceListBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private RadarDeviceListBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: id 0 is the included binding and id 1 is the
        // device list, matching the cases in onFieldChange.
        super(_bindingComponent, root, 2, (IconTextPairBinding) bindings[2], (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.header);
        this.list.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs that
        // binding's pass.
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    private boolean onDeviceChanged(IconTextPairBinding binding, int n) {
        // A fieldId of 0 means every property changed; narrower property changes are ignored.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onListChanged(ObservableList list, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onDeviceChanged((IconTextPairBinding) object, fieldId);
            case 1:
                return this.onListChanged((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(DeviceSetupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long n;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int visibility = 0;
        ObservableList obj2 = null;
        final BaseScanViewModel viewModel = this.viewModel;
        long n2 = n & 14L;
        if (n2 != 0L) {
            if (viewModel != null) {
                obj2 = viewModel.getDevices();
            }
            // Observing the list under field id 1 means any later change to it sets bit 0x2
            // through onListChanged; passing null drops the old observation.
            this.updateRegistration(1, obj2);
            boolean isEmpty = false;
            if (obj2 != null) {
                isEmpty = obj2.isEmpty();
            }
            if (n2 != 0L) {
                n |= (isEmpty ? 32L : 16L);
            }
            // the included device view is shown only while the list is empty
            if (!isEmpty) {
                // A null view model or list leaves isEmpty false, so the included view is hidden
                // in that case too. The value 8 is View.GONE.
                visibility = 8;
            }
        }
        if ((n & 0xEL) != 0x0L) {
            this.header.getRoot().setVisibility(visibility);
            BindingAdapters.setAdapterItems(this.list, obj2);
        }
        // Runs the included binding's pass on every call, even when no bit was set here.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 15 is the same id that setViewModel reports to notifyPropertyChanged; the cast throws if
        // the value is not a DeviceSetupViewModel.
        if (15 == variableId) {
            setViewModel((DeviceSetupViewModel) variable);
            return true;
        }
        return false;
    }
}
