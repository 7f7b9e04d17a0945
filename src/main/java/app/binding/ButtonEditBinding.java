/*
 * Abstract holder for a layout with one confirm button and one text input. Each concrete subclass
 * stores its LogoffViewModel in viewModel through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import logoff.LogoffViewModel;

public abstract class ButtonEditBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final EditText inputText;

  protected LogoffViewModel viewModel;

  protected ButtonEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText inputText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputText = inputText;
  }

  public abstract void setViewModel(LogoffViewModel viewModel);
}
