/*
 * Abstract data-binding base that exposes the layout's FrameLayout as flContainer and passes the
 * binding component, root and field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContentAltBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  protected FrameContentAltBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }
}
