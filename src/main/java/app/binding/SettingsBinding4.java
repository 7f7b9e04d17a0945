/*
 * Abstract data-binding base for a settings-style layout: an image, a RelativeLayout container and
 * four SettingLayout rows given by a subclass constructor, plus a ProfileViewModel variable that
 * subclasses receive through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.profile.ProfileViewModel;

import com.mellalia.common.widgets.SettingLayout;

public abstract class SettingsBinding4 extends ViewDataBinding {

  /**
   * Starts null and is left to subclasses; setViewModel accepts null.
   */
  protected ProfileViewModel viewModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SettingLayout itemFirst;

  @NonNull
  public final SettingLayout itemSecond;

  @NonNull
  public final SettingLayout itemThird;

  @NonNull
  public final SettingLayout itemFourth;

  /**
   * Argument order matters: the four SettingLayout arguments are assigned in turn to itemFirst
   * through itemFourth.
   */
  protected SettingsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout container, SettingLayout itemFirst,
      SettingLayout itemSecond, SettingLayout itemThird, SettingLayout itemFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.itemThird = itemThird;
    this.itemFourth = itemFourth;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);
}
