package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The backend's home-screen endpoint product/cardstyle: one control card per model of the user's
 * devices (card_id = the model, as device/list names it), with one item per property the device
 * has ("siid_piid" as prop_key and set_key; a value of 1 is the item's selected state).
 * Register with server.areas.add(new HomeArea(deviceArea)).
 */
public class HomeArea implements BackendServer.Area {
    private final DeviceArea devices;

    public HomeArea(DeviceArea devices) {
        this.devices = devices;
    }

    @Override
    public Object handle(BackendServer server, BackendServer.Call c) {
        if (c.is("GET", "product", "cardstyle")) return cardStyles(server.user(c));
        return null;
    }

    private JsonObject cardStyles(BackendServer.User user) {
        Map<String, DeviceSimulator.Device> byModel = new LinkedHashMap<>();
        for (DeviceArea.Group g : devices.groups(user).values()) {
            for (DeviceSimulator.Device d : g.devices) byModel.putIfAbsent(d.model, d);
        }
        JsonArray list = new JsonArray();
        for (DeviceSimulator.Device d : byModel.values()) {
            JsonArray items = new JsonArray();
            for (String key : new TreeSet<>(d.properties.keySet())) items.add(item(key));
            JsonObject cards = new JsonObject();
            cards.addProperty("layout_type", 1);
            cards.add("card_items", items);
            JsonObject card = new JsonObject();
            card.addProperty("card_id", d.model);
            card.addProperty("is_mqtt", d.mqtt);
            card.add("cards", cards);
            list.add(card);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonObject item(String key) {
        JsonObject item = new JsonObject();
        item.addProperty("cardType", 1);
        JsonArray operation = new JsonArray();
        for (int v = 0; v <= 1; v++) {
            JsonObject op = new JsonObject();
            op.addProperty("value", v);
            operation.add(op);
        }
        item.add("operation", operation);
        item.addProperty("prop_key", key);
        item.addProperty("prop_unit", "");
        item.addProperty("sel_value", "1");
        item.addProperty("set_key", key);
        JsonObject name = new JsonObject();
        name.addProperty("en", key);
        name.addProperty("zh_CN", key);
        item.add("name", name);
        return item;
    }
}
