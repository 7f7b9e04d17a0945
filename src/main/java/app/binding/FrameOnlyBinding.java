/*
 * Abstract data-binding base that stores the FrameLayout passed in by a subclass constructor as
 * the public container field, alongside the usual ViewDataBinding setup.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameOnlyBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected FrameOnlyBinding(Object _bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
