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
 * The backend's device endpoints, over each user's devices and groups kept in memory: the home
 * screen's device/list, product/support/list, device/getspec, device/route and
 * control/product/{pid}/device/{did}; editing (device/delete, device/rename, group/*); sharing
 * (device/share/...); adding (device/deviceinfo/sn/{sn}, tool/mark,
 * tool/mark/{mark}, device/simpleinfo/..., device/rename/bind). Devices come from a
 * DeviceSimulator (addDevice); a paired device becomes the user's once it signs in with its mark
 * (signIn). Register with server.areas.add(area).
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
    /** Products anyone can add, besides the models of the user's devices (product/support/list). */
    public final List<JsonObject> catalogue = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Serial number -> product model, for device/deviceinfo/sn/{sn}. */
    public final Map<String, String> serials = new ConcurrentHashMap<>();
    /** Marks handed out by tool/mark: mark -> [user, group id]; signed-in devices by mark. */
    private final Map<String, Object[]> marks = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, DeviceSimulator.Device> signedIn = new ConcurrentHashMap<>();
    private int nextGroup = 1;
    /** The installers the naming page offers: [{"id","name"}]. */
    public final JsonArray installers = new JsonArray();

    /** A product of the catalogue, as product/support/list gives it. */
    public JsonObject addProduct(String model, String name, int wifiModule, boolean needScan) {
        JsonObject p = new JsonObject();
        p.addProperty("product_icon", "");
        p.addProperty("product_model", model);
        p.addProperty("product_name", name);
        p.addProperty("product_type", model);
        p.addProperty("wifimodule", wifiModule);
        p.addProperty("sup_dms", 0);
        p.addProperty("need_scan", needScan);
        p.addProperty("product_protocol", "mqtt_1.0");
        catalogue.add(p);
        return p;
    }

    /** The marks tool/mark handed out, oldest first. */
    public List<String> marks() {
        synchronized (marks) {
            return new ArrayList<>(marks.keySet());
        }
    }

    /** A paired device signs in with its mark: it joins the group the mark was asked for. */
    public synchronized void signIn(String mark, DeviceSimulator.Device device) {
        Object[] owner = marks.get(mark);
        if (owner == null) throw new IllegalArgumentException("unknown mark " + mark);
        Map<String, Group> groups = groups((BackendServer.User) owner[0]);
        Group group = groups.getOrDefault((String) owner[1], groups.values().iterator().next());
        group.devices.add(device);
        signedIn.put(mark, device);
    }

    /** The user's device with these ids, or null. */
    public synchronized DeviceSimulator.Device find(BackendServer.User user, String pid, String did) {
        for (Group g : groups(user).values()) {
            for (DeviceSimulator.Device d : g.devices) if (d.pid.equals(pid) && d.did.equals(did)) return d;
        }
        return null;
    }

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

    /** The app menus an installer has. */
    public static final java.util.Set<String> INSTALLER_MENUS = java.util.Set.of(
            "routes.client.clientTitle", "routes.powerStation.operation.addStation", "routes.role.privilege.station");

    @Override
    public Object handle(BackendServer server, BackendServer.Call c) {
        if (c.is("GET", "device", "list")) return deviceList(server.user(c));
        if (c.is("GET", "product", "support", "list")) return products(server.user(c));
        if (c.is("GET", "device", "getspec")) return specs(server.user(c));
        if (c.is("POST", "device", "route")) {
            // the menu keys asked for that the account has: an installer (type 1) has the installer's menus
            boolean installer = server.user(c).installer && "1".equals(c.query.get("type"));
            JsonArray menus = new JsonArray();
            if (installer && c.body.has("body") && c.body.get("body").isJsonArray()) {
                for (JsonElement key : c.body.getAsJsonArray("body")) {
                    if (!INSTALLER_MENUS.contains(key.getAsString())) continue;
                    JsonObject menu = new JsonObject();
                    menu.add("menuKey", key);
                    menus.add(menu);
                }
            }
            return menus;
        }
        if (c.is("POST", "control", "product", "*", "device", "*")) return control(server.user(c), c.path[2], c.path[4], c.body);
        if (c.is("POST", "device", "delete", "product", "*", "device", "*")) return delete(server.user(c), c.path[3], c.path[5]);
        if (c.is("POST", "device", "rename", "product", "*", "device", "*", "*")) return rename(server.user(c), c.path[3], c.path[5], c.path[6]);
        if (c.is("POST", "device", "rename", "bind")) {
            JsonObject renamed = rename(server.user(c), BackendServer.str(c.body, "product_id"), BackendServer.str(c.body, "device_id"), BackendServer.str(c.body, "deviceName"));
            DeviceSimulator.Device device = find(server.user(c), BackendServer.str(c.body, "product_id"), BackendServer.str(c.body, "device_id"));
            if (c.body.has("installerId")) device.installerId = BackendServer.str(c.body, "installerId");
            if (c.body.has("supDeviceId")) device.supDeviceId = BackendServer.str(c.body, "supDeviceId");
            return renamed;
        }
        if (c.is("GET", "device", "simpleinfo", "product", "*", "device", "*")) return simpleInfo(server.user(c), c.path[3], c.path[5]);
        if (c.is("POST", "group", "create", "name", "*")) return createGroup(server.user(c), c.path[3]);
        if (c.is("POST", "group", "modify", "grouporder")) return groupOrder(server.user(c), c.body);
        if (c.is("POST", "group", "modify", "*", "name", "*")) return renameGroup(server.user(c), c.path[2], c.path[4]);
        if (c.is("GET", "group", "delete", "*")) return deleteGroup(server.user(c), c.path[2]);
        if (c.is("POST", "device", "share", "product", "*", "device", "*", "add", "*")) return share(server, c);
        if (c.is("GET", "device", "deviceinfo", "sn", "*")) return deviceInfo(c.path[3], c.query.get("pid"));
        if (c.is("POST", "tool", "mark") && c.path.length == 2) return mark(server.user(c), c.body);
        if (c.is("GET", "tool", "mark", "*")) return markState(c.path[2]);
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
        JsonObject state = new JsonObject();
        d.properties.forEach(state::add);
        o.addProperty("state", state.toString());
        o.addProperty("mcu_version", "1.0.0");
        o.addProperty("comm_version", "1.0.0");
        return o;
    }

    /** The catalogue and the products of the user's devices (one entry per model). */
    private synchronized JsonObject products(BackendServer.User user) {
        Map<String, JsonObject> byModel = new LinkedHashMap<>();
        for (JsonObject p : catalogue) byModel.put(p.get("product_model").getAsString(), p);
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
                byModel.putIfAbsent(d.model, p);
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

    private synchronized JsonObject delete(BackendServer.User user, String pid, String did) {
        for (Group g : groups(user).values()) {
            if (g.devices.removeIf(d -> d.pid.equals(pid) && d.did.equals(did))) return new JsonObject();
        }
        throw new BackendServer.ApiError(3300, "device does not exist");
    }

    /** Names longer than 20 characters are refused with 802. */
    private synchronized JsonObject rename(BackendServer.User user, String pid, String did, String name) {
        DeviceSimulator.Device device = pid == null || did == null ? null : find(user, pid, did);
        if (device == null) throw new BackendServer.ApiError(3300, "device does not exist");
        if (name == null || name.isEmpty()) throw new BackendServer.ApiError(1, "name required");
        if (name.length() > 20) throw new BackendServer.ApiError(802, "device name too long");
        device.name = name;
        return new JsonObject();
    }

    private synchronized JsonObject simpleInfo(BackendServer.User user, String pid, String did) {
        DeviceSimulator.Device device = find(user, pid, did);
        if (device == null) throw new BackendServer.ApiError(3300, "device does not exist");
        JsonObject info = device(device);
        info.add("installers", installers);
        // the user's inverters: devices of a product paired through the inverter's access point (wifimodule 4)
        JsonArray inverters = new JsonArray();
        for (Group g : groups(user).values()) {
            for (DeviceSimulator.Device d : g.devices) {
                for (JsonObject product : catalogue) {
                    if (product.get("product_model").getAsString().equals(d.model) && product.get("wifimodule").getAsInt() == 4) {
                        JsonObject inverter = new JsonObject();
                        inverter.addProperty("installerId", d.installerId);
                        inverter.addProperty("name", d.name);
                        inverter.addProperty("sn", d.sn);
                        inverter.addProperty("iconUrl", d.icon);
                        inverter.addProperty("id", d.did);
                        inverters.add(inverter);
                    }
                }
            }
        }
        info.add("inverters", inverters);
        return info;
    }

    private static JsonObject group(Group g) {
        JsonObject group = new JsonObject();
        group.addProperty("default_group", g.isDefault);
        group.addProperty("group_id", g.id);
        group.addProperty("group_name", g.name);
        JsonArray devices = new JsonArray();
        for (DeviceSimulator.Device d : g.devices) devices.add(device(d));
        group.add("device_list", devices);
        return group;
    }

    /** Group names longer than 16 characters are refused with 8. */
    private synchronized JsonObject createGroup(BackendServer.User user, String name) {
        if (name.length() > 16) throw new BackendServer.ApiError(8, "group name too long");
        Group g = new Group("g" + (nextGroup++) + "_" + user.userId, name, false);
        groups(user).put(g.id, g);
        return group(g);
    }

    private synchronized JsonObject renameGroup(BackendServer.User user, String id, String name) {
        Group g = groups(user).get(id);
        if (g == null) throw new BackendServer.ApiError(3301, "group does not exist");
        if (name.length() > 16) throw new BackendServer.ApiError(8, "group name too long");
        g.name = name;
        return new JsonObject();
    }

    private synchronized JsonObject deleteGroup(BackendServer.User user, String id) {
        Group g = groups(user).get(id);
        if (g == null || g.isDefault) throw new BackendServer.ApiError(3301, "group cannot be deleted");
        if (!g.devices.isEmpty()) throw new BackendServer.ApiError(3302, "group has devices");
        groups(user).remove(id);
        return new JsonObject();
    }

    /** {"groups":[{"group_id","device_list":[{"product_id","device_id"}]}]}: the new order. */
    private synchronized JsonObject groupOrder(BackendServer.User user, JsonObject body) {
        Map<String, Group> old = groups(user);
        Map<String, DeviceSimulator.Device> all = new LinkedHashMap<>();
        for (Group g : old.values()) for (DeviceSimulator.Device d : g.devices) all.put(d.pid + "/" + d.did, d);
        Map<String, Group> ordered = new LinkedHashMap<>();
        JsonArray list = body.has("groups") ? body.getAsJsonArray("groups") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Group g = old.get(BackendServer.str(o, "group_id"));
            if (g == null) continue;
            g.devices.clear();
            if (o.has("device_list") && o.get("device_list").isJsonArray()) {
                for (JsonElement de : o.getAsJsonArray("device_list")) {
                    JsonObject d = de.getAsJsonObject();
                    DeviceSimulator.Device device = all.remove(BackendServer.str(d, "product_id") + "/" + BackendServer.str(d, "device_id"));
                    if (device != null) g.devices.add(device);
                }
            }
            ordered.put(g.id, g);
        }
        for (Group g : old.values()) ordered.putIfAbsent(g.id, g);
        // a device the order left out stays in the default group
        ordered.values().iterator().next().devices.addAll(all.values());
        old.clear();
        old.putAll(ordered);
        return new JsonObject();
    }

    /** Shares the caller's device with another user: 3300 when it isn't the caller's, 313 when shared already. */
    private synchronized JsonObject share(BackendServer server, BackendServer.Call c) {
        DeviceSimulator.Device device = find(server.user(c), c.path[3], c.path[5]);
        if (device == null) throw new BackendServer.ApiError(3300, "device does not exist");
        BackendServer.User to = null;
        for (BackendServer.User u : server.users.values()) if (u.userId.equals(c.path[7])) to = u;
        if (to == null) throw new BackendServer.ApiError(107, "user does not exist");
        if (find(to, device.pid, device.did) != null) throw new BackendServer.ApiError(313, "device shared already");
        addDevice(to, device);
        return new JsonObject();
    }

    /** The product of a device's serial number (its model by `serials`, or the pid given); 407 when unknown. */
    private JsonObject deviceInfo(String sn, String pid) {
        String model = serials.getOrDefault(sn, pid);
        for (JsonObject p : catalogue) {
            if (model != null && model.equals(p.get("product_model").getAsString())) return p;
        }
        throw new BackendServer.ApiError(407, "product not supported");
    }

    /** {"group","product_type","time_zone"} -> {"mark"}: the token a paired device signs in with. */
    private JsonObject mark(BackendServer.User user, JsonObject body) {
        String mark = java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String group = body.has("group") && !body.get("group").isJsonNull() ? body.get("group").getAsString() : "";
        marks.put(mark, new Object[] {user, group});
        JsonObject o = new JsonObject();
        o.addProperty("mark", mark);
        return o;
    }

    /** The device that signed in with the mark; 1404 while none has. */
    private JsonObject markState(String mark) {
        DeviceSimulator.Device d = signedIn.get(mark);
        if (d == null) throw new BackendServer.ApiError(1404, "device not signed in yet");
        JsonObject o = new JsonObject();
        o.addProperty("product_id", d.pid);
        o.addProperty("device_id", d.did);
        o.addProperty("device_name", d.name);
        o.addProperty("icon_url", d.icon);
        return o;
    }
}
