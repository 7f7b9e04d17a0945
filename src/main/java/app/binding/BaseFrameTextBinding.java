/*
 * Abstract data-binding base for a layout with a FrameLayout and a TextView, both fixed at
 * construction, plus a LoginViewModel slot that a concrete subclass fills in its setViewModel
 * implementation.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import account.login.LoginViewModel;

public abstract class BaseFrameTextBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameLayout;
    public final android.widget.TextView textView;
    protected LoginViewModel viewModelHolder;

    protected BaseFrameTextBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout frameLayout
            , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    public abstract void setViewModel(LoginViewModel ViewModel);
}
