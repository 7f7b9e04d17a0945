/*
 * Binds a WifiConnectViewModel to a Wi-Fi connect form: SSID and password inputs kept in sync both
 * ways, an SSID error line, a password-visibility checkbox, a connect button, a loading overlay,
 * and two alternative layouts chosen by isDirectLink. Four observables (SSID, SSID error,
 * password, loading) are registered as local fields 0 to 3. Their changes, a new view model and a
 * full invalidation each set one low bit of mDirtyFlags, and executeBindings turns the captured
 * bits into updates of only the views whose inputs changed. User edits flow back through the two
 * inverse listeners, which write text into the view model's fields, and through three callback
 * wrappers that forward to view-model methods.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mellalia.purihome.R;
import com.mellalia.purihome.utils.AddressUtils;
import u5.CheckedChangeListener;
import app.callback.ClickListener;
import u5.TextChangedListener;
import app.wifisetup.WifiConnectViewModel;

/**
 * The one object receives the checkbox, SSID-text and button events; each wrapper built in the
 * constructor passes a source id, and none of the handlers read it.
 */
public class ConnectWifiBinding extends WifiBaseBinding implements CheckedChangeListener.CheckedCallback, TextChangedListener.TextChangeCallback, ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and placed in slots 9 to 18; slots 0 to 8
     * hold the views the bindings update.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 9);
        sViewsWithIds.put(R.id.tvSubtitle, 10);
        sViewsWithIds.put(R.id.tvMessage, 11);
        sViewsWithIds.put(R.id.llWifi, 12);
        sViewsWithIds.put(R.id.rlSsid, 13);
        sViewsWithIds.put(R.id.ivSelectWifi, 14);
        sViewsWithIds.put(R.id.lineSsid, 15);
        sViewsWithIds.put(R.id.ivGuid, 16);
        sViewsWithIds.put(R.id.tvNotice, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
    }
    private final RelativeLayout rootLayout;
    private final FrameLayout loadingContainer;
    /**
     * Wrappers that forward to onCheckedChanged, onTextChanged and onClick; they are built once in
     * the constructor and attached only during the full-invalidation pass.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback53;
    private final TextViewBindingAdapter.OnTextChanged mCallback52;
    private final View.OnClickListener mCallback54;
    // Writes the edited password back to the view model
    private InverseBindingListener passwordChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of the password box; if there is no view model or its password
            // field is null, the edit is kept only in the EditText.
            String password = TextViewBindingAdapter.getTextString(passwordInput);
            WifiConnectViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField passwordField = viewModel.getPasswordField();
                if (passwordField != null) {
                    passwordField.set(password);
                }
            }
        }
    };
    // Writes the edited SSID back to the view model
    private InverseBindingListener ssidChangedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the password listener; the same SSID edit also reaches mCallback52,
            // which passes the text to checkSsid.
            String ssid = TextViewBindingAdapter.getTextString(ssidInput);
            WifiConnectViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField ssidField = viewModel.getSsidField();
                if (ssidField != null) {
                    ssidField.set(ssid);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public ConnectWifiBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the slot count, covering the bound views 0 to 8 and the id-mapped views 9 to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ConnectWifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields: 0 is the SSID field, 1 the SSID error, 2 the password and 3 the loading
        // flag, matching the switch in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.view.View) bindings[15]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
        );
        this.connectButton.setTag(null);
        this.passwordInput.setTag(null);
        this.ssidInput.setTag(null);
        this.directLinkLayout.setTag(null);
        this.normalLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingContainer = (android.widget.FrameLayout) bindings[8];
        this.loadingContainer.setTag(null);
        this.passwordCheckBox.setTag(null);
        this.ssidErrorView.setTag(null);
        // The callback wrappers are created before invalidateAll, because the first binding pass
        // attaches them to the views.
        setRootTag(root);
        mCallback53 = new CheckedChangeListener(this, 2);
        mCallback52 = new TextChangedListener(this, 1);
        mCallback54 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidation bit, and every mask in executeBindings includes it, so
            // this pass sets every view and attaches all listeners.
            mDirtyFlags = 0x20L;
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

    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; other ids return false and trigger
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordChanged(ObservableField password, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSsidChanged(ObservableField ssid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSsidHintChanged(ObservableField ssidHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field to dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8; 0x10 comes from
        // setViewModel and 0x20 from invalidateAll.
        switch (localFieldId) {
            case 0:
                return onSsidChanged((ObservableField) object, fieldId);
            case 1:
                return onSsidHintChanged((ObservableField) object, fieldId);
            case 2:
                return onPasswordChanged((ObservableField) object, fieldId);
            case 3:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(WifiConnectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
            mDirtyFlags = 0L;
        }
        WifiConnectViewModel viewModel = mViewModel;
        // Starts true and is only lowered outside direct-link mode, so in direct-link mode the
        // button stays enabled whatever the SSID check returns.
        boolean buttonEnabled = true;
        boolean directLink;
        String ssid;
        boolean showSsidHint;
        String ssidHint;
        String password;
        int buttonVisibility;
        int loadingVisibility;
        int ssidHintVisibility;
        int normalVisibility;
        int directLinkVisibility;

        // 0x3f is any of the six low bits. Each mask below is one input bit plus 0x10 and 0x20;
        // for example 0x34 is the password bit with a new view model or a full invalidation.
        if ((0x3fL & dirtyFlags) != 0L) {
            // 8 is View.GONE and 0 is View.VISIBLE in all the visibility values below.
            int gone = 8;
            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableField ssidField;
                if (viewModel != null) {
                    ssidField = viewModel.getSsidField();
                    // isDirectLink is read directly and never registered, so a change in it shows
                    // only when the SSID, the view model or a full invalidation reaches this
                    // branch.
                    directLink = viewModel.isDirectLink();
                } else {
                    ssidField = null;
                    directLink = false;
                }
                updateRegistration(0, ssidField);
                if ((dirtyFlags & 0x30L) != 0L) {
                    // Bits above 0x20 record which side of each condition was taken; of these,
                    // only 0x400, set when not in direct-link mode, is read again for
                    // ssidAccepted.
                    dirtyFlags |= directLink ? 32896L : 16448L;
                }
                if ((dirtyFlags & 0x31L) != 0L) {
                    if (directLink) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (ssidField != null) {
                    ssid = (String) ssidField.get();
                } else {
                    ssid = null;
                }
                // The SSID error line and the button's enabled state both depend on this one check
                // of the current SSID text.
                showSsidHint = AddressUtils.isEmptyOr5G(ssid);
                if ((dirtyFlags & 0x31L) != 0L) {
                    dirtyFlags |= showSsidHint ? 131072L : 65536L;
                }
                if (showSsidHint) {
                    ssidHintVisibility = 0;
                } else {
                    ssidHintVisibility = 8;
                }
                if ((dirtyFlags & 0x30L) != 0L) {
                    if (directLink) {
                        normalVisibility = 8;
                    } else {
                        normalVisibility = 0;
                    }
                    directLinkVisibility = directLink ? 0 : 8;
                } else {
                    // When only the SSID bit is set, the layout visibilities are left at 0 but are
                    // not applied, because they are written only under the 0x30 mask.
                    normalVisibility = 0;
                    directLinkVisibility = 0;
                }
            } else {
                ssid = null;
                directLink = false;
                showSsidHint = false;
                ssidHintVisibility = 0;
                normalVisibility = 0;
                directLinkVisibility = 0;
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField ssidHintField;
                if (viewModel != null) {
                    ssidHintField = viewModel.getSsidError();
                } else {
                    ssidHintField = null;
                }
                // Registering null when there is no view model drops the observer left from a
                // previous view model's error field.
                updateRegistration(1, ssidHintField);
                if (ssidHintField != null) {
                    ssidHint = (String) ssidHintField.get();
                } else {
                    ssidHint = null;
                }
            } else {
                ssidHint = null;
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableField passwordField;
                if (viewModel != null) {
                    passwordField = viewModel.getPasswordField();
                } else {
                    passwordField = null;
                }
                // Local field 2 is re-registered against the current view model's password field,
                // or cleared when none is set.
                updateRegistration(2, passwordField);
                if (passwordField != null) {
                    password = (String) passwordField.get();
                } else {
                    password = null;
                }
            } else {
                password = null;
            }
            long loadingDirty = dirtyFlags & 0x38L;
            if (loadingDirty != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.getLoading();
                } else {
                    loadingField = null;
                }
                // Local field 3 is re-registered against the current view model's loading flag, or
                // cleared when none is set.
                updateRegistration(3, loadingField);
                boolean loading;
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 8704L : 4352L;
                }
                // The button and the overlay swap: with loading true the button is GONE and the
                // overlay VISIBLE, and with false the reverse.
                buttonVisibility = loading ? 8 : 0;
                loadingVisibility = loading ? 0 : gone;
            } else {
                loadingVisibility = 0;
                buttonVisibility = 0;
            }
        } else {
            ssidHint = null;
            ssid = null;
            password = null;
            loadingVisibility = 0;
            buttonVisibility = 0;
            ssidHintVisibility = 0;
            normalVisibility = 0;
            directLinkVisibility = 0;
            directLink = false;
            showSsidHint = false;
        }
        // True only when not in direct-link mode (bit 0x400) and isEmptyOr5G returned false for
        // the current SSID.
        boolean ssidAccepted = (dirtyFlags & 0x400L) != 0L ? !showSsidHint : false;
        long ssidDirty = dirtyFlags & 0x31L;
        // Example outside direct-link mode: if isEmptyOr5G is true, the error line becomes VISIBLE
        // and the button is disabled; if false, the error line is GONE and the button enabled.
        if (ssidDirty != 0L) {
            if (!directLink) {
                buttonEnabled = ssidAccepted;
            }
        } else {
            buttonEnabled = false;
        }
        if (ssidDirty != 0L) {
            this.connectButton.setEnabled(buttonEnabled);
            // Pushes the view-model SSID into the input; the inverse listener attached below
            // writes user edits back the other way.
            TextViewBindingAdapter.setText(this.ssidInput, ssid);
            this.ssidErrorView.setVisibility(ssidHintVisibility);
        }
        // Listeners are attached only on the full-invalidation pass, not on each data change.
        if ((0x20L & dirtyFlags) != 0L) {
            this.connectButton.setOnClickListener(mCallback54);
            // The password box gets only the write-back listener, while the SSID box also gets
            // mCallback52 as its on-change callback.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.ssidInput, null, mCallback52, null, ssidChangedCallback);
            CompoundButtonBindingAdapter.setListeners(this.passwordCheckBox, mCallback53, null);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            this.connectButton.setVisibility(buttonVisibility);
            this.loadingContainer.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        // Direct-link mode shows directLinkLayout and hides normalLayout; otherwise the reverse.
        if ((dirtyFlags & 0x30L) != 0L) {
            this.directLinkLayout.setVisibility(directLinkVisibility);
            this.normalLayout.setVisibility(normalVisibility);
        }
        // The error text is set independently of its visibility, which follows the SSID check
        // above.
        if ((dirtyFlags & 0x32L) != 0L) {
            TextViewBindingAdapter.setText(this.ssidErrorView, ssidHint);
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        WifiConnectViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Passes the password EditText together with the new checked state; nothing happens
            // while no view model is set.
            viewModel.togglePasswordVisibility(this.passwordInput, callbackArg_1);
        }
    }

    @Override
    public final void onTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        WifiConnectViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // Called on every edit with the full current text of the SSID box; the start, before
            // and count arguments are not passed on.
            viewModel.checkSsid(callbackArg_0);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        WifiConnectViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // A click is ignored while no view model is set.
            viewModel.onConnectClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 15 is accepted; any other id returns false so the caller can tell that the
        // variable is not handled here.
        if (15 == variableId) {
            setViewModel((WifiConnectViewModel) variable);
            return true;
        }
        return false;
    }
}
