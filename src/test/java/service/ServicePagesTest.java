/*
 * Checks, for two service screens, which JavaScript bridge each puts on its web view under
 * DMNewAirApp_Android and where an OPEN_WEBVIEW message sent through that bridge leads. From the
 * orders screen, a detail URL starts ServiceOrderDetailActivity, which loads that URL with a
 * ServiceOrderBridge of its own. From the questions screen, an order-list URL leaves the screen in
 * place, while a detail URL opens the detail screen.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.webbridge.ServiceOrderBridge;
import app.webbridge2.ServiceWebBridge;
import com.mellalia.purihome.module.service.detail.ServiceOrderDetailActivity;
import com.mellalia.purihome.module.service.order.ServiceOrderActivity;
import com.mellalia.purihome.module.service.question.ServiceQuestionsActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import serviceorder.OrderJsBridge;

/** J9: the service orders page and top questions open a service order's detail page, each with its bridge. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ServicePagesTest {
    @Test
    public void serviceOrdersOpenTheirDetail() throws Exception {
        ServiceScreens s = new ServiceScreens();
        s.openPage(ServiceOrderActivity.class, "serve/order");
        // The orders screen carries an OrderJsBridge; after navigation the detail screen carries a
        // different bridge class, checked below.
        assertTrue(shadowOf(s.webView()).getJavascriptInterface("DMNewAirApp_Android") instanceof OrderJsBridge);
        String detail = s.service.origin() + "/app/v3/service/serve/detail?id=7";
        s.pageSends("OPEN_WEBVIEW", new JSONObject().put("url", detail).put("title", "Service order"));
        assertTrue(String.valueOf(s.host.top()), s.host.top() instanceof ServiceOrderDetailActivity);
        // The detail screen loads exactly the URL from the message, query id=7 included.
        assertEquals(detail, shadowOf(s.webView()).getLastLoadedUrl());
        assertTrue(shadowOf(s.webView()).getJavascriptInterface("DMNewAirApp_Android") instanceof ServiceOrderBridge);
        s.stop();
    }

    @Test
    public void topQuestionsOpenAServiceOrder() throws Exception {
        ServiceScreens s = new ServiceScreens();
        s.openPage(ServiceQuestionsActivity.class, "myCustomService/myCustomService");
        assertTrue(shadowOf(s.webView()).getJavascriptInterface("DMNewAirApp_Android") instanceof ServiceWebBridge);
        // Another page stays where it is.
        s.pageSends("OPEN_WEBVIEW", new JSONObject().put("url", s.service.origin() + "/app/v3/service/serve/order"));
        // Still on the questions screen: the serve/order URL starts nothing new, unlike
        // serve/detail below.
        assertTrue(s.host.top() instanceof ServiceQuestionsActivity);
        // No title this time, so data carries only the url.
        s.pageSends("OPEN_WEBVIEW", new JSONObject().put("url", s.service.origin() + "/app/v3/service/serve/detail?id=7"));
        assertTrue(String.valueOf(s.host.top()), s.host.top() instanceof ServiceOrderDetailActivity);
        // Clears the app key so the next test starts without a signed-in key.
        s.stop();
    }
}
