package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.rennoza.CaldeRioViewModel;

/**
 * Base for layouts that expose a container FrameLayout and are driven by an CaldeRioViewModel
 * presenter.
 */
public abstract class PresenterBindingBase extends ViewDataBinding {
   public final FrameLayout container;
   protected CaldeRioViewModel presenter;

   protected PresenterBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
      super(bindingComponent, root, localFieldCount);
      this.container = container;
   }

   public abstract void setPresenter(CaldeRioViewModel presenter);
}
