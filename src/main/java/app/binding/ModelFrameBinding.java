package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.frame.FrameViewModel;

/**
 * Base binding with one container, whose FrameViewModel is stored by the concrete setModel.
 */
public abstract class ModelFrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected FrameViewModel model;

    protected ModelFrameBinding(Object obj, View root, int numBindings, FrameLayout container) {
        super(obj, root, numBindings);
        this.container = container;
    }

    public abstract void setModel(FrameViewModel model);
}
