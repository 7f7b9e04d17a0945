/*
 * Declares an abstract data-binding holder for a form of three text inputs, an icon, a switch, two
 * labels and their container, bound to an AddressViewModel that subclasses supply through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mellalia.common.views.DHSwitch;

import app.address3.AddressViewModel;

public abstract class PaymentSettingsBinding extends ViewDataBinding {

  public final EditText firstInput;
  public final ImageView iconView;
  public final EditText secondInput;
  public final RelativeLayout container;
  public final DHSwitch switchView;
  public final EditText thirdInput;
  public final TextView hintView;
  public final TextView labelView;
  protected AddressViewModel viewModel;

  /**
   * Parameter order differs from field order: editText3 becomes thirdInput, textView becomes
   * labelView and textView2 becomes hintView, so callers must pass the views in parameter order.
   */
  protected PaymentSettingsBinding(Object obj, View view, int i, EditText editText, EditText editText2, EditText editText3, ImageView imageView, RelativeLayout relativeLayout, DHSwitch dHSwitch, TextView textView, TextView textView2) {
    super(obj, view, i);
    firstInput = editText;
    secondInput = editText2;
    thirdInput = editText3;
    iconView = imageView;
    container = relativeLayout;
    switchView = dHSwitch;
    labelView = textView;
    hintView = textView2;
  }

  public abstract void setViewModel(AddressViewModel addressViewModel);
}
