/*
 * Declares an abstract data-binding holder for a form with a button, one clearable text field and
 * two password fields, bound to a ForgotPasswordViewModel that subclasses supply through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.PasswordEditText;

import app.account.ForgotPasswordViewModel;

public abstract class LoginFormBinding2 extends ViewDataBinding {

  public final Button loginButton;
  public final ClearEditText accountInput;
  public final PasswordEditText passwordInput;
  public final PasswordEditText confirmInput;
  protected ForgotPasswordViewModel viewModel;

  /**
   * The first three arguments go straight to ViewDataBinding: binding component, root view and the
   * number of observed local fields; the rest fill the view fields in order.
   */
  protected LoginFormBinding2(Object obj, View view, int i, Button button, ClearEditText clearEditText, PasswordEditText passwordEditText, PasswordEditText passwordEditText2) {
    super(obj, view, i);
    loginButton = button;
    accountInput = clearEditText;
    passwordInput = passwordEditText;
    confirmInput = passwordEditText2;
  }

  public abstract void setViewModel(ForgotPasswordViewModel forgotPasswordViewModel);
}
