/*
 * Abstract base for a web page binding that holds a web view, a swipe layout, an empty-state text
 * and a toolbar typed as RefreshHeaderBinding, plus a ServiceViewModel set through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.mellalia.common.views.DHWebView;

import app.service.ServiceViewModel;

public abstract class WebPageBinding3 extends ViewDataBinding {
  public final RefreshHeaderBinding toolbar;

  public final DHWebView webView;

  public final SwipeToLoadLayout swipeLayout;

  public final TextView emptyView;

  protected ServiceViewModel viewModel;

  /**
   * The toolbar argument is a RefreshHeaderBinding rather than a view type, and it is stored
   * exactly as passed, alongside the three views.
   */
  protected WebPageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RefreshHeaderBinding toolbar, DHWebView webView, SwipeToLoadLayout swipeLayout, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
    this.swipeLayout = swipeLayout;
    this.emptyView = emptyView;
  }

  public abstract void setViewModel(ServiceViewModel viewModel);
}
