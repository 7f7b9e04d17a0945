/*
 * Abstract base for a layout binding that exposes its button and holds a VerifyViewModel, which
 * each concrete subclass must accept through setViewModel and apply when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import app.account2.VerifyViewModel;

public abstract class ButtonBinding extends ViewDataBinding {
  protected VerifyViewModel viewModel;

  public final Button button;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(VerifyViewModel viewModel);
}
