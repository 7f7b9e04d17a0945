/*
 * Abstract base binding whose only member is one FrameLayout from its layout, assigned by the
 * constructor after the base class is initialised.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameWrapperBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  protected FrameWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
