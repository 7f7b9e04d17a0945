package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * The backend stand-in's smart scenes: each user's manual and automatic scenes, a log entry per
 * execution, paged. Running a manual scene hands each device action to actionSink (the device
 * stand-in), whose answer decides the action's result.
 */
public class SceneArea implements BackendServer.Area {
    static final int LOGS_PER_PAGE = 10;

    /** Runs one "then" action on a device; true when the device took it. */
    public volatile Function<JsonObject, Boolean> actionSink = action -> false;
    final Map<String, Map<String, JsonObject>> scenes = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> logs = new ConcurrentHashMap<>();
    private int nextLog = 1;

    public Map<String, JsonObject> of(User u) {
        return scenes.computeIfAbsent(u.userId, k -> new LinkedHashMap<>());
    }

    /** A scene for a user: manual ("manual") or automatic ("auto"), with its device actions. */
    public JsonObject addScene(User u, String kind, String name, JsonArray then) {
        JsonObject scene = new JsonObject();
        String id = "s" + (of(u).size() + 1);
        scene.addProperty("scene_id", id);
        scene.addProperty("scene", kind);
        scene.addProperty("name", name);
        scene.add("if", new JsonArray());
        scene.add("then", then);
        scene.addProperty("begin_time", 0);
        scene.addProperty("end_time", 0);
        scene.addProperty("repeat", 0);
        scene.addProperty("if_condition", "all");
        scene.addProperty("enable", true);
        scene.addProperty("index", of(u).size());
        of(u).put(id, scene);
        return scene;
    }

    @Override
    public Object handle(BackendServer s, Call c) {
        if (c.is("GET", "auto", "policy", "get", "list", "scene")) {
            JsonArray auto = new JsonArray(), manual = new JsonArray();
            for (JsonObject scene : of(s.user(c)).values()) ("manual".equals(scene.get("scene").getAsString()) ? manual : auto).add(scene);
            JsonObject data = new JsonObject();
            data.add("auto", auto);
            data.add("manual", manual);
            return data;
        }
        if (c.is("GET", "auto", "policy", "get", "scene")) return scene(s.user(c), c.path[4]);
        if (c.is("POST", "auto", "manual", "execute", "scene")) return execute(s.user(c), scene(s.user(c), c.path[4]));
        if (c.is("POST", "auto", "policy", "modify", "scene")) {
            JsonObject scene = scene(s.user(c), c.path[4]);
            if ("manual".equals(scene.get("scene").getAsString())) throw new ApiError(422, "a manual scene has no switch");
            scene.addProperty("enable", Boolean.parseBoolean(c.path[6]));
            return new JsonObject();
        }
        if (c.is("GET", "auto", "scene", "log")) {
            for (JsonObject log : logs.getOrDefault(s.user(c).userId, List.of())) {
                if (log.get("log_id").getAsString().equals(c.path[3])) return log;
            }
            throw new ApiError(404, "no such log");
        }
        if (c.is("GET", "auto", "log", "page")) return page(s.user(c), Integer.parseInt(c.path[3]));
        if (c.is("POST", "auto", "log", "clear", "allscenelog")) {
            logs.remove(s.user(c).userId);
            return new JsonObject();
        }
        return null;
    }

    private JsonObject scene(User u, String id) {
        JsonObject scene = of(u).get(id);
        if (scene == null) throw new ApiError(404, "the scene was deleted");
        return scene;
    }

    private synchronized JsonObject execute(User u, JsonObject scene) {
        JsonArray infos = new JsonArray();
        boolean allDone = true;
        for (JsonElement t : scene.getAsJsonArray("then")) {
            JsonObject then = t.getAsJsonObject();
            boolean done = !"device".equals(BackendServer.str(then, "type")) || actionSink.apply(then);
            allDone &= done;
            JsonObject info = new JsonObject();
            info.addProperty("type", BackendServer.str(then, "type"));
            info.addProperty("name", BackendServer.str(then, "name"));
            info.addProperty("device_name", BackendServer.str(then, "device_name"));
            info.addProperty("group_name", BackendServer.str(then, "group_name"));
            info.addProperty("scene_id", scene.get("scene_id").getAsString());
            info.addProperty("scene_name", scene.get("name").getAsString());
            info.addProperty("cont", done ? "Done" : "Failed");
            info.addProperty("color", done ? "#54DCBF" : "#F04343");
            info.addProperty("result", done);
            info.addProperty("duration", 0);
            info.addProperty("operation", 1);
            info.addProperty("deleted", false);
            infos.add(info);
        }
        Date now = new Date();
        JsonObject log = new JsonObject();
        log.addProperty("color", allDone ? "#54DCBF" : "#F04343");
        log.addProperty("content", allDone ? "Executed" : "Partly failed");
        log.addProperty("scene_id", scene.get("scene_id").getAsString());
        log.add("then_info", infos);
        log.addProperty("time", new SimpleDateFormat("HH:mm", Locale.ROOT).format(now));
        log.addProperty("title", scene.get("name").getAsString());
        log.addProperty("user_id", u.userId);
        log.addProperty("log_id", String.valueOf(nextLog++));
        log.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(now));
        logs.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(0, log);
        return log;
    }

    /** Pages start at 1; each day's entries are grouped under its date. */
    private JsonObject page(User u, int page) {
        List<JsonObject> all = logs.getOrDefault(u.userId, List.of());
        int pages = Math.max(1, (all.size() + LOGS_PER_PAGE - 1) / LOGS_PER_PAGE);
        Map<String, JsonArray> byDate = new LinkedHashMap<>();
        for (int i = (page - 1) * LOGS_PER_PAGE; i >= 0 && i < Math.min(all.size(), page * LOGS_PER_PAGE); i++) {
            JsonObject log = all.get(i);
            byDate.computeIfAbsent(log.get("date").getAsString(), k -> new JsonArray()).add(log);
        }
        JsonArray days = new JsonArray();
        byDate.forEach((date, list) -> {
            JsonObject day = new JsonObject();
            day.addProperty("date", date);
            day.addProperty("time", (int) (System.currentTimeMillis() / 1000));
            day.add("log", list);
            days.add(day);
        });
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", page);
        data.addProperty("pages", pages);
        data.add("logs", days);
        return data;
    }
}
