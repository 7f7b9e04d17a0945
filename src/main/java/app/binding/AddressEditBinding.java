/*
 * Binds an address-editing form to an AddressViewModel in both directions: executeBindings copies
 * the current ObservableAddress's street, name, telephone, address text, default flag and enabled
 * state into the views, and four inverse listeners write user edits back into that same address. A
 * long bit set, dirtyFlags, records which parts are stale. setViewModel, property changes on the
 * address and invalidateAll set bits, and executeBindings consumes them in one pass. The save
 * button's ClickListener leads to onClick, which calls saveAddress on the view model.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellalia.common.views.DHSwitch;
import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.ObservableAddress;

public class AddressEditBinding extends PaymentSettingsBinding implements app.callback.ClickListener.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that are found by id alone, mapped to their slots in the bindings array; the static
     * block fills it.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;
    private final Button saveButton;
    /**
     * Runs when firstInput's text changes: it reads the text and stores it as the street of the
     * view model's current address, and drops the edit when there is no view model or no address.
     */
    private androidx.databinding.InverseBindingListener streetListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String street = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstInput);
            app.address3.AddressViewModel viewModelValue = AddressEditBinding.this.viewModel;
            if (viewModelValue != null) {
                ObservableAddress addressValue = viewModelValue.getAddress();
                if (addressValue != null) {
                    addressValue.setStreet(street);
                }
            }
        }
    };
    /**
     * Same write-back for secondInput, stored as the address name.
     */
    private androidx.databinding.InverseBindingListener nameListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String name = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(secondInput);
            app.address3.AddressViewModel viewModelValue = AddressEditBinding.this.viewModel;
            if (viewModelValue != null) {
                ObservableAddress addressValue = viewModelValue.getAddress();
                if (addressValue != null) {
                    addressValue.setName(name);
                }
            }
        }
    };
    /**
     * Same write-back for thirdInput, stored as the address telephone.
     */
    private androidx.databinding.InverseBindingListener telephoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String telephone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(thirdInput);
            app.address3.AddressViewModel viewModelValue = AddressEditBinding.this.viewModel;
            if (viewModelValue != null) {
                ObservableAddress addressValue = viewModelValue.getAddress();
                if (addressValue != null) {
                    addressValue.setTelephone(telephone);
                }
            }
        }
    };
    /**
     * Reads the switch's checked state instead of text and stores it through setDefaultX, with the
     * same null checks.
     */
    private androidx.databinding.InverseBindingListener defaultListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean defaultValue = switchView.isChecked();
            app.address3.AddressViewModel viewModelValue = AddressEditBinding.this.viewModel;
            if (viewModelValue != null) {
                ObservableAddress addressValue = viewModelValue.getAddress();
                if (addressValue != null) {
                    addressValue.setDefaultX(defaultValue);
                }
            }
        }
    };
    // bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;
    /**
     * Created once in the constructor, but attached to saveButton only when bit 0x80 is set.
     */
    private final View.OnClickListener clickListener;

    /**
     * Maps a property-change id from the address to a dirty bit. Id 0 sets 0x1, which every field
     * step tests. Ids 7, 12, 1, 11 and 5 set 0x4, 0x8, 0x10, 0x20 and 0x40, and each of those bits
     * is read by exactly one view update: name, telephone, hint text, street and save-button
     * enable. Returning true asks for a rebind; any other id returns false and changes nothing.
     */
    private boolean onFieldAddressChanged(ObservableAddress address, int state) {
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (state == 7) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (state == 12) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (state == 1) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (state == 11) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (state == 5) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * The address is the only registered observable and uses slot 0, so every other slot id is
     * ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldAddressChanged((ObservableAddress) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the model before setting 0x2 so the next executeBindings reads it. Bit 0x2 is in
     * every field mask, so a new model refreshes all views but does not re-attach the listeners,
     * which need 0x80. The change is announced under id 15 and a rebind is scheduled.
     */
    @Override
    public void setViewModel(app.address3.AddressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        String street = null;
        ObservableAddress address = null;
        String address1 = null;
        boolean isDefault = false;
        String name = null;
        String telephone1 = null;
        boolean enable = false;

        app.address3.AddressViewModel viewModelValue = this.viewModel;
        // Any bit in the low byte means the address may differ. It is re-read from the model and
        // registered in slot 0, which moves the change listener to the current address or drops it
        // when the address is null.
        if ((dirtyFlagsLocal & 0xffL) != 0) {
            if (viewModelValue != null) {
                address = viewModelValue.getAddress();
            }
            updateRegistration(0, address);

            // Each getter runs only when its own bit or 0x1, 0x2 or 0x80 is set. For example,
            // address state 12 sets only 0x8, so just the telephone is read and only thirdInput is
            // updated. With a null address the views receive null or false.
            if ((dirtyFlagsLocal & 0x93L) != 0) {
                if (address != null) {
                    address1 = address.getAddress();
                }
            }
            // The default flag has no bit of its own, so it refreshes only with a new address
            // object, a new model or full invalidation.
            if ((dirtyFlagsLocal & 0x83L) != 0) {
                if (address != null) {
                    isDefault = address.getDefaultX();
                }
            }
            if ((dirtyFlagsLocal & 0xc3L) != 0) {
                if (address != null) {
                    enable = address.getEnable();
                }
            }
            if ((dirtyFlagsLocal & 0x87L) != 0) {
                if (address != null) {
                    name = address.getName();
                }
            }
            if ((dirtyFlagsLocal & 0x8bL) != 0) {
                if (address != null) {
                    telephone1 = address.getTelephone();
                }
            }
            if ((dirtyFlagsLocal & 0xa3L) != 0) {
                if (address != null) {
                    street = address.getStreet();
                }
            }
        }

        if ((dirtyFlagsLocal & 0xa3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(firstInput, street);
        }
        // Text watchers, the switch listener and the save click listener are attached only under
        // 0x80, which the initial -1 value and invalidateAll provide.
        if ((dirtyFlagsLocal & 0x80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(firstInput, null, null, null, streetListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(secondInput, null, null, null, nameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(thirdInput, null, null, null, telephoneListener);
            this.saveButton.setOnClickListener(clickListener);
            app.binding2.CompoundButtonAdapters.setListeners(switchView, null, defaultListener);
        }
        if ((dirtyFlagsLocal & 0x87L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(secondInput, name);
        }
        if ((dirtyFlagsLocal & 0x8bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(thirdInput, telephone1);
        }
        if ((dirtyFlagsLocal & 0xc3L) != 0) {
            saveButton.setEnabled(enable);
        }
        if ((dirtyFlagsLocal & 0x83L) != 0) {
            switchView.setChecked(isDefault);
        }
        if ((dirtyFlagsLocal & 0x93L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintView, address1);
        }
    }

    /**
     * Returns true until the first executeBindings, because dirtyFlags starts at -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is part of every mask tested in executeBindings, so this one bit refreshes all
     * views and re-attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        // marks every binding as dirty
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Ignores sourceId and the view; without a view model the click does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        app.address3.AddressViewModel viewModelValue = this.viewModel;
        if (viewModelValue != null) {
            viewModelValue.saveAddress();
        }
    }

    /**
     * Casts the mapped views by slot index, with slots 7 to 9 coming from sViewsWithIds. A
     * numBindings value of 1 reserves the single observable slot used for the address. Tags are
     * cleared once mapBindings has used them to find the views, and invalidateAll at the end
     * schedules the first full binding.
     */
    private AddressEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (EditText) bindings[4],
                (EditText) bindings[1],
                (EditText) bindings[2],
                (ImageView) bindings[9],
                (RelativeLayout) bindings[8],
                (DHSwitch) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[3]);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton = (Button) bindings[6];
        this.saveButton.setTag(null);
        this.switchView.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        // Built with this object as the callback and id 1; onClick does not examine the id.
        this.clickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    public AddressEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 10-entry array indexed by slot, which the private
        // constructor then unpacks.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    static {
        // Only these three ids are looked up by id, and they land in slots 7, 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContact, 7);
        sViewsWithIds.put(R.id.rlArea, 8);
        sViewsWithIds.put(R.id.ivEntry, 9);
    }

    /**
     * Accepts only variable id 15. A value of another type throws ClassCastException, and other
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((app.address3.AddressViewModel) variable);
            return true;
        }
        return false;
    }
}
