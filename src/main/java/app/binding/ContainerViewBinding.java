/*
 * Abstract base for a data-binding class that takes one FrameLayout from its subclass and exposes
 * it as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerViewBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;

    protected ContainerViewBinding(Object obj, View view, int i, FrameLayout frameLayout2) {
        super(obj, view, i);
        this.frameLayout = frameLayout2;
    }
}
