/*
 * Base for data-binding classes bound to an AccountViewModel. It keeps the current view model in
 * mViewModel and leaves it to each subclass to decide how setViewModel applies it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.account4.AccountViewModel;

public abstract class BaseViewModelBinding extends ViewDataBinding {
  protected AccountViewModel mViewModel;

  protected BaseViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(AccountViewModel viewModel);
}
