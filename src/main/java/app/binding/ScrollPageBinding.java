/*
 * Abstract base for a scrolling page binding that exposes eight views of its layout and holds two
 * variables, an AddressPicker and a PaymentViewModel, each set through its own abstract setter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.address2.AddressPicker;
import payment.PaymentViewModel;

public abstract class ScrollPageBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RecyclerView recyclerView;

  public final TextView emptyView;

  public final TextView footerView;

  public final NestedScrollView scrollView;

  public final TextView subtitleView;

  public final TextView summaryView;

  public final TextView titleView;

  /**
   * Both variables stay null until their setters run; subclasses read them when rebinding.
   */
  protected AddressPicker settingsViewModel;

  protected PaymentViewModel recyclerViewModel;

  /**
   * Arguments are matched by this parameter order, which differs from the field declaration order,
   * so a subclass must pass the scroll view third and the summary text last.
   */
  protected ScrollPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView recyclerView, NestedScrollView scrollView, TextView titleView,
      TextView subtitleView, TextView emptyView, TextView footerView, TextView summaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.emptyView = emptyView;
    this.summaryView = summaryView;
    this.footerView = footerView;
  }

  /**
   * Each setter is implemented separately, so a subclass can mark and rebind the views for one
   * variable without touching the other.
   */
  public abstract void setSettingsViewModel(AddressPicker settingsViewModel);

  public abstract void setRecyclerViewModel(PaymentViewModel recyclerViewModel);
}
