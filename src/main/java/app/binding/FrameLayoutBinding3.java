/*
 * Abstract base binding that exposes a layout's FrameLayout as the public container field,
 * alongside the root view and observable count handed to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutBinding3 extends ViewDataBinding
{
    public final FrameLayout container;
    
    protected FrameLayoutBinding3( Object bindingComponent, View root, final int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
