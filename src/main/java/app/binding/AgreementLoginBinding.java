/*
 * Abstract holder for a login form layout with an agreement widget, a submit button, two edit
 * fields and an included title bar. The view references are fixed in the constructor, and
 * subclasses supply setViewModel and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import account.login.LoginViewModel;
import com.mellalia.common.widgets.ClearEditText;
import com.mellalia.common.widgets.PasswordEditText;
import com.mellalia.purihome.widgets.CheckAgreementPolicy;

public abstract class AgreementLoginBinding extends ViewDataBinding {
  public final CheckAgreementPolicy checkAgreement;

  public final Button submitButton;

  public final ClearEditText clearEditText;

  public final PasswordEditText passwordEditText;

  /**
   * This is the binding of an included layout rather than a plain view, so the title bar's own
   * views are reached through it.
   */
  public final TextViewModelBinding titleBar;

  protected LoginViewModel viewModel;

  protected AgreementLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckAgreementPolicy checkAgreement, Button submitButton, ClearEditText clearEditText,
      PasswordEditText passwordEditText, TextViewModelBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAgreement = checkAgreement;
    this.submitButton = submitButton;
    this.clearEditText = clearEditText;
    this.passwordEditText = passwordEditText;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
