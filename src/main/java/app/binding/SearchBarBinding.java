/*
 * Abstract data binding base holding a ClearEditText and a plain EditText from its layout, plus a
 * protected VerifyCodeViewModel that subclasses set through setViewModel, which accepts null.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.login.VerifyCodeViewModel;

import com.mellalia.common.widgets.ClearEditText;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final ClearEditText searchInput;
    
    public final EditText etInput;
    
    protected VerifyCodeViewModel viewModel;
    
    protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ClearEditText searchInput, EditText etInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.etInput = etInput;
    }
    
    public abstract void setViewModel(@Nullable VerifyCodeViewModel viewModel);
}
