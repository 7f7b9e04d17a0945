/*
 * Abstract data-binding base holding the views of a password-entry screen with a policy agreement
 * control and a confirm button, plus a SetupViewModel variable. Subclasses supply every view
 * through the constructor and implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.wifi.setup.SetupViewModel;

import com.mellalia.common.widgets.PasswordEditText;
import com.mellalia.purihome.widgets.CheckAgreementPolicy;

public abstract class PolicyBinding extends ViewDataBinding {

  /**
   * Starts null and is protected for subclass use; setViewModel accepts null.
   */
  protected SetupViewModel viewModel;

  @NonNull
  public final CheckAgreementPolicy agreementPolicy;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final PasswordEditText passwordEdit;

  /**
   * An included layout's own binding rather than a plain view, so its children are reached through
   * it.
   */
  @NonNull
  public final TextViewModelBinding includedView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  protected PolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckAgreementPolicy agreementPolicy, Button confirmButton,
      PasswordEditText passwordEdit, TextViewModelBinding includedView, ImageView imageView,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementPolicy = agreementPolicy;
    this.confirmButton = confirmButton;
    this.passwordEdit = passwordEdit;
    this.includedView = includedView;
    this.imageView = imageView;
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable SetupViewModel viewModel);
}
