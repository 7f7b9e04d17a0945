/*
 * Abstract data-binding base for a step screen that exposes a confirm button, four step icons,
 * three step rows and a progress bar, plus the ConnectViewModel it is bound to. Subclasses apply
 * the view model through setViewModel, and the view fields are fixed once construction ends.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import device.connect.ConnectViewModel;

public abstract class ManualBaseBinding extends ViewDataBinding {
  public final Button btnConfirm;
  public final ImageView ivFirst;
  public final ImageView ivSecond;
  public final ImageView ivThird;
  public final ImageView ivFourth;
  public final LinearLayout layoutFirst;
  public final LinearLayout layoutSecond;
  public final LinearLayout layoutThird;
  public final ProgressBar progressBar;
  /**
   * Holds the view model last passed to setViewModel; subclasses read it when they bind values.
   */
  protected ConnectViewModel mViewModel;

  protected ManualBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, ImageView ivFirst, ImageView ivSecond, ImageView ivThird,
      ImageView ivFourth, LinearLayout layoutFirst, LinearLayout layoutSecond,
      LinearLayout layoutThird, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.progressBar = progressBar;
  }

  /**
   * Implementations store the model and schedule a rebind of the views that depend on it.
   */
  public abstract void setViewModel(ConnectViewModel viewModel);
}
