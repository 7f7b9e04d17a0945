/*
 * Abstract data-binding base that exposes one TextView and keeps a BaseViewModel in mViewModel,
 * leaving the abstract setViewModel for subclasses to implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.BaseViewModel;

public abstract class TextViewModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected BaseViewModel mViewModel;

  protected TextViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);
}
