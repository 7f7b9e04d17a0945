/*
 * Runs the home screen's device tab against three local parts: the shared backend, a local MQTT
 * broker, and a DeviceSimulator that publishes one device, "d1". HomeArea and DeviceArea are
 * placed at the front of the backend's areas and removed again after each test. MqttManager is
 * closed and reconfigured for the broker before each test. The card-style cache is emptied and
 * reloaded so the device's card has its style. Waits poll through waitUntil, which gives up after
 * 10 s.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import app.account5.AccountCache;
import app.location.AppInitializer;
import app.mqtt.IdGenerator;
import app.mqtt.MqttManager;
import app.network2.ServerUrlHolder;
import backend.BackendServer;
import backend.DeviceArea;
import backend.DeviceSimulator;
import backend.HomeArea;
import backend.MqttBroker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mellalia.purihome.model.net.Login;
import com.mellalia.purihome.module.home.HomeActivity;
import com.mellalia.purihome.utils.CardConfigCache;
import java.util.List;
import java.util.function.BooleanSupplier;
import launch.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The device tab: a simulated device with its card values, live over MQTT, controlled from its card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class HomeDeviceListTest {
    private final Host host = new Host();
    /**
     * Each test builds its own DeviceArea, so no device carries over between tests.
     */
    private final DeviceArea deviceArea = new DeviceArea();
    private BackendServer backend;
    private List<BackendServer.Area> areas;
    private MqttBroker broker;
    private DeviceSimulator devices;

    @Before
    public void start() throws Exception {
        Host.pointAtLocalServer(Host.dataDir());
        backend = Host.backend();
        // Started on port 0. Its URI is read back through uri().
        broker = new MqttBroker().start(0);
        devices = new DeviceSimulator(broker.uri());
        areas = List.of(new HomeArea(deviceArea), deviceArea);
        // Inserted at the front, ahead of the areas already on the shared backend, and removed
        // again in stop().
        backend.areas.addAll(0, areas);
        Application app = host.app();
        ServerUrlHolder.INSTANCE.setServerUrl("http://127.0.0.1:" + backend.port() + BackendServer.BASE);
        BackendServer.User user = backend.addUser("home@example.test", "secret1");
        user.appKey = "k-home";
        // A saved login with the user's app key and id makes the app start as this user.
        AccountCache.INSTANCE.saveLogin(new Gson().fromJson("{\"app_key\":\"k-home\",\"user_id\":\"" + user.userId
                + "\",\"dmPhone\":\"\",\"dmWebsite\":\"\",\"majordomo_phone\":[]}", Login.class));
        // The device comes online with two values, 1 and 42. The tests look for both on its card.
        devices.addFor(deviceArea, user, "p1", "d1", "purifier-a", "Kitchen").property(2, 1, 1).property(3, 1, 42).goOnline();

        AppInitializer.INSTANCE.putString("mqtt_host", broker.uri());
        AppInitializer.INSTANCE.putBoolean("home_location_request", false);
        // Drops any client from an earlier test before the manager is pointed at this broker.
        MqttManager.INSTANCE.close();
        MqttManager.INSTANCE.setAppContext(app);
        MqttManager.INSTANCE.setHost(IdGenerator.INSTANCE.getHost());
        MqttManager.INSTANCE.setClientId(IdGenerator.INSTANCE.getClientId());
        MqttManager.INSTANCE.setUsername("app_user");
        MqttManager.INSTANCE.setPassword("key");
        // Granted so the home screen opens without a notification prompt.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Host.registerRoutes();
        // After login the app has the card styles (App loads them at start).
        // (an earlier test's styles may be cached: the cache only loads while empty)
        java.lang.reflect.Field cached = CardConfigCache.class.getDeclaredField("cardConfigs");
        // The field is private, so reflection is used to clear it.
        cached.setAccessible(true);
        ((java.util.Map<?, ?>) cached.get(null)).clear();
        CardConfigCache.INSTANCE.loadCardConfigs();
        // Loading runs in the background, so the test waits until the style for "purifier-a" is
        // there.
        waitUntil(() -> CardConfigCache.INSTANCE.getCardConfig("purifier-a") != null);
    }

    @After
    public void stop() {
        // The MQTT client is closed before the broker stops, and the areas are removed after.
        MqttManager.INSTANCE.close();
        devices.stop();
        broker.stop();
        backend.areas.removeAll(areas);
        AccountCache.INSTANCE.clear();
    }

    @Test
    public void theDeviceShowsOnlineWithItsValuesAndFollowsTheDevice() throws Exception {
        host.start(new Intent(host.app(), HomeActivity.class));
        // "42" showing means the list and the device's values have loaded.
        waitUntil(() -> host.visibleTexts().contains("42"));
        assertTrue(host.visibleTexts().contains("Kitchen"));
        // Alpha 1 means the card is drawn fully opaque.
        assertEquals(1f, ((View) host.findText("Kitchen").getParent()).getAlpha(), 0f);

        // The app subscribes to the device once the list has come; until then a change is missed.
        long end = System.currentTimeMillis() + 10_000;
        while (!host.visibleTexts().contains("17") && System.currentTimeMillis() < end) {
            // Each pass republishes the value as 17 until the screen shows it, 500 ms apart.
            devices.device("d1").change(3, 1, 17);
            host.waitFor(500);
        }
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("17"));

        // The tap goes to the parent of the "1" value, which sends the change for that property.
        host.tap((View) host.findText("1").getParent());
        // The simulator records the value 0 once the app's command arrives.
        waitUntil(() -> devices.device("d1").property(2, 1).getAsInt() == 0);
        JsonObject command = devices.device("d1").received.get(0);
        assertEquals("set_properties", command.get("method").getAsString());
        // The card follows the device's new value.
        waitUntil(() -> host.visibleTexts().contains("0"));
    }

    @Test
    public void holdingACardEditsTheDevicesAndHomeShowsTheNewName() throws Exception {
        host.start(new Intent(host.app(), HomeActivity.class));
        waitUntil(() -> host.visibleTexts().contains("Kitchen"));
        // A long press on the card opens the device edit screen.
        host.hold(host.findText("Kitchen"));
        host.waitFor(500);
        assertTrue(String.valueOf(host.top()), host.top() instanceof com.mellalia.purihome.module.device.edit.EditDeviceActivity);
        host.tap(host.findText("Kitchen"));
        // The first field in the rename dialog takes the new name.
        host.field(0, "Galley");
        host.tap(host.findText(host.app().getString(com.mellalia.purihome.R.string.ok)));
        host.waitFor(500);
        // Going back to home must show the new name without a manual refresh.
        host.back();
        waitUntil(() -> host.visibleTexts().contains("Galley"));
    }

    /**
     * Checks every 100 ms for up to 10 s. On timeout the error lists the texts on screen.
     */
    private void waitUntil(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; showing " + host.visibleTexts());
            host.waitFor(100);
        }
    }
}
