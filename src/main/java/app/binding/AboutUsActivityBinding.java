package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of about-us's activity layout: just the container frame for the fragment; no variables.
 */
public abstract class AboutUsActivityBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected AboutUsActivityBinding(Object _bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
