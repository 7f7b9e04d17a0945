/*
 * Abstract data-binding base for a SettingLayout row with a title and a subtitle TextView, all
 * fixed at construction, plus a SimpleViewModel slot that a concrete subclass fills through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mellalia.common.widgets.SettingLayout;
import app.base2.SimpleViewModel;

public abstract class BaseSettingBinding extends ViewDataBinding {

    public final SettingLayout settingLayout;

    public final TextView subtitleView;

    public final TextView titleView;

    protected SimpleViewModel viewModelHolder;

    /**
     * The views are passed as settingLayout, titleView and then subtitleView, which is not the
     * order the fields are declared in, so callers must follow this parameter order.
     */
    protected BaseSettingBinding(Object bindingComponent, View rootView, int localFieldCount,
            SettingLayout settingLayout, TextView titleView, TextView subtitleView) {
        super(bindingComponent, rootView, localFieldCount);
        this.settingLayout = settingLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(SimpleViewModel viewModel);
}
