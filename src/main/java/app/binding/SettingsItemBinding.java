/*
 * Abstract data-binding base for a layout with one TextView and one SettingLayout, given by a
 * subclass constructor, plus an AccountViewModel variable that subclasses set through
 * setViewModel, which accepts null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.account3.AccountViewModel;

import com.mellalia.common.widgets.SettingLayout;

public abstract class SettingsItemBinding extends ViewDataBinding {

  /**
   * Starts null; protected so subclass binding code can read it.
   */
  protected AccountViewModel viewModel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final SettingLayout settingLayout;

  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, SettingLayout settingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.settingLayout = settingLayout;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);
}
