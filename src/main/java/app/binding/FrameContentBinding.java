/*
 * Abstract data-binding base whose only view is the FrameLayout flContainer, stored as given, with
 * the remaining arguments passed on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameContentBinding extends ViewDataBinding {
  public final FrameLayout flContainer;

  protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }
}
