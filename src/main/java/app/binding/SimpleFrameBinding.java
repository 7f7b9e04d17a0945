/*
 * Abstract data-binding base that only keeps the FrameLayout passed at construction; it declares
 * no view model and no setter.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleFrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected SimpleFrameBinding(Object bindingComponent, View rootView, int localFieldCount,
            FrameLayout frameLayout) {
        super(bindingComponent, rootView, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
