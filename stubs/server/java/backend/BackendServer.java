package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's backend (the maker's server can't be reached from here): a small HTTP
 * server on 127.0.0.1 that keeps its state in memory and answers in the app's envelope
 * {"code":0,"msg":"","data":...}. Codes it "sends" by SMS or e-mail are made at random and only
 * printed to its log. Run: java backend.BackendServer [port] (default 18080).
 */
public class BackendServer {
    public static final String BASE = "/APIServerV2/v3/";
    /** The signing secrets the app's requests carry (placeholders in the app's code). */
    static final String LOGIN_SECRET = "dm_appYOUR_APP_SECRET";
    static final String REGISTER_SECRET = "YOUR_SIGN_SALT";
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    public static final class ApiError extends RuntimeException {
        final int code;
        final JsonElement data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, JsonElement data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: method, the path below BASE split in parts, query, body, the user's app_key. */
    public static final class Call {
        public final String method;
        public final String[] path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final String appKey;

        Call(String method, String[] path, Map<String, String> query, JsonObject body, String appKey) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.appKey = appKey;
        }

        public boolean is(String method, String... prefix) {
            if (!this.method.equals(method) || path.length < prefix.length) return false;
            for (int i = 0; i < prefix.length; i++) {
                if (!prefix[i].equals("*") && !prefix[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    public static final class User {
        public String userId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        public String account;
        public String passwordMd5;
        public String appKey;
        public String nickname;
        public Integer sex = 0;
        public String birthday = "";
        public String head = "";
        public String telephone = "";
        public String email = "";
        public boolean mustChangePassword;
        /** An installer may log in as one (type 1) and has the installer's menus. */
        public boolean installer;
        public final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    }

    static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    /** The endpoints of one area of the app (devices, orders, scenes ...); null: not its call. */
    public interface Area {
        Object handle(BackendServer server, Call call);
    }

    /** Each area's endpoints, asked in turn after the account endpoints. */
    public final java.util.List<Area> areas = new java.util.concurrent.CopyOnWriteArrayList<>();

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** The start advert service/blingbling/app answers; null: none (an empty url). */
    public volatile JsonObject advert;
    final Map<String, Code> codes = new ConcurrentHashMap<>();
    private volatile String lastSent;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        new BackendServer().start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + BASE);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE, this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The code last "sent" to this account, or null (what a test reads instead of the log). */
    public String lastCode(String account) {
        Code code = codes.get(account);
        return code == null ? null : code.value;
    }

    /** The code "sent" last, to whichever account (what the start command's user reads in their inbox). */
    public String lastCode() {
        return lastSent;
    }

    /** A user who can log in at once (for a demo start or a test). */
    public User addUser(String account, String password) {
        User user = new User();
        user.account = account;
        user.passwordMd5 = md5(password);
        user.nickname = account;
        if (account.contains("@")) user.email = account; else user.telephone = account;
        users.put(account, user);
        return user;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String rest = exchange.getRequestURI().getRawPath().substring(BASE.length());
        String[] path = rest.split("/");
        for (int i = 0; i < path.length; i++) path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                query.put(URLDecoder.decode(p[0], StandardCharsets.UTF_8), p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject body = new JsonObject();
        if (!text.isBlank()) {
            JsonElement parsed = JsonParser.parseString(text);
            if (parsed.isJsonObject()) body = parsed.getAsJsonObject();
        }
        Call call = new Call(exchange.getRequestMethod(), path, query, body, exchange.getRequestHeaders().getFirst("app_key"));
        JsonObject envelope = new JsonObject();
        try {
            Object data = route(call);
            envelope.addProperty("code", 0);
            envelope.addProperty("msg", "");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            if (e.data != null) envelope.add("data", e.data);
        }
        System.out.println("backend: " + call.method + " " + rest + " -> " + envelope.get("code"));
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Answers one call; an unknown path is an error the app shows as a failed request. */
    protected Object route(Call c) {
        if (c.is("GET", "user", "account")) return login(c);
        if (c.is("POST", "user", "account")) return register(c);
        if (c.is("POST", "user", "sms", "send")) return sendCode(c.path[3], Integer.parseInt(c.path[4]));
        if (c.is("POST", "user", "email", "send")) return sendCode(c.path[3], Integer.parseInt(c.path[4]));
        if (c.is("POST", "user", "reset")) return resetPassword(c.path[2], c.path[3], c.path[4]);
        if (c.is("POST", "user", "modify", "password")) return modifyPassword(c);
        if (c.is("POST", "user", "changeaccount")) return changeAccount(c);
        if (c.is("GET", "user", "info")) return userInfo(user(c));
        if (c.is("POST", "user", "info")) return updateInfo(c);
        if (c.is("POST", "user", "head")) {
            // the picture the app uploaded to the bucket under head/<key>.png
            String head = null;
            for (Area area : areas) if (area instanceof ServiceArea) head = ((ServiceArea) area).objectUrl("head/" + c.path[2] + ".png");
            if (head == null) throw new ApiError(404, "no uploaded picture " + c.path[2]);
            user(c).head = head;
            return new JsonObject();
        }
        if (c.is("GET", "user", "address", "list")) return addresses(user(c));
        if (c.is("POST", "user", "address", "add")) return saveAddress(user(c), null, c.body);
        if (c.is("POST", "user", "address", "modify")) return saveAddress(user(c), c.path[3], c.body);
        if (c.is("POST", "user", "address", "delete")) {
            user(c).addresses.remove(c.path[3]);
            return new JsonObject();
        }
        if (c.is("GET", "user", "cancellation", "account")) return sendCode(c.path[3], 0);
        if (c.is("POST", "user", "cancellation", "account")) return cancel(c);
        if (c.is("GET", "user", "getaccount")) {
            User u = users.get(c.path[2]);
            if (u == null) throw new ApiError(107, "user does not exist");
            return userInfo(u);
        }
        if (c.is("GET", "tool", "getToken")) {
            user(c);
            JsonObject t = new JsonObject();
            t.addProperty("AccessKeyId", "local-" + token(8));
            t.addProperty("AccessKeySecret", token(16));
            t.addProperty("SecurityToken", token(24));
            t.addProperty("Expiration", System.currentTimeMillis() / 1000 + 3600);
            return t;
        }
        if (c.is("GET", "tool", "address")) {
            JsonObject a = new JsonObject();
            a.addProperty("address_json", "{\"Bayern\":{\"München\":{\"1\":\"Altstadt\",\"2\":\"Schwabing\"}},\"Berlin\":{\"Berlin\":{\"1\":\"Mitte\"}}}");
            return a;
        }
        if (c.is("POST", "service", "blingbling", "app")) {
            if (advert != null) return advert;
            JsonObject ad = new JsonObject();
            ad.addProperty("url", "");
            return ad;
        }
        for (Area area : areas) {
            Object answer = area.handle(this, c);
            if (answer != null) return answer;
        }
        throw new ApiError(404, "no such endpoint: " + String.join("/", c.path));
    }

    /** The user whose app_key the call carries. */
    public User user(Call c) {
        if (c.appKey != null && !c.appKey.isEmpty()) {
            for (User u : users.values()) if (c.appKey.equals(u.appKey)) return u;
        }
        throw new ApiError(401, "not logged in");
    }

    private JsonObject login(Call c) {
        String account = c.query.getOrDefault("account", "");
        String pwd = c.query.getOrDefault("password_md5", "");
        if (!md5(account + pwd + LOGIN_SECRET).equals(c.query.get("auth_key"))) throw new ApiError(403, "bad signature");
        User u = users.get(account);
        if (u == null) throw new ApiError(107, "user does not exist");
        if (!u.passwordMd5.equals(pwd)) throw new ApiError(104, "wrong password");
        if ("1".equals(c.query.get("type")) && !u.installer) throw new ApiError(1111, "not an installer account");
        u.appKey = token(32);
        if (u.mustChangePassword) {
            JsonObject data = new JsonObject();
            data.addProperty("app_key", u.appKey);
            throw new ApiError(1112, "the password must be changed", data);
        }
        JsonObject login = new JsonObject();
        login.addProperty("app_key", u.appKey);
        JsonArray phones = new JsonArray();
        phones.add("+49 89 0000000");
        login.add("majordomo_phone", phones);
        login.addProperty("dmPhone", "+49 89 0000000");
        login.addProperty("dmWebsite", "http://127.0.0.1:" + port() + "/");
        login.addProperty("nickname", u.nickname);
        login.addProperty("user_id", u.userId);
        login.addProperty("head", u.head);
        login.addProperty("telephone", u.telephone);
        login.addProperty("email", u.email);
        login.addProperty("maccount", "app_" + u.userId);
        login.addProperty("mkey", md5(u.userId + u.appKey));
        return login;
    }

    private JsonObject register(Call c) {
        String account = str(c.body, "account");
        String pwd = str(c.body, "password_md5");
        if (!md5(account + pwd + REGISTER_SECRET).equals(str(c.body, "auth_key"))) throw new ApiError(403, "bad signature");
        if (users.containsKey(account)) throw new ApiError(108, "user exists");
        if (!account.contains("@")) checkCode(account, str(c.body, "sms_code"));
        User u = new User();
        u.account = account;
        u.passwordMd5 = pwd;
        u.nickname = account;
        if (account.contains("@")) u.email = account; else u.telephone = account;
        users.put(account, u);
        return new JsonObject();
    }

    /** type 1: the account must not exist yet (register, change); type 0: it must. */
    private JsonObject sendCode(String account, int type) {
        if (type == 1 && users.containsKey(account)) throw new ApiError(108, "user exists");
        if (type == 0 && !users.containsKey(account)) throw new ApiError(107, "user does not exist");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        lastSent = code;
        System.out.println("backend: code for " + account + ": " + code);
        return new JsonObject();
    }

    private void checkCode(String account, String code) {
        Code sent = codes.get(account);
        if (sent == null || !sent.value.equals(code)) throw new ApiError(109, "wrong code");
        if (System.currentTimeMillis() > sent.expires) throw new ApiError(110, "code expired");
        codes.remove(account);
    }

    private JsonObject resetPassword(String code, String account, String pwd) {
        User u = users.get(account);
        if (u == null) throw new ApiError(107, "user does not exist");
        checkCode(account, code);
        u.passwordMd5 = pwd;
        return new JsonObject();
    }

    private JsonObject modifyPassword(Call c) {
        User u = user(c);
        if (!u.passwordMd5.equals(str(c.body, "old_password_md5"))) throw new ApiError(104, "wrong password");
        u.passwordMd5 = str(c.body, "password_md5");
        u.mustChangePassword = false;
        return new JsonObject();
    }

    private JsonObject changeAccount(Call c) {
        User u = user(c);
        String account = c.path[2];
        if (users.containsKey(account)) throw new ApiError(108, "user exists");
        checkCode(account, c.path[3]);
        users.remove(u.account);
        u.account = account;
        if (account.contains("@")) u.email = account; else u.telephone = account;
        users.put(account, u);
        return new JsonObject();
    }

    private JsonObject cancel(Call c) {
        String account = c.path[3];
        if (!users.containsKey(account)) throw new ApiError(107, "user does not exist");
        checkCode(account, c.path[5]);
        users.remove(account);
        return new JsonObject();
    }

    JsonObject userInfo(User u) {
        JsonObject info = new JsonObject();
        info.addProperty("user_id", u.userId);
        info.addProperty("nickname", u.nickname);
        info.addProperty("sex", u.sex);
        info.addProperty("birthday", u.birthday);
        info.addProperty("head", u.head);
        info.addProperty("telephone", u.telephone);
        info.addProperty("email", u.email);
        return info;
    }

    private JsonObject updateInfo(Call c) {
        User u = user(c);
        if (c.body.has("nickname")) u.nickname = str(c.body, "nickname");
        if (c.body.has("sex")) u.sex = c.body.get("sex").getAsInt();
        if (c.body.has("birthday")) u.birthday = str(c.body, "birthday");
        if (c.body.has("telephone")) u.telephone = str(c.body, "telephone");
        if (c.body.has("email")) u.email = str(c.body, "email");
        return new JsonObject();
    }

    private JsonObject addresses(User u) {
        JsonArray list = new JsonArray();
        u.addresses.values().forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("address_list", list);
        return data;
    }

    private JsonObject saveAddress(User u, String id, JsonObject address) {
        if (id == null) id = token(10);
        else if (!u.addresses.containsKey(id)) throw new ApiError(404, "no such address");
        JsonObject saved = address.deepCopy();
        saved.addProperty("id", id);
        boolean isDefault = saved.has("default") && saved.get("default").getAsBoolean();
        if (isDefault || u.addresses.isEmpty()) {
            u.addresses.values().forEach(a -> a.addProperty("default", false));
            saved.addProperty("default", true);
        }
        u.addresses.put(id, saved);
        return new JsonObject();
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    String token(int length) {
        StringBuilder sb = new StringBuilder();
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
