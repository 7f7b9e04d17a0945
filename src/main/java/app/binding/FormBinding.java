/*
 * Abstract base for a device information form binding that exposes ten views of its layout as
 * public final fields and holds the DeviceInfoViewModel a subclass receives through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.device.ui.DeviceInfoViewModel;

public abstract class FormBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final ImageView bannerView;

  public final Button submitButton;

  public final View dividerView;

  public final View footerView;

  public final EditText inputView;

  public final ImageView clearView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView hintView;

  /**
   * Null until setViewModel runs; it is protected so the subclass can read it while binding.
   */
  protected DeviceInfoViewModel viewModel;

  /**
   * Stores each view argument in its same-named field after the base class is set up with the
   * observable field count.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView bannerView, Button submitButton, View dividerView,
      View footerView, EditText inputView, ImageView clearView, TextView titleView,
      TextView subtitleView, TextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.bannerView = bannerView;
    this.submitButton = submitButton;
    this.dividerView = dividerView;
    this.footerView = footerView;
    this.inputView = inputView;
    this.clearView = clearView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
  }

  /**
   * A subclass implements this to store the view model and schedule a rebind of the affected
   * views.
   */
  public abstract void setViewModel(DeviceInfoViewModel viewModel);
}
