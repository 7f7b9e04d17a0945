/*
 * Abstract data binding base whose only addition to ViewDataBinding is a public final reference to
 * a FrameLayout named container, set once at construction.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderFrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    
    protected PlaceholderFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
