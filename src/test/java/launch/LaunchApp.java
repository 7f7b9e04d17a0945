package launch;

import android.app.Activity;
import backend.BackendServer;
import android.content.Intent;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * Not a test (surefire doesn't pick its name): the start command runs it through {@link Launcher}.
 * It starts the backend stand-in (server.port) and the MQTT broker (mqtt.port) on 127.0.0.1 first. Properties: route (a route to
 * open instead of the launcher), steps (';'-separated, see {@link Host#step}), reset (true: forget
 * the stored state), user and password (an account the backend knows), state.dir, screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Path state = Paths.get(System.getProperty("state.dir", "target/app-state"));
        Path dataDir = Host.dataDir();
        if (Boolean.parseBoolean(System.getProperty("reset", "false"))) Host.deleteState(state);
        Host.copyState(state, dataDir);
        Host.pointAtLocalServer(dataDir);

        BackendServer backend = Host.backend();
        // the MQTT broker on 127.0.0.1: the app's default broker is the server region's host, port 1883
        backend.MqttBroker broker = new backend.MqttBroker().start(Integer.getInteger("mqtt.port", 1883));
        String user = System.getProperty("user", "");
        if (!user.isEmpty()) backend.addUser(user, System.getProperty("password", ""));

        Host host = new Host();
        ARouter.openLog();
        host.app();
        Host.registerRoutes();
        String route = System.getProperty("route", "");
        Activity activity;
        if (route.isEmpty()) {
            activity = host.startLauncher();
        } else {
            Postcard postcard = ARouter.getInstance().build(route);
            LogisticsCenter.completion(postcard);
            activity = host.start(new Intent(host.app(), postcard.getDestination()).putExtras(postcard.getExtras()));
        }
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) host.step(step.trim());
        }
        host.waitFor(300);

        System.out.println("DATA DIR: " + host.app().getDataDir() + (host.app().getDataDir().toPath().equals(dataDir) ? "" : " (state not restored: " + dataDir + ")"));
        System.out.println("TOP ACTIVITY: " + (host.top() == null ? "none (the app has left)" : host.top().getClass().getName()));
        for (String t : host.visibleTexts()) System.out.println("TEXT: " + t);
        if (Host.lastToast() != null) System.out.println("TOAST: " + Host.lastToast());
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains("There is no route match the path") && !item.msg.contains("[/arouter/")) {
                System.out.println("ROUTE NOT BUILT YET: " + item.msg);
            }
        }
        if (host.top() != null) {
            File png = host.screenshot(new File(System.getProperty("screenshot", "target/screenshots/launch.png")));
            System.out.println("SCREENSHOT: " + png.getAbsolutePath());
        }
        Host.copyState(host.app().getDataDir().toPath(), state);
        backend.stop();
        broker.stop();
    }
}
