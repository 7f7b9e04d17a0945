/*
 * Opens a page through the shared WebActivity setup, then adds a ServiceOrderBridge to the web
 * view's JavaScript under the global name DMNewAirApp_Android.
 */
package com.mellalia.purihome.module.service.detail;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mellalia.purihome.module.webview.WebActivity;

import app.webbridge.ServiceOrderBridge;

@Route(path = "/service/serviceOrderDetail")
public final class ServiceOrderDetailActivity extends WebActivity {

    @Override
    public void init() {
        super.init();
        // Scripts in pages loaded into this view reach the bridge's exposed methods through that
        // global name.
        getBinding().webView.getWebView().addJavascriptInterface(
                new ServiceOrderBridge(this),
                "DMNewAirApp_Android"
        );
    }

}
