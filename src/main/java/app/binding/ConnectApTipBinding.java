/*
 * Binds a WifiLinkViewModel's SSID/MAC LiveData to two text views: one shows the raw value and the
 * other a tip string formatted from it. Changes are recorded as bits in mDirtyFlags: 0x1 when the
 * observed LiveData changes, 0x2 when a new view model is set and 0x4 for a full invalidation.
 * executeBindings reads and clears those bits under the lock, re-registers the LiveData and
 * rewrites both views. The constructor ends with invalidateAll, so the first binding pass fills
 * both views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.mellalia.purihome.R;
import app.devicelink.WifiLinkViewModel;

public class ConnectApTipBinding extends BaseConnectApBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * btnNext has no binding expression and is found by id into slot 3; slot 0 is the root
     * container and slots 1 and 2 are the two bound text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnNext, 3);
    }
    private final LinearLayout container;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true even before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ConnectApTipBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of view slots mapBindings fills, matching indices 0 to 3 used in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ConnectApTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields; slot 0 is the SSID/MAC LiveData.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.ssidMacView.setTag(null);
        this.tipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x4 alone lies inside the 0x7 mask, so the next
            // executeBindings rebinds both views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onSsidMacChanged(LiveData ssidMac, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1; returning true lets the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSsidMacChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(WifiLinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 15 is the variable id that setVariable also accepts for the view model.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WifiLinkViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so any pending change, whatever its source, rewrites both
        // text views.
        long changed = dirtyFlags & 0x7L;
        String ssidMac = null;
        String tipText;

        if (changed != 0) {
            LiveData ssidMacData;
            if (viewModel != null) {
                ssidMacData = viewModel.getSsidMacLiveData();
            } else {
                ssidMacData = null;
            }
            // Registering null when there is no view model drops the observer left from a previous
            // view model's LiveData.
            updateLiveDataRegistration(0, ssidMacData);

            if (ssidMacData != null) {
                ssidMac = (String) ssidMacData.getValue();
            }
            // When there is no view model or no value, ssidMac is still null here and is formatted
            // into the tip as such.
            tipText = tipView.getResources().getString(R.string.connect_ap_tip, ssidMac);
        } else {
            tipText = null;
        }
        if (changed != 0) {
            TextViewBindingAdapter.setText(this.ssidMacView, ssidMac);
            TextViewBindingAdapter.setText(this.tipView, tipText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted; an object that is not a WifiLinkViewModel makes this cast throw
        // ClassCastException.
        if (15 == variableId) {
            setViewModel((WifiLinkViewModel) variable);
            return true;
        }
        return false;
    }
}
