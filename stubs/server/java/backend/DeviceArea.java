package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * The backend's device endpoints that the home screen calls, over each user's devices and groups
 * kept in memory: device/list, product/support/list, device/getspec, device/route and
 * control/product/{pid}/device/{did}. Devices come from a DeviceSimulator (addDevice).
 * Register with server.areas.add(area).
 */
public class DeviceArea implements BackendServer.Area {
    /** One group of a user's devices, in order. */
    public static final class Group {
        public final String id;
        public String name;
        public final boolean isDefault;
        public final List<DeviceSimulator.Device> devices = new ArrayList<>();

        Group(String id, String name, boolean isDefault) {
            this.id = id;
            this.name = name;
            this.isDefault = isDefault;
        }
    }

    private final Map<String, Map<String, Group>> groupsByUser = new ConcurrentHashMap<>();

    /** The user's groups, the default one ("My home") first. */
    public synchronized Map<String, Group> groups(BackendServer.User user) {
        return groupsByUser.computeIfAbsent(user.userId, id -> {
            Map<String, Group> groups = new LinkedHashMap<>();
            groups.put("g_" + id, new Group("g_" + id, "My home", true));
            return groups;
        });
    }

    public synchronized void addDevice(BackendServer.User user, DeviceSimulator.Device device) {
        groups(user).values().iterator().next().devices.add(device);
    }

    @Override
    public Object handle(BackendServer server, BackendServer.Call c) {
        if (c.is("GET", "device", "list")) return deviceList(server.user(c));
        if (c.is("GET", "product", "support", "list")) return products(server.user(c));
        if (c.is("GET", "device", "getspec")) return specs(server.user(c));
        if (c.is("POST", "device", "route")) {
            server.user(c);
            JsonArray menus = new JsonArray();
            if (c.body.has("body") && c.body.get("body").isJsonArray()) {
                for (JsonElement key : c.body.getAsJsonArray("body")) {
                    JsonObject menu = new JsonObject();
                    menu.add("menuKey", key);
                    menus.add(menu);
                }
            }
            return menus;
        }
        if (c.is("POST", "control", "product", "*", "device", "*")) return control(server.user(c), c.path[2], c.path[4], c.body);
        return null;
    }

    private synchronized JsonObject deviceList(BackendServer.User user) {
        JsonArray list = new JsonArray();
        for (Group g : groups(user).values()) {
            JsonObject group = new JsonObject();
            group.addProperty("default_group", g.isDefault);
            group.addProperty("group_id", g.id);
            group.addProperty("group_name", g.name);
            JsonArray devices = new JsonArray();
            for (DeviceSimulator.Device d : g.devices) devices.add(device(d));
            group.add("device_list", devices);
            list.add(group);
        }
        JsonObject data = new JsonObject();
        data.add("devices", list);
        return data;
    }

    static JsonObject device(DeviceSimulator.Device d) {
        JsonObject o = new JsonObject();
        o.addProperty("product_id", d.pid);
        o.addProperty("device_id", d.did);
        o.addProperty("device_model", d.model);
        o.addProperty("device_name", d.name);
        o.addProperty("device_icon", d.icon);
        o.addProperty("device_protocol", d.protocol);
        o.addProperty("device_type", "purifier");
        o.addProperty("is_online", d.isOnline());
        o.addProperty("is_mqtt", d.mqtt);
        o.addProperty("app_route", d.appRoute);
        o.addProperty("resource_id", d.resourceId);
        o.addProperty("card_id", d.model);
        o.addProperty("product_name", d.model);
        o.addProperty("share", false);
        o.addProperty("sn", d.sn);
        o.addProperty("state", d.isOnline() ? "1" : "0");
        o.addProperty("mcu_version", "1.0.0");
        o.addProperty("comm_version", "1.0.0");
        return o;
    }

    /** The products of the user's devices (one entry per model). */
    private synchronized JsonObject products(BackendServer.User user) {
        Map<String, JsonObject> byModel = new LinkedHashMap<>();
        for (Group g : groups(user).values()) {
            for (DeviceSimulator.Device d : g.devices) {
                JsonObject p = new JsonObject();
                p.addProperty("product_icon", d.icon);
                p.addProperty("product_model", d.model);
                p.addProperty("product_name", d.model);
                p.addProperty("product_type", d.model);
                p.addProperty("wifimodule", 2);
                p.addProperty("sup_dms", 0);
                p.addProperty("need_scan", false);
                p.addProperty("product_protocol", d.protocol);
                byModel.put(d.model, p);
            }
        }
        JsonArray list = new JsonArray();
        byModel.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("product_list", list);
        return data;
    }

    /** {"<model>":["siid_piid", ...]}: the properties each model has. */
    private synchronized JsonObject specs(BackendServer.User user) {
        JsonObject data = new JsonObject();
        for (Group g : groups(user).values()) {
            for (DeviceSimulator.Device d : g.devices) {
                JsonArray keys = new JsonArray();
                d.properties.keySet().stream().sorted().forEach(keys::add);
                data.add(d.model, keys);
            }
        }
        return data;
    }

    /** {"action":4,"resource_id","version","data":{"siid_piid":value,...}}: sets the values on the device. */
    private synchronized JsonObject control(BackendServer.User user, String pid, String did, JsonObject body) {
        DeviceSimulator.Device device = null;
        for (Group g : groups(user).values()) {
            for (DeviceSimulator.Device d : g.devices) if (d.pid.equals(pid) && d.did.equals(did)) device = d;
        }
        if (device == null) throw new BackendServer.ApiError(3300, "device does not exist");
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            String[] key = e.getKey().split("_");
            if (key.length != 2) continue;
            try {
                int siid = Integer.parseInt(key[0]), piid = Integer.parseInt(key[1]);
                if (device.isOnline()) device.change(siid, piid, e.getValue()); else device.property(siid, piid, e.getValue());
            } catch (NumberFormatException | MqttException ignored) {
            }
        }
        return new JsonObject();
    }
}
