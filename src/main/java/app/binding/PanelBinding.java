/*
 * Abstract data-binding base with one FrameLayout container; a subclass implements setModel and
 * keeps the LogoffViewModel in the protected model field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.logoff.LogoffViewModel;

public abstract class PanelBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected LogoffViewModel model;

    protected PanelBinding(Object obj, View root, int numBindings, FrameLayout container) {
        super(obj, root, numBindings);
        this.container = container;
    }

    public abstract void setModel(LogoffViewModel model);
}
