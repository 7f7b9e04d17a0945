/*
 * Opens a page through the shared WebActivity setup, then adds a ServiceWebBridge to the web
 * view's JavaScript under the global name DMNewAirApp_Android.
 */
package com.mellalia.purihome.module.service.question;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mellalia.purihome.module.webview.WebActivity;

import app.webbridge2.ServiceWebBridge;

@Route(path = "/service/topQuestions")
public final class ServiceQuestionsActivity extends WebActivity {

    @Override
    public void init() {
        super.init();
        // The name matches the one used by the order detail screen, but the object here is a
        // ServiceWebBridge from a different package.
        getBinding().webView.getWebView().addJavascriptInterface(
                new ServiceWebBridge(this),
                "DMNewAirApp_Android"
        );
    }

}
