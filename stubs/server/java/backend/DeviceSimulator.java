package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Stand-in for the maker's devices (purifiers) on MQTT: each device connects to the broker with its
 * own Paho client, listens on down/{pid}/{did} and answers each {"id":n,"method":...} on
 * up/{pid}/{did} with the same id: get_properties gives its values, set_properties stores them and
 * then publishes {"method":"properties_changed","params":[{"siid","piid","value"}]}. Its state,
 * "online" or "offline" (also its last will), is kept on deviceState/{did}[/{sn}].
 */
public class DeviceSimulator {
    private final String brokerUri;
    private final Map<String, Device> devices = new ConcurrentHashMap<>();

    public DeviceSimulator(String brokerUri) {
        this.brokerUri = brokerUri;
    }

    /** One simulated device; its properties are keyed "siid_piid", as the app's cards name them. */
    public final class Device {
        public final String pid;
        public final String did;
        public final String model;
        public String name;
        public String sn = "";
        public String icon = "";
        public String appRoute = "/device/home";
        public String protocol = "mqtt_1.0";
        public int resourceId = 1;
        /** Set on the naming page: the installer and the inverter (its serial) the device is bound to. */
        public String installerId = "", supDeviceId = "";
        public boolean mqtt = true;
        public final Map<String, JsonElement> properties = new ConcurrentHashMap<>();
        /** Every request the device got, oldest first. */
        public final List<JsonObject> received = new CopyOnWriteArrayList<>();
        private MqttAsyncClient client;

        Device(String pid, String did, String model, String name) {
            this.pid = pid;
            this.did = did;
            this.model = model;
            this.name = name;
        }

        public String downTopic() {
            return "down/" + pid + "/" + did;
        }

        public String upTopic() {
            return "up/" + pid + "/" + did;
        }

        public String stateTopic() {
            return sn == null || sn.isEmpty() ? "deviceState/" + did : "deviceState/" + did + "/" + sn;
        }

        public boolean isOnline() {
            return client != null && client.isConnected();
        }

        public Device property(int siid, int piid, Object value) {
            properties.put(siid + "_" + piid, toJson(value));
            return this;
        }

        public JsonElement property(int siid, int piid) {
            return properties.get(siid + "_" + piid);
        }

        /** Connects, listens for commands and says "online". */
        public synchronized Device goOnline() throws MqttException {
            if (isOnline()) return this;
            client = new MqttAsyncClient(brokerUri, "device_" + did, new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setUserName(did);
            options.setPassword(pid.toCharArray());
            options.setWill(stateTopic(), "offline".getBytes(StandardCharsets.UTF_8), 0, true);
            client.connect(options).waitForCompletion(10_000);
            client.subscribe(downTopic(), 0, (topic, message) -> onCommand(message)).waitForCompletion(10_000);
            publish(stateTopic(), "online", true).waitForCompletion(10_000);
            return this;
        }

        /** Says "offline" and disconnects. */
        public synchronized void goOffline() throws MqttException {
            if (!isOnline()) return;
            publish(stateTopic(), "offline", true).waitForCompletion(10_000);
            client.disconnect().waitForCompletion(10_000);
            client.close();
            client = null;
        }

        /** A change made on the device itself (or over HTTP): stored, then reported on up/. */
        public void change(int siid, int piid, Object value) throws MqttException {
            property(siid, piid, value);
            JsonArray params = new JsonArray();
            params.add(item(siid, piid, property(siid, piid)));
            reportChanged(params);
        }

        private void onCommand(MqttMessage message) throws MqttException {
            JsonObject request;
            try {
                request = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                return;
            }
            received.add(request);
            if (!request.has("id")) return;
            String method = request.has("method") ? request.get("method").getAsString() : "";
            JsonArray params = request.has("params") && request.get("params").isJsonArray()
                    ? request.getAsJsonArray("params") : new JsonArray();
            JsonObject answer = new JsonObject();
            answer.add("id", request.get("id"));
            JsonArray result = new JsonArray();
            JsonArray changed = new JsonArray();
            switch (method) {
                case "get_properties":
                    for (JsonElement p : params) {
                        JsonObject asked = p.getAsJsonObject();
                        int siid = asked.get("siid").getAsInt(), piid = asked.get("piid").getAsInt();
                        JsonElement value = property(siid, piid);
                        JsonObject r = item(siid, piid, value);
                        r.addProperty("code", value == null ? -4003 : 0);
                        result.add(r);
                    }
                    answer.add("result", result);
                    break;
                case "set_properties":
                    for (JsonElement p : params) {
                        JsonObject set = p.getAsJsonObject();
                        int siid = set.get("siid").getAsInt(), piid = set.get("piid").getAsInt();
                        properties.put(siid + "_" + piid, set.get("value"));
                        JsonObject r = new JsonObject();
                        r.addProperty("siid", siid);
                        r.addProperty("piid", piid);
                        r.addProperty("code", 0);
                        result.add(r);
                        changed.add(item(siid, piid, set.get("value")));
                    }
                    answer.add("result", result);
                    break;
                default:
                    JsonObject error = new JsonObject();
                    error.addProperty("code", -4004);
                    error.addProperty("message", "unknown method: " + method);
                    answer.add("error", error);
            }
            publish(upTopic(), answer.toString(), false);
            if (changed.size() > 0) reportChanged(changed);
        }

        private void reportChanged(JsonArray params) throws MqttException {
            if (!isOnline()) return;
            JsonObject event = new JsonObject();
            event.addProperty("method", "properties_changed");
            event.add("params", params);
            publish(upTopic(), event.toString(), false);
        }

        /** Does not wait: it may run on Paho's callback thread, which completes the token. */
        private IMqttToken publish(String topic, String payload, boolean retained) throws MqttException {
            System.out.println("device " + did + ": " + topic + " <- " + payload);
            return client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 0, retained);
        }
    }

    /** A device that is not connected yet (set its properties, then goOnline()). */
    public Device add(String pid, String did, String model, String name) {
        Device device = new Device(pid, did, model, name);
        devices.put(did, device);
        return device;
    }

    /** Adds a device, connects it and lists it under the user's default group in the area. */
    public Device addFor(DeviceArea area, BackendServer.User user, String pid, String did, String model, String name)
            throws MqttException {
        Device device = add(pid, did, model, name);
        area.addDevice(user, device);
        return device.goOnline();
    }

    public Device device(String did) {
        return devices.get(did);
    }

    public void stop() {
        for (Device d : devices.values()) {
            try {
                d.goOffline();
            } catch (MqttException ignored) {
            }
        }
    }

    private static JsonObject item(int siid, int piid, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("siid", siid);
        o.addProperty("piid", piid);
        if (value != null) o.add("value", value);
        return o;
    }

    static JsonElement toJson(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        return new com.google.gson.Gson().toJsonTree(value);
    }
}
