/*
 * Abstract data-binding base keeping one FrameLayout in frame. ContainerBinding4 extends it and
 * passes the view mapped from R.id.container.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class PageFrameBinding extends ViewDataBinding {

    public final FrameLayout frame;

    protected PageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               FrameLayout frame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
    }

}
