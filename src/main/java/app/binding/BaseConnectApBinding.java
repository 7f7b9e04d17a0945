package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.devicelink.WifiLinkViewModel;

/**
 * Abstract base of the "join the device's access point" page: the SSID/MAC text, the tip and the
 * confirm button. A subclass binds a WifiLinkViewModel through setViewModel.
 */
public abstract class BaseConnectApBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView ssidMacView;
    public final TextView tipView;
    protected WifiLinkViewModel mViewModel;

    protected BaseConnectApBinding(Object bindingComponent, View root, int localFieldCount,
                                   Button confirmButton, TextView ssidMacView, TextView tipView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.ssidMacView = ssidMacView;
        this.tipView = tipView;
    }

    public WifiLinkViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(WifiLinkViewModel viewModel);
}
