/*
 * Runs MqttChannelHandler against a local MQTT broker and one simulated device. It checks that
 * get_properties and set_properties messages sent by Dart are published to the device, and that
 * the device's answers and property changes come back to Dart. start fills the app-wide MQTT
 * settings before any test resumes the manager; stop closes the manager, then the devices, then
 * the broker. The second test opens a Flutter page with no device and checks that it has no MQTT
 * handler, while its native channel still answers a QR scan the user backs out of. Replies and
 * events are read from the messages the DartExecutor recorded as sent.
 */
package app.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import app.location.AppInitializer;
import app.mqtt.IdGenerator;
import app.mqtt.MqttManager;
import backend.DeviceSimulator;
import backend.MqttBroker;
import com.mellalia.purihome.flutter.DHFlutterActivity;
import com.mellalia.purihome.model.net.Device;
import com.mellalia.purihome.module.other.qr.ScanCodeActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;
import java.util.List;
import java.util.function.BooleanSupplier;
import launch.Host;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** Dart's messages on the MQTT channel reach a device through the broker, and its answers come back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MqttChannelHandlerTest {
    /**
     * Dart sends JSON messages on this channel, and the handler's replies and events go out on it.
     */
    private static final String CHANNEL = "mellalia.flutter.io/mqtt_channel";
    private MqttBroker broker;
    private DeviceSimulator devices;

    @Before
    public void start() throws Exception {
        Host.pointAtLocalServer(Host.dataDir());
        Context app = new Host().app();
        // The broker's URI is read back and handed to the devices and settings, not fixed in the
        // test.
        broker = new MqttBroker().start(0);
        devices = new DeviceSimulator(broker.uri());
        // Product p1, device d1, with property (2,1) true and (3,1) 42; the get_properties
        // assertions expect exactly these values.
        devices.add("p1", "d1", "purifier-a", "Kitchen").property(2, 1, true).property(3, 1, 42).goOnline();

        // The host must be stored before IdGenerator derives the manager's host and client id from
        // the settings below.
        AppInitializer.INSTANCE.putString("mqtt_host", broker.uri());
        MqttManager.INSTANCE.setAppContext(app);
        MqttManager.INSTANCE.setHost(IdGenerator.INSTANCE.getHost());
        MqttManager.INSTANCE.setClientId(IdGenerator.INSTANCE.getClientId());
        MqttManager.INSTANCE.setUsername("app_user");
        MqttManager.INSTANCE.setPassword("key");
    }

    @After
    public void stop() {
        MqttManager.INSTANCE.close();
        devices.stop();
        broker.stop();
    }

    @Test
    public void aRequestFromDartIsAnsweredByTheDevice() throws Exception {
        FlutterEngine engine = new FlutterEngine(new Host().app());
        DartExecutor dart = engine.getDartExecutor();
        MqttChannelHandler handler = new MqttChannelHandler(new PlainHost());
        handler.attachEngine(engine);
        handler.registerCallback();
        // Resumed only after the handler registered its callback, so the device's answers reach
        // it.
        MqttManager.INSTANCE.resume();
        // Product p1 and id d1 match the simulated device, so requests go to topics it listens on.
        handler.updateDevice(new Intent().putExtra("extra_device_data", new Device("/device/home", "d1", "purifier-a", "Kitchen",
                "", "mqtt_1.0", "purifier", true, true, "p1", 1, false, "purifier-a", "purifier-a", null, "", "1", "", "")));

        dart.handleMessageFromDart(CHANNEL, JSONMessageCodec.INSTANCE.encodeMessage(
                new JSONObject("{\"method\":\"get_properties\",\"params\":[{\"siid\":2,\"piid\":1},{\"siid\":3,\"piid\":1}]}")), null);
        // Keeps running the main looper until a reply comes in, because the device answers on the
        // broker's threads.
        waitFor(() -> !replies(dart).isEmpty());
        JSONObject answer = new JSONObject((String) JSONMessageCodec.INSTANCE.decodeMessage(replies(dart).get(0).getMessage()));
        // The reply must carry the id of the request the device received.
        long id = devices.device("d1").received.get(0).get("id").getAsLong();
        assertEquals(id, answer.getLong("id"));
        JSONArray result = answer.getJSONArray("result");
        assertEquals(true, result.getJSONObject(0).get("value"));
        assertEquals(42, result.getJSONObject(1).getInt("value"));

        dart.handleMessageFromDart(CHANNEL, JSONMessageCodec.INSTANCE.encodeMessage(
                new JSONObject("{\"method\":\"set_properties\",\"params\":[{\"siid\":2,\"piid\":1,\"value\":false}]}")), null);
        // A set needs both its reply and the properties_changed event forwarded to Dart before the
        // checks run.
        waitFor(() -> replies(dart).size() == 2 && changes(dart) != null);
        // The second request's id is one more than the first.
        assertEquals(id + 1, new JSONObject((String) JSONMessageCodec.INSTANCE.decodeMessage(replies(dart).get(1).getMessage())).getLong("id"));
        JSONObject changed = changes(dart);
        assertEquals("up/p1/d1", changed.getString("topic"));
        assertEquals(false, changed.getJSONArray("params").getJSONObject(0).get("value"));
        // The simulated device now holds false for property (2,1).
        assertEquals(false, devices.device("d1").property(2, 1).getAsBoolean());
        handler.detach();
    }

    /** A page opened without a device loads no MQTT bridge, and Dart's scan call is answered when the user backs out of the scanner. */
    @Test
    public void aPageWithoutADeviceHasNoBridgeAndABackedOutScanIsAnswered() throws Exception {
        Host host = new Host();
        Host.registerRoutes();
        shadowOf(host.app()).grantPermissions(android.Manifest.permission.CAMERA);
        FlutterEngine engine = new FlutterEngine(host.app());
        // The page is started with a cached engine, so the test sees the same DartExecutor the
        // activity uses.
        FlutterEngineCache.getInstance().put("page", engine);
        host.start(new Intent().setClassName(host.app(), DHFlutterActivity.class.getName()).putExtra("cached_engine_id", "page"));
        DartExecutor dart = engine.getDartExecutor();
        // Without a device extra, no handler is registered on the MQTT channel.
        assertFalse(dart.hasMessageHandler(CHANNEL));

        String nativeChannel = "mellalia.flutter.io/native_channel";
        dart.handleMessageFromDart(nativeChannel, StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("navigator.qr_scan", null)), null);
        host.settle();
        assertEquals(ScanCodeActivity.class, host.top().getClass());
        host.back();
        assertEquals(DHFlutterActivity.class, host.top().getClass());
        // Backing out of the scanner still sends exactly one reply to Dart's qr_scan call.
        assertEquals(1, dart.getSent(nativeChannel).stream().filter(s -> s.isReply).count());
        // Removed so a later test in this JVM does not find the cached engine.
        FlutterEngineCache.getInstance().remove("page");
    }

    private static List<DartExecutor.Sent> replies(DartExecutor dart) {
        // Only replies to Dart's calls, in the order they were sent.
        return dart.getSent(CHANNEL).stream().filter(s -> s.isReply).toList();
    }

    /** The properties_changed event the handler forwarded to Dart, or null. */
    private static JSONObject changes(DartExecutor dart) {
        // Skips replies, and skips sent messages that do not decode to a JSON object. Returns the
        // first one whose method is properties_changed.
        for (DartExecutor.Sent s : dart.getSent(CHANNEL)) {
            if (s.isReply) continue;
            try {
                JSONObject event = new JSONObject((String) JSONMessageCodec.INSTANCE.decodeMessage(s.getMessage()));
                if ("properties_changed".equals(event.optString("method"))) return event;
            } catch (org.json.JSONException ignored) {
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to 10 seconds, running the main looper each time so callbacks posted to it
        // take effect.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // Checks once more after the deadline, so a late success still passes and a failure reads
        // timed out.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The Flutter page's side the handler needs when no activity is shown. */
    private static final class PlainHost implements FlutterActivityHost {
        /**
         * Every getter returns null and onMethodCall does nothing, so the handler runs here with
         * no activity, context or channels.
         */
        @Override
        public Activity getActivity() {
            return null;
        }

        @Override
        public Context getContext() {
            return null;
        }

        @Override
        public MethodChannel getMethodChannel() {
            return null;
        }

        @Override
        public BasicMessageChannel<Object> getBasicMessageChannel() {
            return null;
        }

        @Override
        public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        }
    }
}
