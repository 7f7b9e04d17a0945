/*
 * Abstract data-binding base for a password form with a submit Button, a ClearEditText and two
 * PasswordEditText fields. A subclass passes the views in and implements setViewModel to attach a
 * ChangePasswordViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.password.ChangePasswordViewModel;
import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.PasswordEditText;

public abstract class PasswordFormBinding extends ViewDataBinding {
    /**
     * Read by the subclass's binding code; it stays null until the subclass stores a view model
     * here.
     */
    protected ChangePasswordViewModel viewModel;
    public final Button submitButton;
    public final ClearEditText accountInput;
    public final PasswordEditText passwordInput;
    public final PasswordEditText confirmInput;

    protected PasswordFormBinding(Object _bindingComponent, View root, int localFieldCount, Button submitButton, ClearEditText accountInput, PasswordEditText passwordInput, PasswordEditText confirmInput) {
        super(_bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
    }

    public abstract void setViewModel(ChangePasswordViewModel viewModel);
}
