package order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.account5.AccountCache;
import app.network2.ServerUrlHolder;
import backend.BackendServer;
import backend.OrderArea;
import backend.SceneArea;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import launch.Host;

/** The order, service and scene screens on the host, with the backend stand-in on a free port. */
final class OrderScreens {
    /** One backend for the run; each test gets a fresh user and points the app's client at it. */
    private static BackendServer shared;
    private static OrderArea orderArea;
    private static SceneArea sceneArea;

    final BackendServer backend;
    final OrderArea orders;
    final SceneArea scenes;
    final BackendServer.User user;
    final Host host = new Host();

    OrderScreens() throws Exception {
        if (shared == null) {
            shared = sharedBackend();
            for (BackendServer.Area area : shared.areas) {
                if (area instanceof OrderArea) orderArea = (OrderArea) area;
                if (area instanceof SceneArea) sceneArea = (SceneArea) area;
            }
            if (orderArea == null) shared.areas.add(orderArea = new OrderArea());
            if (sceneArea == null) shared.areas.add(sceneArea = new SceneArea());
        }
        backend = shared;
        orders = orderArea;
        scenes = sceneArea;
        sceneArea.actionSink = action -> true;
        Host.pointAtLocalServer(Host.dataDir());
        host.app();
        ServerUrlHolder.INSTANCE.setServerUrl("http://127.0.0.1:" + shared.port() + BackendServer.BASE);
        String account = "u" + System.nanoTime() + "@example.org";
        user = backend.addUser(account, BackendServer.md5("secret"));
        user.appKey = "key" + System.nanoTime();
        AccountCache.INSTANCE.setAppKey(user.appKey);
        installBindings();
        Host.registerRoutes();
        startRouterServices();
    }

    /**
     * ARouter's own services (the interceptor chain every non-green route goes through) are found
     * in the dex on a device; here they are registered and started by hand.
     */
    static void startRouterServices() throws Exception {
        Class<?> aRouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field interceptors = aRouter.getDeclaredField("interceptorService");
        interceptors.setAccessible(true);
        if (interceptors.get(null) != null) return;
        java.lang.reflect.Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                .getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
        register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        java.lang.reflect.Method afterInit = aRouter.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }

    /** Logs the app out again: AccountCache keeps the key in memory for the rest of the run. */
    void stop() {
        AccountCache.INSTANCE.clear();
    }

    /** The run's backend: the host's when it has one, else one started here on a free port. */
    private static BackendServer sharedBackend() throws Exception {
        try {
            return (BackendServer) Host.class.getMethod("backend").invoke(null);
        } catch (NoSuchMethodException noSharedOne) {
            BackendServer b = new BackendServer().start(0);
            System.setProperty("server.port", String.valueOf(b.port()));
            return b;
        }
    }

    Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent().setClassName(host.app(), screen.getName());
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        Activity a = host.start(intent);
        host.waitFor(800);
        return a;
    }

    /** The data binding of the screen's content fragment. */
    @SuppressWarnings("unchecked")
    <B extends ViewDataBinding> B content(int containerId) {
        Fragment fragment = ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(containerId);
        return (B) DataBindingUtil.getBinding(fragment.getView());
    }

    void tap(View v) throws Exception {
        host.tap(v);
        host.waitFor(800);
    }

    /** Taps the positive button of the showing message dialog. */
    void confirmDialog(String answer) throws Exception {
        tap(host.findText(answer));
    }

    String text(int id, Object... args) {
        return host.app().getString(id, args);
    }

    /** The user's orders on the stand-in (newest first). */
    @SuppressWarnings("unchecked")
    List<JsonObject> ordersOnServer() throws Exception {
        Field f = OrderArea.class.getDeclaredField("orders");
        f.setAccessible(true);
        Map<String, List<JsonObject>> all = (Map<String, List<JsonObject>>) f.get(orders);
        return all.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    /** Puts an order on the stand-in, as its create endpoint would, with the given status. */
    JsonObject addOrder(String id, int status) {
        return orders.addOrder(user, id, status);
    }

    JsonObject find(String id) throws Exception {
        for (JsonObject o : ordersOnServer()) if (o.get("order_id").getAsString().equals(id)) return o;
        return null;
    }

    /**
     * The app's binder mapper is built only when every binding it names compiles; until then the
     * tests hand DataBindingUtil the same layout-tag table, read from that mapper's source.
     */
    static void installBindings() throws Exception {
        Field field = DataBindingUtil.class.getDeclaredField("sMapper");
        field.setAccessible(true);
        MergedDataBinderMapper merged = (MergedDataBinderMapper) field.get(null);
        try {
            Class.forName("com.mellalia.purihome.DataBinderMapperImpl");
            return;
        } catch (ClassNotFoundException notBuilt) {
            // use the table below
        }
        String source = new String(Files.readAllBytes(Paths.get("src/main/java/com/mellalia/purihome/DataBinderMapperImpl.java")), StandardCharsets.UTF_8);
        Map<String, String> byTag = new HashMap<>();
        Matcher m = Pattern.compile("\"(layout/\\w+_0)\"\\.equals\\(tag\\)\\)\\s*\\{\\s*return new (\\w+)\\(").matcher(source);
        while (m.find()) byTag.put(m.group(1), "app.binding." + m.group(2));
        merged.addMapper(new DataBinderMapper() {
            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
                String cls = byTag.get(String.valueOf(view.getTag()));
                if (cls == null) return null;
                try {
                    return (ViewDataBinding) Class.forName(cls).getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(cls, e);
                }
            }

            @Override
            public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
                return null;
            }

            @Override
            public int getLayoutId(String tag) {
                return 0;
            }

            @Override
            public String convertBrIdToString(int id) {
                return null;
            }
        });
    }
}
