/*
 * Abstract data-binding base that only exposes one FrameLayout container, assigned once in the
 * constructor, for subclasses to use.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding extends ViewDataBinding {
    
    public final FrameLayout mContainer;

    protected FrameLayoutBinding(Object bindingComponent, View root,
                                 int _localFieldCount, FrameLayout container) {
        super(bindingComponent, root, _localFieldCount);

        this.mContainer = container;
    }
}
