/*
 * Abstract data-binding base that exposes one Button and keeps a DeviceShareViewModel in
 * mViewModel. Subclasses implement setViewModel; ClearEditBindingImpl stores the model there and
 * schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.device.DeviceShareViewModel;

public abstract class ButtonViewModelBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  protected DeviceShareViewModel mViewModel;

  protected ButtonViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable DeviceShareViewModel viewModel);
}
