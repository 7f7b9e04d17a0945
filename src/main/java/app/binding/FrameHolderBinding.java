/*
 * Abstract data-binding base holding one FrameLayout fixed at construction and a LogoffViewModel
 * slot that a concrete subclass fills through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import logoff.LogoffViewModel;

public abstract class FrameHolderBinding extends ViewDataBinding {

    protected LogoffViewModel viewModelHolder;
    public final FrameLayout idFlContainer;

    protected FrameHolderBinding(Object bindingComponent, View rootView, int localFieldCount,
            FrameLayout idFlContainer) {
        super(bindingComponent, rootView, localFieldCount);
        this.idFlContainer = idFlContainer;
    }

    public abstract void setViewModel(LogoffViewModel viewModel);
}
