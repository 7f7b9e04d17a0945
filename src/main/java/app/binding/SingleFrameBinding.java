/*
 * Abstract data-binding base that keeps the FrameLayout given by a subclass constructor as the
 * public container field; ContainerFrameBinding3 passes the view it finds in slot 1.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected SingleFrameBinding(Object _bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(_bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
