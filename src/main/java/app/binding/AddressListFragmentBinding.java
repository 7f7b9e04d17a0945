/*
 * Keeps the list in step with the view model. setViewModel, or a change in the observed addresses
 * LiveData, sets a dirty bit and requests a rebind. executeBindings then moves observation to the
 * current LiveData and hands its value to BindingAdapters.setAdapterItems. The button reads the
 * view model at click time, so it does nothing until one is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.mellalia.purihome.R;

import java.util.List;

import app.address4.AddressViewModel;
import app.binding2.BindingAdapters;

/**
 * Binds address_list_fragment: the list shows the view model's addresses (app:items) and the
 * button opens the empty address form. Dirty bits: 1 addresses LiveData, 2 view model, 4 full
 * rebind.
 */
public class AddressListFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler carries no binding tag, so it is found by id and placed at index 2 of the
        // mapped views.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public final RecyclerView recyclerView;
    public final Button addButton;
    protected AddressViewModel viewModel;
    private long dirtyFlags = -1;

    public AddressListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of views mapped: root at 0, button at 1, recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AddressListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot, slot 0, for the addresses LiveData.
        super(bindingComponent, root, 1);
        ((LinearLayout) bindings[0]).setTag(null);
        this.addButton = (Button) bindings[1];
        this.addButton.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.addButton.setOnClickListener(v -> {
            AddressViewModel vm = this.viewModel;
            if (vm != null) vm.openAddressPage();
        });
        setRootTag(root);
        invalidateAll();
    }

    public AddressViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        // 15 is the variable id that setVariable maps to the view model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (field id 0) of slot 0 marks the list dirty; anything else
        // returns false, so no rebind is scheduled.
        if (localFieldId != 0 || fieldId != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 7 covers all three bits, so any pending change refreshes the list, and a pass with
        // no bit set does nothing.
        if ((dirty & 7) == 0) return;
        LiveData<? extends List<?>> addresses = viewModel == null ? null : viewModel.getAddresses();
        // Observation moves to the current view model's LiveData, or stops when it is null, so an
        // old view model's changes no longer trigger rebinds.
        updateLiveDataRegistration(0, addresses);
        // A null view model or LiveData hands null items to the adapter.
        BindingAdapters.setAdapterItems(recyclerView, addresses == null ? null : (List<Object>) addresses.getValue());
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
            // Assigns rather than ORs; bit 4 alone passes the mask of 7 in executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }
}
