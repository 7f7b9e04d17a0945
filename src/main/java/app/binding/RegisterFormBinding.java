/*
 * Abstract data-binding base for a registration form. It exposes the agreement widget, a submit
 * Button, the account and code inputs, two password inputs and an included TextViewModelBinding,
 * and leaves setViewModel to a subclass such as RegisterFragmentBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.register.RegisterViewModel;
import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.PasswordEditText;
import com.mellalia.purihome.widgets.CheckAgreementPolicy;

public abstract class RegisterFormBinding extends ViewDataBinding {
    /**
     * Set by the subclass's setViewModel and read by its listeners and bindings, which check it
     * for null where they read it.
     */
    protected RegisterViewModel viewModel;
    public final CheckAgreementPolicy agreementPolicy;
    public final Button submitButton;
    public final ClearEditText accountInput;
    public final EditText codeInput;
    public final PasswordEditText passwordInput;
    public final PasswordEditText confirmPasswordInput;
    /**
     * Nested binding for an included layout. RegisterFragmentBinding registers it with
     * setContainedBinding, passes it the same view model, and runs its pass after its own.
     */
    public final TextViewModelBinding localeInclude;

    protected RegisterFormBinding(Object _bindingComponent, View root, int localFieldCount, CheckAgreementPolicy agreementPolicy, Button submitButton, ClearEditText accountInput, EditText codeInput, PasswordEditText passwordInput, PasswordEditText confirmPasswordInput, TextViewModelBinding localeInclude) {
        super(_bindingComponent, root, localFieldCount);
        this.agreementPolicy = agreementPolicy;
        this.submitButton = submitButton;
        this.accountInput = accountInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.localeInclude = localeInclude;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);
}
