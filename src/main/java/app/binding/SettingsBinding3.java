/*
 * Abstract data-binding base for a settings page with six SettingLayout rows, two LinearLayouts
 * and a title TextView, all fixed at construction. It also has a protected MineViewModel field
 * whose setter is abstract. UserSettingsBinding extends it and wires each row to a view model
 * action.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellalia.common.widgets.SettingLayout;

import mine.MineViewModel;

public abstract class SettingsBinding3 extends ViewDataBinding {

    public final LinearLayout container;

    public final LinearLayout extraContainer;

    /**
     * Common settings items
     * */
    public final SettingLayout settingA, settingB, settingC, settingD, settingE, settingF;

    /**
     * Title
     * */
    public final TextView titleView;

    /**
     * Bind viewModel
     * */
    protected MineViewModel viewModel;

    public abstract void setViewModel(@androidx.annotation.Nullable MineViewModel viewModel);

    /**
     * Parameter order differs from field order: extraContainer follows settingF, just before
     * titleView. Subclasses must pass views in this order, since swapping two same-typed arguments
     * still compiles.
     */
    protected SettingsBinding3(Object _bindingComponent,
                               View _root,
                               int _localFieldCount,
                               LinearLayout container,
                               SettingLayout settingA,
                               SettingLayout settingB,
                               SettingLayout settingC,
                               SettingLayout settingD,
                               SettingLayout settingE,
                               SettingLayout settingF,
                               LinearLayout extraContainer,
                               TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.settingA = settingA;
        this.settingB = settingB;
        this.settingC = settingC;
        this.settingD = settingD;
        this.settingE = settingE;
        this.settingF = settingF;
        this.extraContainer = extraContainer;
        this.titleView = titleView;
    }
}
