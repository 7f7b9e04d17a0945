package service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import androidx.preference.PreferenceManager;
import app.account5.AccountCache;
import app.network2.ServerUrlHolder;
import backend.BackendServer;
import backend.OrderArea;
import backend.ServiceArea;
import com.mellalia.purihome.model.Web;
import java.lang.reflect.Method;
import launch.Host;
import org.json.JSONObject;

/** The after-sales screens on the host, with the backend and the service pages on free ports. */
final class ServiceScreens {
    final BackendServer backend;
    final OrderArea orders;
    final ServiceArea service;
    final BackendServer.User user;
    final Host host = new Host();

    ServiceScreens() throws Exception {
        Host.pointAtLocalServer(Host.dataDir());
        host.app();
        backend = Host.backend();
        OrderArea o = null;
        ServiceArea svc = null;
        for (BackendServer.Area area : backend.areas) {
            if (area instanceof OrderArea) o = (OrderArea) area;
            if (area instanceof ServiceArea) svc = (ServiceArea) area;
        }
        if (svc == null) backend.areas.add(svc = new ServiceArea().start(backend, 0));
        orders = o;
        service = svc;
        ServerUrlHolder.INSTANCE.setServerUrl("http://127.0.0.1:" + backend.port() + BackendServer.BASE);
        pointOssAt(host.app());
        user = backend.addUser("u" + System.nanoTime() + "@example.org", "secret");
        user.appKey = "key" + System.nanoTime();
        AccountCache.INSTANCE.setAppKey(user.appKey);
        Host.registerRoutes();
    }

    /** The "oss_endpoint" setting, in the settings of the given context. */
    void pointOssAt(android.content.Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("oss_endpoint", service.origin()).commit();
    }

    /** Opens a service web screen on one of the stand-in's pages, as the service tab does. */
    Activity openPage(Class<? extends Activity> screen, String page) throws Exception {
        Intent intent = new Intent().setClassName(host.app(), screen.getName())
                .putExtra("web_extra", new Web("Service", service.origin() + ServiceArea.PAGES + page));
        Activity a = host.start(intent);
        host.waitFor(500);
        return a;
    }

    WebView webView() {
        return Host.webView(host.top().getWindow().getDecorView());
    }

    /** What the page's script does: a message to the bridge the screen put on its web view. */
    void pageSends(String type, JSONObject data) throws Exception {
        Object bridge = shadowOf(webView()).getJavascriptInterface("DMNewAirApp_Android");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        JSONObject message = new JSONObject().put("type", type);
        if (data != null) message.put("data", data);
        post.invoke(bridge, message.toString());
        host.waitFor(500);
    }

    void stop() {
        AccountCache.INSTANCE.clear();
    }
}
