/*
 * Abstract holder for a settings screen with one action button and four SettingLayout rows in
 * fixed first-to-fourth order. It is paired with a NavigationViewModel that subclasses keep in
 * viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.mellalia.common.widgets.SettingLayout;
import ui.nav.NavigationViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
  public final Button actionButton;

  public final SettingLayout firstItem;

  public final SettingLayout secondItem;

  public final SettingLayout thirdItem;

  public final SettingLayout fourthItem;

  /**
   * Not assigned here. setViewModel is abstract, so assigning the model is each subclass's job.
   */
  protected NavigationViewModel viewModel;

  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, SettingLayout firstItem, SettingLayout secondItem,
      SettingLayout thirdItem, SettingLayout fourthItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  public abstract void setViewModel(NavigationViewModel viewModel);
}
