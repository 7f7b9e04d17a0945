/*
 * Abstract data-binding base with no view fields, only a ShareDeviceViewModel slot that a concrete
 * subclass fills through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.share.ShareDeviceViewModel;

public abstract class PhoneNumberBaseBinding extends ViewDataBinding {

    protected ShareDeviceViewModel viewModelHolder;

    protected PhoneNumberBaseBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(ShareDeviceViewModel ViewModel);
}
