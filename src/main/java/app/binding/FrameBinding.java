/*
 * Abstract data-binding base for one FrameLayout: frame and container are assigned the same view,
 * so both names refer to a single instance.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final FrameLayout container;

    protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.container = frame;
    }

}
