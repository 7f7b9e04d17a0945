/*
 * Abstract data-binding base for a layout with one FrameLayout, fixed at construction, plus an
 * ActionViewModel slot that each concrete subclass fills through its setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import action.ActionViewModel;

public abstract class BaseFrameBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameLayout;
    protected ActionViewModel viewModelHolder;

    protected BaseFrameBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

    public abstract void setViewModel(ActionViewModel ViewModel);
}
