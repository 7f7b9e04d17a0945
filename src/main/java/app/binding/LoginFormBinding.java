/*
 * Binds a password form to a SetupViewModel. The status text, the password field and an included
 * locale layout follow the view model's LiveData, and the confirm button is enabled only when both
 * the status text and the password are non-empty. Typed text flows back into the password
 * LiveData, and an image click opens device scanning. The dirty bits are: slot 0 (the included
 * binding) 1, status 2, password 4, view model 8 and full rebind 16, plus 32 and 64, which
 * executeBindings sets from the status.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import com.mellalia.common.widgets.PasswordEditText;
import com.mellalia.purihome.R;
import com.mellalia.purihome.widgets.CheckAgreementPolicy;
import app.wifi.setup.SetupViewModel;

public class LoginFormBinding extends PolicyBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots. The root at 0 includes include_locale into slot 5, which becomes
        // includedView, and agreement_policy_layout fills slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);

        sIncludes.setIncludes(0, new String[]{"include_locale"}, new int[]{5}, new int[]{R.layout.include_locale});


        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agreement_policy_layout, 6);
    }

    // Writes the text typed into the password field back into the view model
    private InverseBindingListener mPasswordTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called by the text watcher that executeBindings attaches on a full rebind. The text
            // is dropped when the view model or its password LiveData is null.
            String text = TextViewBindingAdapter.getTextString(LoginFormBinding.this.passwordEdit);
            SetupViewModel viewModel = LoginFormBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> passwordInput = viewModel.getPasswordInput();
                if (passwordInput != null) {
                    passwordInput.setValue(text);
                }
            }
        }
    };

    private final View.OnClickListener mClickListener;

    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;


    public LoginFormBinding(DataBindingComponent bindingComp, View root) {
        this(bindingComp, root, ViewDataBinding.mapBindings(
                bindingComp, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding(DataBindingComponent bindingComp, View root, Object[] bindings) {
        // There are three observed slots: 0 for the included binding, 1 for the status LiveData
        // and 2 for the password LiveData.
        super(bindingComp, root, 3
                , (CheckAgreementPolicy) bindings[6]
                , (Button) bindings[4]
                , (PasswordEditText) bindings[3]
                , (TextViewModelBinding) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.confirmButton.setTag(null);
        this.passwordEdit.setTag(null);
        // Registers includedView as a child binding of this one.
        setContainedBinding(this.includedView);
        this.imageView.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        this.mClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    private boolean onChangeViewModelPassword(TextViewModelBinding
                                                      viewModelField, int viewModelFieldId) {
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError
            (MutableLiveData<String> viewModelField, int viewModelFieldId) {
        // Slot 2, the password LiveData, sets bit 4, and only for property id 0.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgreement(LiveData<String> viewModelField, int viewModelFieldId) {
        // Slot 1, the status LiveData, sets bit 2, and only for property id 0.
        if (viewModelFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int ViewModelFieldId, Object viewModelField, int viewModelFieldId) {
        switch (ViewModelFieldId) {
            case 0:
                return onChangeViewModelPassword((TextViewModelBinding) viewModelField,
                        viewModelFieldId);
            case 1:
                return onChangeViewModelAgreement((LiveData<String>) viewModelField,
                        viewModelFieldId);
            case 2:
                return onChangeViewModelError((MutableLiveData<String>) viewModelField,
                        viewModelFieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included layout observe its own LiveData under the same
        // lifecycle.
        this.includedView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SetupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in the masks for the status, the password, the button and the included
            // binding, so all of them refresh when a new view model is set.
            this.mDirtyFlags |= 8L;
        }

        notifyPropertyChanged(15);

        super.requestRebind();
    }

    @Override
    public final void onClick(int id, View view) {
        // The click id is ignored. The listener is attached only by a full rebind.
        SetupViewModel viewModel = this.viewModel;
        if (viewModel != null)

        {
            viewModel.openScanDevice();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;

            this.mDirtyFlags = 0;
        }

        SetupViewModel viewModel = this.viewModel;
        // Mask 30 (status, password, view model, full rebind) decides whether the status is read
        // again and the button state is recomputed.
        long statusFlags = dirtyFlags & 30L;
        boolean buttonEnabled = false;
        String statusText;
        boolean statusNotEmpty;
        LiveData<String> passwordInput;
        String passwordText;

        if (statusFlags != 0) {
            LiveData<String> statusLiveData;
            if (viewModel != null) {
                statusLiveData = (LiveData<String>) viewModel.getStatusLiveData();
            } else {
                statusLiveData = null;
            }
            // Registers slot 1 on the status LiveData. With a null view model, null is passed and
            // the slot observes nothing.
            updateLiveDataRegistration(1, statusLiveData);


            if (statusLiveData != null) {
                statusText = (String) statusLiveData.getValue();
            } else {
                statusText = null;
            }

            boolean statusEmpty = TextUtils.isEmpty(statusText);
            statusNotEmpty = !statusEmpty;

            if (statusFlags != 0) {
                // The password only decides the button state when a status text is shown
                if (!statusEmpty) {
                    // Bit 64 requests the password read further down. For example, the flags 2
                    // from a status change with text present become 66. Since 66 & 28 = 0, the
                    // first password read is skipped and only the bit-64 block reads it.
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // Mask 28 (password, view model, full rebind) reads the password again for the edit
            // field. A status-only change leaves passwordInput and passwordText null at this
            // point.
            if ((dirtyFlags & 28L) != 0) {
                if (viewModel != null) {
                    passwordInput = viewModel.getPasswordInput();
                } else {
                    passwordInput = null;
                }

                updateLiveDataRegistration(2, passwordInput);

                if (passwordInput != null) {
                    passwordText = (String) passwordInput.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordInput = null;
                passwordText = null;
            }

        } else {
            statusText = null;
            passwordInput = null;
            passwordText = null;
            statusNotEmpty = false;
        }

        boolean passwordNotEmpty;
        // Reads the password when the status is non-empty so that its emptiness can gate the
        // button. If the view model is null, passwordInput from above is reused.
        if ((dirtyFlags & 64L) != 0) {
            if (viewModel != null) {
                passwordInput = viewModel.getPasswordInput();
            }
            updateLiveDataRegistration(2, passwordInput);

            if (passwordInput != null) {
                passwordText = (String) passwordInput.getValue();
            }
            passwordNotEmpty = !TextUtils.isEmpty(passwordText);
        } else {
            passwordNotEmpty = false;
        }

        long enabledFlags = 30L & dirtyFlags;
        // Worked cases: a non-empty status with an empty password gives false, and both non-empty
        // gives true. An empty status keeps the button disabled whatever the password is.
        if (enabledFlags != 0L && statusNotEmpty) {
            buttonEnabled = passwordNotEmpty;
        }

        if (enabledFlags != 0L) {
            this.confirmButton.setEnabled(buttonEnabled);
        }

        // The field's text is written only when a mask-28 bit is set, so a status-only change
        // never writes into the password field.
        if ((dirtyFlags & 28L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, passwordText);
        }

        if ((dirtyFlags & 16L) != 0) {
            // The text watcher and the image click listener are installed only on a full rebind.
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, this.mPasswordTextListener);
            this.imageView.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 24L) != 0) {
            this.includedView.setViewModel(viewModel);
        }
        if ((dirtyFlags & 26L) != 0) {
            TextViewBindingAdapter.setText(this.textView, statusText);
        }
        // Runs the included binding's pending updates in the same pass, after its view model was
        // set above.
        executeBindingsOn(this.includedView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Also reports pending work when only the included binding has some.
        if (this.includedView.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        // Invalidates the included binding too, so a full rebind refreshes both layouts.
        this.includedView.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((SetupViewModel) variable);
            return true;
        }
        return false;
    }
}
