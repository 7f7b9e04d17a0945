package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.r_2;

/**
 * Base for layouts exposing one FrameLayout container that the subclass supplies.
 */
public abstract class ContainerFrameBinding extends r_2 {
  public final FrameLayout container;

  protected ContainerFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
