package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the Wi-Fi setup activity layout: just the container frame for the fragment; no variables.
 */
public abstract class FrameOnlyBinding2 extends ViewDataBinding {
    public final FrameLayout container;

    protected FrameOnlyBinding2(Object _bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
