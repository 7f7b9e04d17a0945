/*
 * Holds the views of the Wi-Fi credentials layout as public final fields, which the constructor
 * fills from the views a subclass supplies. It also keeps the current WifiConnectViewModel for the
 * subclass to bind. Screens reach the inputs, buttons and layouts directly through these fields.
 * Binding the view model's data is left to the subclass's setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.wifisetup.WifiConnectViewModel;

/**
 * Abstract base of the Wi-Fi credentials page. A subclass binds a WifiConnectViewModel through
 * setViewModel.
 */
public abstract class WifiBaseBinding extends ViewDataBinding {
    public final Button connectButton;
    public final EditText passwordInput;
    public final EditText ssidInput;
    public final ImageView guideImage;
    public final ImageView arrowView;
    /**
     * Typed as a plain View, so only View methods are available here without a cast.
     */
    public final View popupAnchor;
    public final LinearLayout wifiLayout;
    public final LinearLayout directLinkLayout;
    public final LinearLayout normalLayout;
    public final ProgressBar progressBar;
    public final CheckBox passwordCheckBox;
    public final RelativeLayout ssidContainer;
    public final TextView messageView;
    public final TextView noticeView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView ssidErrorView;
    /**
     * Null until a subclass's setViewModel stores a model; getViewModel returns it as it is.
     */
    protected WifiConnectViewModel mViewModel;

    protected WifiBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              Button connectButton, EditText passwordInput, EditText ssidInput,
                              ImageView guideImage, ImageView arrowView, View popupAnchor,
                              LinearLayout wifiLayout, LinearLayout directLinkLayout,
                              LinearLayout normalLayout, ProgressBar progressBar,
                              CheckBox passwordCheckBox, RelativeLayout ssidContainer,
                              TextView messageView, TextView noticeView, TextView subtitleView,
                              TextView titleView, TextView ssidErrorView) {
        // localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(bindingComponent, root, localFieldCount);
        // The views are stored exactly as passed, with no null checks, so a null argument leaves
        // that field null.
        this.connectButton = connectButton;
        this.passwordInput = passwordInput;
        this.ssidInput = ssidInput;
        this.guideImage = guideImage;
        this.arrowView = arrowView;
        this.popupAnchor = popupAnchor;
        this.wifiLayout = wifiLayout;
        this.directLinkLayout = directLinkLayout;
        this.normalLayout = normalLayout;
        this.progressBar = progressBar;
        this.passwordCheckBox = passwordCheckBox;
        this.ssidContainer = ssidContainer;
        this.messageView = messageView;
        this.noticeView = noticeView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.ssidErrorView = ssidErrorView;
    }

    public WifiConnectViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the concrete binding, which decides how the model's data reaches these views.
     */
    public abstract void setViewModel(WifiConnectViewModel viewModel);
}
