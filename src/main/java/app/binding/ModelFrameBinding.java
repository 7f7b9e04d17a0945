package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.address4.AddressViewModel;

/**
 * Base binding with one container, whose AddressViewModel is stored by the concrete setModel.
 */
public abstract class ModelFrameBinding extends ViewDataBinding {
    public final FrameLayout container;
    protected AddressViewModel model;

    protected ModelFrameBinding(Object obj, View root, int numBindings, FrameLayout container) {
        super(obj, root, numBindings);
        this.container = container;
    }

    public abstract void setModel(AddressViewModel model);
}
