/*
 * Abstract base for an order detail layout binding that keeps twelve views of the layout as public
 * final fields, plus an OrderDetailViewModel that a subclass applies on rebind after setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderDetailViewModel;

public abstract class DetailBinding2 extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  public final TextView timeView;

  public final TextView valueView;

  public final FrameLayout frameLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final RelativeLayout footerLayout;

  public final TextView noteView;

  public final TextView actionView;

  /**
   * Holds the current view model, which is null until setViewModel runs; it is protected so the
   * subclass can read it when it rebinds.
   */
  protected OrderDetailViewModel viewModel;

  /**
   * Each view argument is stored in the field of the same name, after the base class is told how
   * many observables the subclass may register through the local field count.
   */
  protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView, TextView dateView,
      TextView timeView, TextView valueView, FrameLayout frameLayout, LinearLayout leftLayout,
      LinearLayout rightLayout, RelativeLayout footerLayout, TextView noteView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.valueView = valueView;
    this.frameLayout = frameLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.footerLayout = footerLayout;
    this.noteView = noteView;
    this.actionView = actionView;
  }

  /**
   * Each subclass decides how a new view model is stored and which parts of the layout it marks
   * for rebinding.
   */
  public abstract void setViewModel(OrderDetailViewModel viewModel);
}
