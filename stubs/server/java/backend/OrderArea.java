package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend stand-in's store and after-sales endpoints: each user's consumable orders with
 * their status (8 pending payment, 10 to be delivered, 12 to be received, 13 complete, 14
 * cancelled), cost and payment deadline; service tasks and their ratings. Payment is never
 * confirmed here: an order stays pending until its deadline, then it is cancelled.
 */
public class OrderArea implements BackendServer.Area {
    static final long PAY_WINDOW_S = 30 * 60;
    static final int FIRST_PAGE = 10;

    final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** taskId -> TaskStatus, as the service staff left it. */
    public final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
    /** taskId -> the submitted rating. */
    public final Map<String, JsonObject> appraisals = new ConcurrentHashMap<>();
    private int nextOrder = 1000;
    /** The consumables the store sells, by id: an order's goods are named and priced from them. */
    public final Map<String, JsonObject> consumables = new ConcurrentHashMap<>(Map.of("P1", com.google.gson.JsonParser.parseString(
            "{\"describe\":\"Filter\",\"id\":\"P1\",\"pictures_url\":[],\"price\":99.0,\"product_model_type\":\"PH\","
                    + "\"quantity\":1,\"suit_models\":[\"PH-100\",\"PH-200\"],\"type\":\"Filter\"}").getAsJsonObject()));

    List<JsonObject> of(User u) {
        return orders.computeIfAbsent(u.userId, k -> new ArrayList<>());
    }

    @Override
    public Object handle(BackendServer s, Call c) {
        if (c.is("POST", "store", "product", "modellist")) {
            JsonObject models = new JsonObject();
            JsonArray list = new JsonArray();
            list.add("PH-100");
            list.add("PH-200");
            models.add("models", list);
            return models;
        }
        if (c.is("POST", "store", "order", "create")) return create(s, s.user(c), c.body);
        if (c.is("POST", "store", "order", "pay")) {
            JsonObject order = find(s.user(c), BackendServer.str(c.body, "orderId"));
            if (status(order) != 8) throw new ApiError(422, "the order can't be paid");
            JsonObject pay = new JsonObject();
            for (String k : new String[] {"appid", "noncestr", "package", "partnerid", "prepayid", "timestamp"}) pay.addProperty(k, s.token(8));
            pay.addProperty("sign", "app_id=local&biz_content=" + order.get("order_id").getAsString() + "&sign=" + s.token(16));
            return pay;
        }
        if (c.is("GET", "store", "order", "get")) return list(s.user(c), Integer.parseInt(c.path[3]), Integer.parseInt(c.path[4]));
        if (c.is("GET", "store", "order", "info")) {
            JsonObject detail = new JsonObject();
            detail.add("order", expire(find(s.user(c), c.path[3])));
            return detail;
        }
        if (c.is("POST", "store", "order", "delete")) {
            User u = s.user(c);
            JsonObject order = find(u, c.path[3]);
            // a pending order is cancelled first; a closed one is removed
            if (status(order) == 8) order.addProperty("status", 14); else of(u).remove(order);
            return new JsonObject();
        }
        if (c.is("POST", "store", "order", "express", "arrived")) {
            JsonObject order = find(s.user(c), c.path[4]);
            if (status(order) != 12) throw new ApiError(422, "the order is not on its way");
            order.addProperty("status", 13);
            return new JsonObject();
        }
        if (c.is("GET", "store", "order", "express")) return express(find(s.user(c), c.path[3]));
        if (c.is("GET", "service", "getTaskStatus", "taskId")) {
            s.user(c);
            JsonObject task = tasks.get(c.path[3]);
            if (task == null) throw new ApiError(404, "no such task");
            return task;
        }
        if (c.is("GET", "service", "content", "info", "taskId")) return appraiseContent(s.user(c), c.path[4]);
        if (c.is("POST", "service", "content", "submit")) {
            User u = s.user(c);
            String taskId = BackendServer.str(c.body, "taskId");
            if (!tasks.containsKey(taskId)) throw new ApiError(404, "no such task");
            appraisals.put(taskId, c.body.deepCopy());
            for (JsonObject o : of(u)) if (taskId.equals(BackendServer.str(o, "taskId"))) o.addProperty("appraised", 1);
            return new JsonObject();
        }
        return null;
    }

    private JsonObject create(BackendServer s, User u, JsonObject body) {
        JsonObject connect = body.has("connect") && body.get("connect").isJsonObject() ? body.getAsJsonObject("connect") : null;
        JsonArray goods = body.has("goods") && body.get("goods").isJsonArray() ? body.getAsJsonArray("goods") : new JsonArray();
        if (connect == null || goods.size() == 0) throw new ApiError(422, "an order needs an address and goods");
        long now = System.currentTimeMillis() / 1000;
        String id = String.valueOf(nextOrder++);
        JsonObject info = new JsonObject();
        info.addProperty("order_id", id);
        info.addProperty("order_code", "PH" + now + id);
        for (String k : new String[] {"province", "city", "county", "address"}) info.addProperty(k, BackendServer.str(connect, k));
        info.addProperty("connect_name", BackendServer.str(connect, "connectName"));
        info.addProperty("connect_phone", BackendServer.str(connect, "connectTelephone"));
        info.addProperty("create_time", now);
        info.addProperty("overtion", now + PAY_WINDOW_S);
        info.addProperty("appraised", 0);
        JsonArray consumables = new JsonArray();
        int count = 0;
        double cost = 0;
        for (JsonElement g : goods) {
            JsonObject good = g.getAsJsonObject();
            JsonObject sold = this.consumables.get(BackendServer.str(good, "productId"));
            if (sold == null) throw new ApiError(422, "the store doesn't sell " + BackendServer.str(good, "productId"));
            JsonObject item = sold.deepCopy();
            item.addProperty("product_count", good.has("count") ? good.get("count").getAsInt() : 1);
            consumables.add(item);
            count += item.get("product_count").getAsInt();
            cost += item.get("price").getAsDouble() * item.get("product_count").getAsInt();
        }
        info.add("consumables", consumables);
        info.addProperty("describe", "Consumables");
        info.addProperty("order_cost", String.format(Locale.ROOT, "%.2f", cost));
        info.addProperty("order_remark", "");
        info.addProperty("postage", 0);
        info.addProperty("status", 8);
        info.addProperty("total_count", count);
        info.add("express", null);
        of(u).add(0, info);
        JsonObject order = new JsonObject();
        order.addProperty("cost", info.get("order_cost").getAsString());
        order.addProperty("describe", "Consumables");
        order.addProperty("expire", now + PAY_WINDOW_S);
        order.addProperty("orderId", id);
        return order;
    }

    /** Puts an order on the user's list, as the create endpoint would, with the given status. */
    public JsonObject addOrder(User u, String id, int status) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("order_id", id);
        o.addProperty("order_code", "PH" + id);
        for (String k : new String[] {"province", "city", "county", "address", "order_remark"}) o.addProperty(k, "x");
        o.addProperty("connect_name", "Ann");
        o.addProperty("connect_phone", "0800");
        o.addProperty("create_time", now);
        o.addProperty("overtion", now + PAY_WINDOW_S);
        o.addProperty("appraised", 0);
        o.add("consumables", new JsonArray());
        o.addProperty("describe", "Consumables");
        o.addProperty("order_cost", "99.00");
        o.addProperty("postage", 0);
        o.addProperty("status", status);
        o.addProperty("total_count", 1);
        of(u).add(o);
        return o;
    }

    /** type 0: all, 1: pending payment, 2: to be received; more 0: the first page, 1: the rest. */
    private JsonObject list(User u, int more, int type) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject o : of(u)) {
            int st = status(expire(o));
            if (type == 0 || (type == 1 && st == 8) || (type == 2 && (st == 10 || st == 12))) matching.add(o);
        }
        JsonArray page = new JsonArray();
        int from = more == 0 ? 0 : Math.min(FIRST_PAGE, matching.size());
        int to = more == 0 ? Math.min(FIRST_PAGE, matching.size()) : matching.size();
        for (int i = from; i < to; i++) page.add(matching.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", matching.size());
        data.add("order", page);
        return data;
    }

    private JsonObject express(JsonObject order) {
        JsonObject company = new JsonObject();
        company.addProperty("name", "Local Parcel");
        company.addProperty("number", "LP");
        company.addProperty("tel", "+49 89 0000001");
        company.addProperty("icon", "");
        company.addProperty("letter", "L");
        company.addProperty("type", "lp");
        JsonObject info = new JsonObject();
        info.add("company", company);
        JsonArray list = new JsonArray();
        JsonObject express = order.has("express") && order.get("express").isJsonObject() ? order.getAsJsonObject("express") : null;
        if (express != null && express.has("records")) list = express.getAsJsonArray("records");
        info.add("list", list);
        info.addProperty("deliverystatus", status(order) == 13 ? "3" : "1");
        info.addProperty("issign", status(order) == 13 ? "1" : "0");
        info.addProperty("number", express == null ? "" : BackendServer.str(express, "courierNumber"));
        info.addProperty("type", "lp");
        return info;
    }

    private JsonObject appraiseContent(User u, String taskId) {
        JsonObject task = tasks.get(taskId);
        if (task == null) throw new ApiError(404, "no such task");
        JsonObject content = new JsonObject();
        content.addProperty("telephone", BackendServer.str(task, "telephone"));
        content.addProperty("realName", BackendServer.str(task, "realName"));
        content.addProperty("icon", BackendServer.str(task, "icon"));
        JsonObject tags = new JsonObject();
        JsonObject title = new JsonObject();
        String[] words = {"Poor", "Fair", "Good", "Very good", "Excellent"};
        for (int star = 1; star <= 5; star++) {
            JsonArray list = new JsonArray();
            String[] names = star >= 4 ? new String[] {"On time", "Friendly", "Tidy"} : new String[] {"Late", "Unclear"};
            for (int i = 0; i < names.length; i++) {
                JsonObject tag = new JsonObject();
                tag.addProperty("name", names[i]);
                tag.addProperty("id", star * 10 + i);
                tag.addProperty("check", false);
                list.add(tag);
            }
            tags.add("star_" + star, list);
            title.addProperty("star_" + star, words[star - 1]);
        }
        content.add("tags", tags);
        content.add("title", title);
        return content;
    }

    /** An unpaid order whose deadline has passed is cancelled. */
    private JsonObject expire(JsonObject o) {
        if (status(o) == 8 && o.get("overtion").getAsLong() < System.currentTimeMillis() / 1000) o.addProperty("status", 14);
        return o;
    }

    private JsonObject find(User u, String id) {
        for (JsonObject o : of(u)) if (o.get("order_id").getAsString().equals(id)) return o;
        throw new ApiError(404, "no such order");
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }
}
