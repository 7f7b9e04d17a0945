/*
 * Abstract data-binding base that holds an OrderViewModel in viewModel and leaves setViewModel to
 * subclasses. ButtonViewModelBindingImpl is one such subclass and stores the model there.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.order2.OrderViewModel;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

    protected OrderViewModel viewModel;

    protected ViewModelBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setViewModel(OrderViewModel orderViewModel);
}
