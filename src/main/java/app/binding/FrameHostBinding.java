/*
 * Abstract data-binding base that keeps the layout's FrameLayout as flHost and hands the other
 * constructor arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameHostBinding extends ViewDataBinding {
  public final FrameLayout flHost;

  protected FrameHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHost = flHost;
  }
}
