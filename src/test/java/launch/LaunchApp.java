package launch;

import android.app.Activity;
import backend.BackendServer;
import android.content.Intent;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import java.io.File;
import java.nio.file.Files;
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
 * the stored state), user and password (accounts the backend knows, comma-separated; the first gets sample things), installers (accounts that are installers), state.dir, screenshot.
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
        // user may name more accounts, comma-separated; the first gets the sample things
        String[] users = System.getProperty("user", "").split(",");
        String user = users[0];
        backend.DeviceSimulator devices = new backend.DeviceSimulator(broker.uri());
        if (!user.isEmpty()) giveSampleData(backend.addUser(user, System.getProperty("password", "")), devices);
        // advert=true: the backend runs a start advert (its picture and its page on the service area)
        if (Boolean.getBoolean("advert")) backend.advert = Host.area(backend.ServiceArea.class).advert();
        for (int i = 1; i < users.length; i++) backend.addUser(users[i], System.getProperty("password", ""));
        // installers: the accounts that are installers (added with the same password when -Duser doesn't name them)
        for (String name : System.getProperty("installers", "").split(",")) {
            if (name.isEmpty()) continue;
            BackendServer.User installer = backend.users.get(name);
            (installer == null ? backend.addUser(name, System.getProperty("password", "")) : installer).installer = true;
        }

        Host host = new Host();
        ARouter.openLog();
        host.app();
        // Android keeps the application locales the app set from one start to the next
        Path locales = state.resolve("app_locales");
        if (Files.exists(locales)) {
            host.app().getSystemService(android.app.LocaleManager.class).setApplicationLocales(android.os.LocaleList.forLanguageTags(Files.readString(locales)));
            host.applyAppLocales();
        }
        // devices waiting to be paired, one per transport, near a phone on the Wi-Fi network "Home"
        backend.NearbyDevices nearby = new backend.NearbyDevices(Host.area(backend.DeviceArea.class), devices, "Home");
        if (!user.isEmpty()) {
            nearby.easyLink("purifier-b", "Purifier B").ble("heater-h1", "Water heater", "24:0A:C4:12:34:56", null)
                    .inverter("WiFi-AP0123abcd").accessPoint("tap-t1_dmiot_abcdef").ble("tap-t1", "Water tap", "24:0A:C4:AB:CD:EF", "tap-t1_dmiot_abcdef");
        }
        Host.registerRoutes();
        String route = System.getProperty("route", "");
        Activity activity;
        if (route.isEmpty()) {
            activity = host.startLauncher();
        } else {
            // the backend is new each start: a stored login signs in again first, as the splash's auto-login does
            new app.launch.LaunchViewModel(host.app()).checkAutoLogin();
            host.waitFor(1000);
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
        // a Flutter page draws nothing here (no Dart runs): the report names the page it was opened on
        if (host.top() != null && host.top().getIntent().hasExtra("extra_page_router")) System.out.println("FLUTTER PAGE: " + host.top().getIntent().getStringExtra("extra_page_router"));
        for (String t : host.visibleTexts()) System.out.println("TEXT: " + t);
        if (Host.lastToast() != null) System.out.println("TOAST: " + Host.lastToast());
        for (android.service.notification.StatusBarNotification shown : host.notifications()) {
            android.app.Notification n = shown.getNotification();
            System.out.println("NOTIFICATION: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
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
        Files.writeString(locales, host.app().getSystemService(android.app.LocaleManager.class).getApplicationLocales().toLanguageTags());
        backend.stop();
        nearby.stop();
        devices.stop();
        broker.stop();
    }

    /**
     * The user's sample things on the stand-ins: four products to add (EasyLink, BLE, inverter access point, Wi-Fi access point then BLE), an installer, two purifiers (online on the broker; one on,
     * TDS 42, one off), a manual scene that switches it off and an automatic one, a finished service task t1, a
     * complete order that carries it and an order on its way (parcel LP901).
     */
    private static void giveSampleData(BackendServer.User user, backend.DeviceSimulator devices) throws Exception {
        Host.area(backend.DeviceArea.class).addProduct("purifier-b", "Purifier B", 0, false);
        Host.area(backend.DeviceArea.class).addProduct("heater-h1", "Water Heater H1", 1, true);
        Host.area(backend.DeviceArea.class).addProduct("dm-inverter", "Inverter", 4, false);
        Host.area(backend.DeviceArea.class).addProduct("tap-t1", "Water Tap T1", 2, false);
        Host.area(backend.DeviceArea.class).installers.add(com.google.gson.JsonParser.parseString("{\"id\":\"i1\",\"name\":\"Max Water Service\"}"));
        backend.DeviceSimulator.Device purifier = devices.addFor(Host.area(backend.DeviceArea.class), user,
                "p1", "d1", "purifier-a", "Purifier").property(2, 1, 1).property(3, 1, 42).goOnline();
        devices.addFor(Host.area(backend.DeviceArea.class), user, "p1", "d2", "purifier-a", "Bedroom purifier")
                .property(2, 1, 0).property(3, 1, 17).goOnline();
        backend.SceneArea scenes = Host.area(backend.SceneArea.class);
        scenes.actionSink = action -> {
            try {
                purifier.change(2, 1, 0);
                return true;
            } catch (Exception e) {
                return false;
            }
        };
        com.google.gson.JsonArray then = com.google.gson.JsonParser.parseString(
                "[{\"type\":\"device\",\"name\":\"Off\",\"device_name\":\"Purifier\",\"group_name\":\"My home\"}]").getAsJsonArray();
        scenes.addScene(user, "manual", "Leaving home", then);
        scenes.addScene(user, "auto", "Night", then);
        Host.area(backend.OrderArea.class).tasks.put("t1", com.google.gson.JsonParser.parseString(
                "{\"icon\":\"\",\"realName\":\"Max\",\"taskStatus\":\"4\",\"telephone\":\"0800123\",\"taskRecords\":[{\"dealTime\":1765879200,"
                        + "\"dealType\":\"4\",\"dealerName\":\"Max\",\"describe\":\"Filter changed\",\"statusDesc\":\"Finished\"}]}").getAsJsonObject());
        Host.area(backend.OrderArea.class).addOrder(user, "900", 13).addProperty("taskId", "t1");
        Host.area(backend.OrderArea.class).addOrder(user, "901", 12).add("express", com.google.gson.JsonParser.parseString(
                "{\"courierNumber\":\"LP901\",\"records\":[{\"status\":\"Handed to the courier\",\"time\":\"2026-12-16 09:00\"}]}"));
    }
}
