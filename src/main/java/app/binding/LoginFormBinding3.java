/*
 * Binds a password-reset form to a ForgotPasswordViewModel. Phone, password, confirmation and code
 * each live in an ObservableField that is shown in an input and written back by an inverse
 * listener. Four observable slots (0 password, 1 confirmation, 2 code, 3 phone) feed dirty bits
 * 0x1 to 0x8; the view model is 0x10 and full invalidation is 0x20. executeBindings also sets
 * local bits 0x40 to 0x200 to chain the emptiness checks that enable the reset button. The button
 * calls resetPassword through onClick, while the countdown view requests a verification code.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.CountdownView;
import com.mellalia.common.widgets.PasswordEditText;

public class LoginFormBinding3 extends LoginFormBinding2 implements app.callback.ClickListener.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final EditText codeInput;
    private final CountdownView countdownView;
    /**
     * Copies accountInput's text into the phone field; the edit is dropped when the model or the
     * field is null.
     */
    private androidx.databinding.InverseBindingListener accountTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String accountText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            app.account.ForgotPasswordViewModel viewModelValue = LoginFormBinding3.this.viewModel;
            if (viewModelValue != null) {
                androidx.databinding.ObservableField accountValue = viewModelValue.getPhone();
                if (accountValue != null) {
                    accountValue.set(accountText);
                }
            }
        }
    };
    /**
     * Same write-back for passwordInput into the password field.
     */
    private androidx.databinding.InverseBindingListener passwordTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String password = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            app.account.ForgotPasswordViewModel viewModelValue = LoginFormBinding3.this.viewModel;
            if (viewModelValue != null) {
                androidx.databinding.ObservableField passwordValue = viewModelValue.getPassword();
                if (passwordValue != null) {
                    passwordValue.set(password);
                }
            }
        }
    };
    /**
     * Same write-back for confirmInput into the confirmation field.
     */
    private androidx.databinding.InverseBindingListener confirmTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String confirm = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(confirmInput);
            app.account.ForgotPasswordViewModel viewModelValue = LoginFormBinding3.this.viewModel;
            if (viewModelValue != null) {
                androidx.databinding.ObservableField confirmValue = viewModelValue.getConfirmPassword();
                if (confirmValue != null) {
                    confirmValue.set(confirm);
                }
            }
        }
    };
    /**
     * Same write-back for codeInput into the code field.
     */
    private androidx.databinding.InverseBindingListener codeTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String code = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeInput);
            app.account.ForgotPasswordViewModel viewModelValue = LoginFormBinding3.this.viewModel;
            if (viewModelValue != null) {
                androidx.databinding.ObservableField codeValue = viewModelValue.getCode();
                if (codeValue != null) {
                    codeValue.set(code);
                }
            }
        }
    };
    // bit set of bindings that still have to be executed
    private long dirtyFlags = -1L;
    /**
     * Fixed listener for the reset button, attached only on full invalidation.
     */
    private final View.OnClickListener clickListener;
    /**
     * Cached and reused across rebinds, so each new view model is bound into the same instance.
     */
    private ActionClickListener clickHandler;

    /**
     * Slot 0, the password field: only change id 0 marks 0x1, and other ids are ignored.
     */
    private boolean onFieldLiveData0(androidx.databinding.ObservableField liveData, int changedField) {
        if (changedField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the confirmation field, marks 0x2.
     */
    private boolean onFieldLiveData1(androidx.databinding.ObservableField liveData, int changedField) {
        if (changedField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the code field, marks 0x4.
     */
    private boolean onFieldLiveData2(androidx.databinding.ObservableField liveData, int changedField) {
        if (changedField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the phone field, marks 0x8.
     */
    private boolean onFieldLiveData3(androidx.databinding.ObservableField liveData, int changedField) {
        if (changedField == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by slot number; slots other than 0 to 3 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldLiveData0((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onFieldLiveData1((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onFieldLiveData2((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onFieldLiveData3((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * The model is stored before 0x10 is set. Bit 0x10 lies in every mask of executeBindings, so
     * all fields are re-read and the countdown listener is rebound. The text watchers stay as they
     * are, since they need 0x20.
     */
    @Override
    public void setViewModel(app.account.ForgotPasswordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; changes arriving during the pass set new bits for a
        // later pass.
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }

        String password = null;
        androidx.databinding.ObservableField passwordField = null;
        boolean phoneNonEmpty = false;
        String phone = null;
        String confirm = null;
        String code = null;
        View.OnClickListener clickAction = null;
        androidx.databinding.ObservableField codeField = null;
        app.account.ForgotPasswordViewModel viewModelValue = this.viewModel;
        // Mask 0x3f covers every bit that persists between passes. Bits 0x40 to 0x200 are
        // otherwise set only in this local copy, apart from the initial -1 value.
        if ((dirtyFlagsLocal & 0x3fL) != 0) {

            // The countdown listener depends only on the model, so it is rebuilt on 0x10 or 0x20.
            // With a null model, clickAction stays null and the countdown view loses its listener.
            if ((dirtyFlagsLocal & 0x30L) != 0) {
                if (viewModelValue != null) {
                    ActionClickListener innerClickListener = clickHandler;
                    if (innerClickListener == null) {
                        innerClickListener = new ActionClickListener();
                        clickHandler = innerClickListener;
                    }
                    clickAction = innerClickListener.bind(viewModelValue);
                }
            }

            // Each field step re-reads its ObservableField and re-registers it in its slot when
            // its own bit, the model bit or full invalidation is set.
            if ((dirtyFlagsLocal & 0x31L) != 0) {
                if (viewModelValue != null) {
                    passwordField = viewModelValue.getPassword();
                }
                updateRegistration(0, passwordField);

                if (passwordField != null) {
                    password = (String) passwordField.get();
                }
            }
            if ((dirtyFlagsLocal & 0x32L) != 0) {
                androidx.databinding.ObservableField confirmField = null;
                if (viewModelValue != null) {
                    confirmField = viewModelValue.getConfirmPassword();
                }
                updateRegistration(1, confirmField);

                if (confirmField != null) {
                    confirm = (String) confirmField.get();
                }
            }
            if ((dirtyFlagsLocal & 0x34L) != 0) {
                if (viewModelValue != null) {
                    codeField = viewModelValue.getCode();
                }
                updateRegistration(2, codeField);

                if (codeField != null) {
                    code = (String) codeField.get();
                }
            }
            // The phone step also runs on password (0x1) and code (0x4) changes, because the
            // button state depends on all three. Confirmation changes (0x2) never reach it, so the
            // confirmation plays no part in enabling the button.
            if ((dirtyFlagsLocal & 0x3dL) != 0) {
                androidx.databinding.ObservableField phoneField = null;
                if (viewModelValue != null) {
                    phoneField = viewModelValue.getPhone();
                }
                updateRegistration(3, phoneField);

                if (phoneField != null) {
                    phone = (String) phoneField.get();
                }
                boolean phoneEmpty = TextUtils.isEmpty(phone);
                phoneNonEmpty = !phoneEmpty;
                // Records the phone result as a local bit; 0x80 for a non-empty phone lets the
                // password check below run.
                if ((dirtyFlagsLocal & 0x3dL) != 0) {
                    if (phoneNonEmpty) {
                        dirtyFlagsLocal |= 0x80L;
                    } else {
                        dirtyFlagsLocal |= 0x40L;
                    }
                }
            }
        }

        boolean passwordNonEmpty = false;
        boolean codeNonEmpty = false;
        // The password is read here only when the phone is non-empty, re-registering slot 0; it
        // may already have been read above.
        if ((dirtyFlagsLocal & 0x80L) != 0) {
            if (viewModelValue != null) {
                passwordField = viewModelValue.getPassword();
            }
            updateRegistration(0, passwordField);

            if (passwordField != null) {
                password = (String) passwordField.get();
            }
            passwordNonEmpty = !TextUtils.isEmpty(password);
        }
        // Chains the conditions: an empty phone forces passwordNonEmpty to false. The outcome
        // picks 0x200 or 0x100, so the code is checked only after both earlier fields passed.
        if ((dirtyFlagsLocal & 0x3dL) != 0) {
            if (!phoneNonEmpty) {
                passwordNonEmpty = false;
            }
            if ((dirtyFlagsLocal & 0x3dL) != 0) {
                if (passwordNonEmpty) {
                    dirtyFlagsLocal |= 0x200L;
                } else {
                    dirtyFlagsLocal |= 0x100L;
                }
            }
        }

        // Worked case: phone "123", password "" and code "9" set 0x80, leave passwordNonEmpty
        // false and set 0x100 instead of 0x200. This block is then skipped, codeNonEmpty stays
        // false and the button is disabled.
        if ((dirtyFlagsLocal & 0x200L) != 0) {
            if (viewModelValue != null) {
                codeField = viewModelValue.getCode();
            }
            updateRegistration(2, codeField);

            if (codeField != null) {
                code = (String) codeField.get();
            }
            boolean codeEmpty = TextUtils.isEmpty(code);
            codeNonEmpty = !codeEmpty;
        }

        // the button needs phone, password and code to be filled in
        if ((dirtyFlagsLocal & 0x3dL) != 0) {
            if (!passwordNonEmpty) {
                codeNonEmpty = false;
            }
        }
        // The button state is refreshed on any phone, password, code, model or full-invalidation
        // change.
        if ((dirtyFlagsLocal & 0x3dL) != 0) {
            this.loginButton.setEnabled(codeNonEmpty);
        }
        // The listeners and text watchers are attached once per full invalidation, including the
        // first pass from the initial -1 flags.
        if ((dirtyFlagsLocal & 0x20L) != 0) {
            this.loginButton.setOnClickListener(clickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(accountInput, null, null, null, accountTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passwordInput, null, null, null, passwordTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(confirmInput, null, null, null, confirmTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(codeInput, null, null, null, codeTextListener);
        }
        // The countdown view is enabled exactly when the phone is non-empty, whatever the password
        // and code hold.
        if ((dirtyFlagsLocal & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(accountInput, phone);
            countdownView.setEnabled(phoneNonEmpty);
        }
        if ((dirtyFlagsLocal & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(passwordInput, password);
        }
        if ((dirtyFlagsLocal & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(confirmInput, confirm);
        }
        if ((dirtyFlagsLocal & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(codeInput, code);
        }
        if ((dirtyFlagsLocal & 0x30L) != 0) {
            countdownView.setOnClickListener(clickAction);
        }
    }

    /**
     * Returns true while any bit is pending, including the initial all-ones value.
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
     * Bit 0x20 lies in every mask of executeBindings, so it refreshes all views and re-attaches
     * all listeners.
     */
    @Override
    public void invalidateAll() {
        // marks every binding as dirty
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Callback for the reset button; sourceId is not examined, and a null model makes it a no-op.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        app.account.ForgotPasswordViewModel viewModelValue = this.viewModel;
        if (viewModelValue != null) {
            viewModelValue.resetPassword();
        }
    }

    /**
     * numBindings 4 reserves the four observable slots. Views come from slots 0 to 6 of the mapped
     * array, and invalidateAll schedules the first full pass.
     */
    private LoginFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
                (Button) bindings[6],
                (ClearEditText) bindings[1],
                (PasswordEditText) bindings[4],
                (PasswordEditText) bindings[5]);
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeInput = (EditText) bindings[2];
        this.codeInput.setTag(null);
        this.countdownView = (CountdownView) bindings[3];
        this.countdownView.setTag(null);
        setRootTag(root);
        this.clickListener = new app.callback.ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Holds the model last passed to bind and forwards clicks to sendVerificationCode with the
     * clicked view.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private app.account.ForgotPasswordViewModel viewModel;

        // returns null without a view model so that no listener gets set
        public ActionClickListener bind(app.account.ForgotPasswordViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        /**
         * Needs bind to have received a non-null model; executeBindings attaches this instance
         * only in that case.
         */
        @Override
        public void onClick(View view) {
            this.viewModel.sendVerificationCode(view);
        }
    }

    public LoginFormBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 7-entry array from root. sViewsWithIds is null, so no view is looked
        // up by id alone.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Accepts only variable id 15. Other ids return false, and a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (15 == variableId) {
            setViewModel((app.account.ForgotPasswordViewModel) variable);
            return true;
        }
        return false;
    }
}
