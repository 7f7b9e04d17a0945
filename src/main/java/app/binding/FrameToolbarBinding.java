/*
 * Abstract base for a binding that exposes a FrameLayout and holds an AddressViewModel, which a
 * subclass must store and apply through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.address3.AddressViewModel;

public abstract class FrameToolbarBinding extends ViewDataBinding {
  protected AddressViewModel viewModel;

  public final FrameLayout frameLayout;

  protected FrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(AddressViewModel viewModel);
}
