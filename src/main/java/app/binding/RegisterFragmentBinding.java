/*
 * Binds the registration screen to a RegisterViewModel in both directions. Text watchers attached
 * on the first full pass copy each input's text into the matching observable field. Registrations
 * on those fields, and on the email-mode flag, turn changes into dirty bits that executeBindings
 * maps to view updates. Email mode chooses the account hint, the toggle label and whether
 * switchLayout and the divider show; a non-empty account enables the countdown view; all five
 * values together decide whether submit is enabled. Clicks on the two labels and on the countdown
 * view call back into the view model.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.register.RegisterViewModel;
import app.callback.ClickListener;
import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.CountdownView;
import com.mellalia.common.widgets.PasswordEditText;
import com.mellalia.purihome.R;
import com.mellalia.purihome.utils.AddressUtils;
import com.mellalia.purihome.widgets.CheckAgreementPolicy;

public class RegisterFragmentBinding extends RegisterFormBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Created on the first rebind that has a view model and reused after that; it becomes the
     * countdown view's click listener.
     */
    private ViewModelClickHandler clickHandler;
    /**
     * Copies the account input's text into the view model's account field on each edit; with no
     * view model or no field, the edit stays only in the view. Setting the field fires its
     * registration, which marks bit 0x4 and schedules a rebind that writes the same text back.
     * TextViewBindingAdapter.setText skips unchanged content, so this does not loop.
     */
    private InverseBindingListener accountInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.accountInput);
            RegisterViewModel model = RegisterFragmentBinding.this.viewModel;
            if (model != null) {
                ObservableField phone = model.getAccount();
                if (phone != null) {
                    phone.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for the verification code input and field; a change there marks bit 0x2.
     */
    private InverseBindingListener codeInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.codeInput);
            RegisterViewModel model = RegisterFragmentBinding.this.viewModel;
            if (model != null) {
                ObservableField code = model.getVerificationCode();
                if (code != null) {
                    code.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for the password input, marking bit 0x10.
     */
    private InverseBindingListener passwordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.passwordInput);
            RegisterViewModel model = RegisterFragmentBinding.this.viewModel;
            if (model != null) {
                ObservableField password = model.getPassword();
                if (password != null) {
                    password.set(text);
                }
            }
        }
    };
    /**
     * Same pattern for the confirmation input, marking bit 0x20.
     */
    private InverseBindingListener confirmInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(RegisterFragmentBinding.this.confirmPasswordInput);
            RegisterViewModel model = RegisterFragmentBinding.this.viewModel;
            if (model != null) {
                ObservableField confirmPassword = model.getConfirmPassword();
                if (confirmPassword != null) {
                    confirmPassword.set(text);
                }
            }
        }
    };
    /**
     * Dirty bits: field id k sets 1 << k (0x1 locale binding, 0x2 code, 0x4 account, 0x8 email
     * mode, 0x10 password, 0x20 confirmation), 0x40 means a new view model and 0x80 a full
     * invalidation. The constructor's invalidateAll replaces the -1 start with 0x80.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final LinearLayout switchLayout;
    private final CountdownView countdownView;
    private final View divider;
    private final TextView switchText;
    private final TextView switchToggleText;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener switchClickListener;

    static {
        (includedLayouts = new ViewDataBinding.IncludedLayouts(13)).setIncludes(0, new String[] { "include_locale" }, new int[] { 11 }, new int[] { R.layout.include_locale });
        // agreement_policy_layout has no binding expressions, so it is found by id and placed in
        // slot 12; the include_locale layout fills slot 11.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.agreement_policy_layout, 12);
    }

    public RegisterFragmentBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    private RegisterFragmentBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // There are 6 observed fields, ids 0 to 5, matching the cases in onFieldChange. Slots: 1
        // account, 3 code, 6 and 7 the passwords, 10 submit, 11 the include, 12 the agreement
        // widget.
        super(_bindingComponent, root, 6, (CheckAgreementPolicy) bindings[12], (Button) bindings[10], (ClearEditText) bindings[1], (EditText) bindings[3], (PasswordEditText) bindings[6], (PasswordEditText) bindings[7], (TextViewModelBinding) bindings[11]);
        this.submitButton.setTag(null);
        this.accountInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        // Links the included binding to this one, so its change notices and rebinds flow through
        // here.
        this.setContainedBinding(this.localeInclude);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchLayout = (LinearLayout) bindings[2];
        this.switchLayout.setTag(null);
        this.countdownView = (CountdownView) bindings[4];
        this.countdownView.setTag(null);
        this.divider = (View) bindings[5];
        this.divider.setTag(null);
        this.switchText = (TextView) bindings[8];
        this.switchText.setTag(null);
        this.switchToggleText = (TextView) bindings[9];
        this.switchToggleText.setTag(null);
        setRootTag(root);
        // These ids are the cases onClick switches on: 1 calls goBack and 2 calls toggleEmailMode.
        this.backClickListener = new ClickListener(this, 1);
        this.switchClickListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also pending when the included locale binding has work, since executeBindings runs that
        // binding's pass.
        if (this.localeInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but it is part of every mask in executeBindings, so the next pass
            // refreshes every view and attaches the text watchers.
            this.dirtyFlags = 128L;
        }
        this.localeInclude.invalidateAll();
        requestRebind();
    }

    private boolean onLocaleChanged(TextViewModelBinding localeBinding, int n) {
        // A fieldId of 0 means the whole observable changed; other property ids are ignored here.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onCodeChanged(ObservableField obj, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPasswordChanged(ObservableField obj, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onConfirmPasswordChanged(ObservableField obj, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onAccountChanged(ObservableField obj, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onSwitchChanged(ObservableBoolean observable, int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The 0x1 bit set here is outside every mask in executeBindings, so a change in
                // the included binding only leads to that binding's own pass at the end.
                return this.onLocaleChanged((TextViewModelBinding) object, fieldId);
            case 1:
                return this.onCodeChanged((ObservableField) object, fieldId);
            case 2:
                return this.onAccountChanged((ObservableField) object, fieldId);
            case 3:
                return this.onSwitchChanged((ObservableBoolean) object, fieldId);
            case 4:
                return this.onPasswordChanged((ObservableField) object, fieldId);
            case 5:
                return this.onConfirmPasswordChanged((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(RegisterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every mask of executeBindings except 0x80, so a new view model refreshes
            // all views and the locale binding without attaching the text watchers again.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            case 1:
                if (this.viewModel != null) {
                    this.viewModel.goBack();
                    break;
                }
                break;
            case 2:
                if (this.viewModel != null) {
                    this.viewModel.toggleEmailMode();
                    break;
                }
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long n;
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RegisterViewModel viewModel = this.viewModel;
        int visibility = 0;
        String code;
        String account;
        String password;
        String confirmPassword;
        String toggleText;
        String hint;
        boolean submitEnabled;
        ViewModelClickHandler sendCodeHandler;
        boolean nonEmpty;
        // 0xFE is every bit except 0x1, so any field, view-model or full change re-reads all five
        // fields together.
        if ((n & 0xFEL) != 0x0L) {
            ObservableField codeField;
            ObservableField accountField;
            ObservableField confirmField;
            ObservableBoolean emailModeField;
            ObservableField passwordField;
            if (viewModel != null) {
                codeField = viewModel.getVerificationCode();
                accountField = viewModel.getAccount();
                emailModeField = viewModel.getEmailMode();
                passwordField = viewModel.getPassword();
                confirmField = viewModel.getConfirmPassword();
            } else {
                codeField = null;
                accountField = null;
                confirmField = null;
                emailModeField = null;
                passwordField = null;
            }
            // Registering each field again under its id keeps the observations on the current view
            // model's fields; a null argument drops the old observation.
            this.updateRegistration(1, codeField);
            this.updateRegistration(2, accountField);
            this.updateRegistration(3, emailModeField);
            this.updateRegistration(4, passwordField);
            this.updateRegistration(5, confirmField);
            if (codeField != null) {
                code = (String) codeField.get();
            } else {
                code = null;
            }
            if (accountField != null) {
                account = (String) accountField.get();
            } else {
                account = null;
            }
            boolean emailMode;
            if (emailModeField != null) {
                emailMode = emailModeField.get();
            } else {
                emailMode = false;
            }
            if ((n & 0xC8L) != 0x0L) {
                n |= (emailMode ? 10752L : 5376L);
            }
            if (passwordField != null) {
                password = (String) passwordField.get();
            } else {
                password = null;
            }
            if (confirmField != null) {
                confirmPassword = (String) confirmField.get();
            } else {
                confirmPassword = null;
            }
            // nonEmpty is worked out only when the account, the view model or a full invalidation
            // is dirty; an empty or null account gives false, which disables the countdown view
            // below.
            nonEmpty = (n & 0xC4L) != 0x0L ? !TextUtils.isEmpty(account) : false;
            if ((n & 0xC8L) != 0x0L) {
                // In email mode the toggle shows tel_number_register and the hint is enter_email;
                // otherwise they are email_register and enter_phone.
                toggleText = this.switchToggleText.getResources().getString(emailMode ? R.string.tel_number_register : R.string.email_register);
                if (emailMode) {
                    hint = this.accountInput.getResources().getString(R.string.enter_email);
                } else {
                    hint = this.accountInput.getResources().getString(R.string.enter_phone);
                }
                if (emailMode) {
                    // Hides switchLayout and the divider (8 is View.GONE) in email mode; they stay
                    // visible otherwise.
                    visibility = 8;
                }
            } else {
                toggleText = null;
                hint = null;
            }
            // Recomputed on any bit in 0xFE from all five values, email mode included; the result
            // drives whether submit is enabled.
            submitEnabled = AddressUtils.isAddressComplete(account, password, code, confirmPassword, emailMode);
            // The send-code handler is rebuilt only when the view model or everything changed.
            // With a null view model it stays null, which removes the countdown view's click
            // listener below.
            if ((n & 0xC0L) != 0x0L && viewModel != null) {
                ViewModelClickHandler handler = this.clickHandler;
                if (handler == null) {
                    handler = new ViewModelClickHandler();
                    this.clickHandler = handler;
                }
                // setViewModel returns the handler itself for a non-null model, so the handler is
                // installed only while it holds a view model.
                sendCodeHandler = handler.setViewModel(viewModel);
            } else {
                sendCodeHandler = null;
            }
        } else {
            code = null;
            password = null;
            account = null;
            confirmPassword = null;
            toggleText = null;
            hint = null;
            // With no bit in 0xFE set, none of the guarded writes below run, so these defaults
            // never reach a view.
            sendCodeHandler = null;
            submitEnabled = false;
            visibility = 0;
            nonEmpty = false;
        }
        long initFlag = n & 0x80L;
        if (initFlag != 0L && initFlag != 0L) {
            n |= 0x8000L;
        }
        if ((n & 0xFEL) != 0x0L) {
            this.submitButton.setEnabled(submitEnabled);
        }
        // For example, switching to email mode sets 0x8: the hint becomes enter_email,
        // switchLayout and the divider are hidden, and the toggle text changes. The account text
        // and send-code handler are left alone because 0xC4 and 0xC0 do not include 0x8.
        if ((n & 0xC8L) != 0x0L) {
            this.accountInput.setHint(hint);
            this.switchLayout.setVisibility(visibility);
            this.divider.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.switchToggleText, toggleText);
        }
        if ((n & 0xC4L) != 0x0L) {
            // Typing in the account input sets 0x4, which lands here: the text is written back
            // (skipped when unchanged), and the countdown view is enabled only while the account
            // is not empty.
            TextViewBindingAdapter.setText(this.accountInput, account);
            this.countdownView.setEnabled(nonEmpty);
        }
        // 0x80 is set only by invalidateAll, so the text and click listeners are attached once, on
        // the first pass. The toggle text is made visible here.
        if ((n & 0x80L) != 0x0L) {
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.accountInputListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, this.codeInputListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInputListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.confirmInputListener);
            this.switchText.setOnClickListener(this.backClickListener);
            this.switchToggleText.setVisibility(0);
            this.switchToggleText.setOnClickListener(this.switchClickListener);
        }
        if ((0xC2L & n) != 0x0L) {
            // Each input below is rewritten only when its own field bit, the view model or a full
            // invalidation is dirty: 0x2 for the code, 0x10 for the password and 0x20 for the
            // confirmation.
            TextViewBindingAdapter.setText(this.codeInput, code);
        }
        if ((0xD0L & n) != 0x0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
        if ((0xE0L & n) != 0x0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
        }
        if ((n & 0xC0L) != 0x0L) {
            // The included binding receives the same view model, and the countdown view gets the
            // shared handler or null.
            this.localeInclude.setViewModel(viewModel);
            this.countdownView.setOnClickListener(sendCodeHandler);
        }
        // Runs the included binding's pass on every call, after this binding's own updates.
        ViewDataBinding.executeBindingsOn(this.localeInclude);
    }

    public static class ViewModelClickHandler implements android.view.View.OnClickListener {
        /**
         * Set only through setViewModel; onClick reads it without a null check, so the handler is
         * used only when that call returned it.
         */
        private RegisterViewModel viewModel;

        public ViewModelClickHandler setViewModel(RegisterViewModel vm) {
            this.viewModel = vm;
            if (vm == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            // Passes the clicked view to the view model's verification-code request.
            this.viewModel.requestVerificationCode(v);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 15 matches the id that setViewModel reports; a value of another type throws
        // ClassCastException.
        if (15 == variableId) {
            setViewModel((RegisterViewModel) variable);
            return true;
        }
        return false;
    }
}
