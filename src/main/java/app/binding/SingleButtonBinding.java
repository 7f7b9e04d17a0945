/*
 * Abstract holder for a layout with one action button. It pairs the button with an ActionViewModel
 * that each subclass stores in viewModel through its setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import action.ActionViewModel;

public abstract class SingleButtonBinding extends ViewDataBinding {
  public final Button actionButton;

  protected ActionViewModel viewModel;

  protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(ActionViewModel viewModel);
}
