package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with a single container view and no model.
 */
public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected FrameBinding(Object obj, View root, int numBindings, FrameLayout container) {
        super(obj, root, numBindings);
        this.container = container;
    }
}
