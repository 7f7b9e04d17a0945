/*
 * Serves the service pages and a path-style object store on one loopback port, and hands calls
 * under /APIServerV2/v3/ on to the backend, which keeps repair requests in memory as service
 * orders. The object store keeps only a map from "bucket/key" to bytes, so it holds no content
 * type, metadata or access rules for any object.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the after-sales side: the service web pages the app shows (the service hub, the
 * repair form, its confirmation, service orders and their details, top questions; the maker
 * serves them from its help host) and the Aliyun OSS bucket the rating photos go to. Both live on
 * their own port of 127.0.0.1: the app is pointed at them by a setting (the service page's
 * address, the default-preferences key "oss_endpoint"). The pages reach the backend through the
 * same origin (/APIServerV2/v3/ is handed on to it), where this area keeps the repair requests.
 */
public class ServiceArea implements BackendServer.Area {
    public static final String PAGES = "/app/v3/service/";

    /** Repair requests as service orders, newest first. */
    public final List<JsonObject> serviceOrders = new CopyOnWriteArrayList<>();
    /** OSS objects by "bucket/key". */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private HttpServer web;
    private BackendServer backend;
    private int nextOrder = 500;

    /** Serves the pages and the bucket on port (0: a free one), handing API calls on to backend. */
    public ServiceArea start(BackendServer backend, int port) throws IOException {
        this.backend = backend;
        web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        web.createContext("/", this::serve);
        web.createContext(BackendServer.BASE, this::forward);
        web.start();
        return this;
    }

    public void stop() {
        web.stop(0);
    }

    /** The OSS endpoint (the "oss_endpoint" setting). */
    public String origin() {
        return "http://127.0.0.1:" + web.getAddress().getPort();
    }

    /** The address of the stored object whose key (less its bucket) is key, or null. */
    public String objectUrl(String key) {
        for (String stored : objects.keySet()) if (stored.endsWith("/" + key)) return origin() + "/" + stored;
        return null;
    }

    /** The service hub page (the service tab's address). */
    public String hubUrl() {
        return origin() + PAGES + "serve/";
    }

    /** A start advert: a plain picture the bucket serves, leading to the offer page. */
    public JsonObject advert() throws IOException {
        java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(360, 640, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = picture.getGraphics();
        g.setColor(new java.awt.Color(0x308CDA));
        g.fillRect(0, 0, 360, 640);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(picture, "png", png);
        objects.put("ads/filter-offer.png", png.toByteArray());
        JsonObject ad = new JsonObject();
        ad.addProperty("url", origin() + "/ads/filter-offer.png");
        ad.addProperty("title", "Filter offer");
        ad.addProperty("jumpUrl", origin() + PAGES + "offer");
        return ad;
    }

    @Override
    public Object handle(BackendServer s, Call c) {
        if (c.is("POST", "service", "repair", "submit")) {
            User u = s.user(c);
            String problem = BackendServer.str(c.body, "problem");
            if (problem.isBlank() || !c.body.has("address")) throw new ApiError(422, "a repair needs a problem and an address");
            JsonObject order = c.body.deepCopy();
            order.addProperty("id", String.valueOf(nextOrder++));
            order.addProperty("userId", u.userId);
            order.addProperty("status", "Submitted");
            order.addProperty("createTime", System.currentTimeMillis() / 1000);
            serviceOrders.add(0, order);
            JsonObject id = new JsonObject();
            id.addProperty("id", order.get("id").getAsString());
            return id;
        }
        if (c.is("GET", "service", "repair", "list")) {
            User u = s.user(c);
            JsonArray list = new JsonArray();
            for (JsonObject o : serviceOrders) if (u.userId.equals(BackendServer.str(o, "userId"))) list.add(o);
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        }
        if (c.is("GET", "service", "repair", "info")) {
            User u = s.user(c);
            for (JsonObject o : serviceOrders) {
                if (o.get("id").getAsString().equals(c.path[3]) && u.userId.equals(BackendServer.str(o, "userId"))) return o;
            }
            throw new ApiError(404, "no such service order");
        }
        return null;
    }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        if (path.startsWith(PAGES)) {
            String page = PAGE.get(path.substring(PAGES.length()).replaceAll("/$", "").replaceAll("\\.html$", ""));
            if (page == null || !"GET".equals(x.getRequestMethod())) {
                answer(x, 404, "text/plain", "no such page");
            } else {
                answer(x, 200, "text/html; charset=utf-8", HEAD + page + SCRIPT);
            }
            return;
        }
        // OSS, path style: /<bucket>/<key>
        String key = path.substring(1);
        // Any PUT whose path has a slash after the bucket is stored without checking an
        // Authorization signature or whether the bucket exists, unlike OSS, which rejects an
        // unsigned or wrongly signed write to a private bucket with 403 and a write to a missing
        // bucket with 404.
        if ("PUT".equals(x.getRequestMethod()) && key.contains("/")) {
            byte[] data = x.getRequestBody().readAllBytes();
            objects.put(key, data);
            System.out.println("oss: stored " + key + " (" + data.length + " bytes)");
            x.getResponseHeaders().set("ETag", "\"" + BackendServer.md5(new String(data, StandardCharsets.ISO_8859_1)).toUpperCase() + "\"");
            x.getResponseHeaders().set("x-oss-request-id", backend.token(24));
            answer(x, 200, "text/plain", "");
        } else if ("GET".equals(x.getRequestMethod()) && objects.containsKey(key)) {
            // The object is sent back with no Content-Type or ETag header, because the PUT's
            // Content-Type is never kept; OSS returns the content type and ETag it stored with the
            // object.
            x.sendResponseHeaders(200, objects.get(key).length);
            try (OutputStream os = x.getResponseBody()) {
                os.write(objects.get(key));
            }
        } else {
            // A missing key, a HEAD or DELETE, and a PUT to a bare bucket name all get a
            // plain-text 404 here. OSS answers a missing key with an XML NoSuchKey error and
            // supports HEAD and DELETE on objects.
            answer(x, 404, "text/plain", "no such object");
        }
    }

    /** The pages call the backend on their own origin; this hands the call on. */
    private void forward(HttpExchange x) throws IOException {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + backend.port() + x.getRequestURI()))
                .method(x.getRequestMethod(), HttpRequest.BodyPublishers.ofByteArray(x.getRequestBody().readAllBytes()))
                .header("Content-Type", "application/json");
        String appKey = x.getRequestHeaders().getFirst("app_key");
        if (appKey != null) request.header("app_key", appKey);
        try {
            HttpResponse<String> r = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
            answer(x, r.statusCode(), "application/json; charset=utf-8", r.body());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            answer(x, 502, "text/plain", "interrupted");
        }
    }

    private static void answer(HttpExchange x, int status, String type, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private static final String HEAD = """
            <!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">
            <style>body{font-family:sans-serif;margin:16px}button{display:block;margin:8px 0;padding:8px}</style></head><body>
            """;

    /**
     * send() posts a message to the app's bridge; api() calls the backend with the app key the
     * page's address carries; show() asks the app to show another service page.
     */
    private static final String SCRIPT = """
            <script>
            var q = new URLSearchParams(location.search);
            var base = location.origin + '/app/v3/service/';
            function send(type, data) {
              var m = {type: type}; if (data) m.data = data;
              window.DMNewAirApp_Android.postMessage(JSON.stringify(m));
            }
            function show(page, title) { send('OPEN_WEBVIEW', {url: base + page, title: title}); }
            function api(method, path, body) {
              return fetch('/APIServerV2/v3/' + path, {method: method, headers: {'app_key': q.get('appKey') || '',
                'Content-Type': 'application/json'}, body: body ? JSON.stringify(body) : undefined})
                .then(function (r) { return r.json(); })
                .then(function (e) { if (e.code !== 0) throw new Error(e.msg); return e.data; });
            }
            if (window.init) init();
            </script></body></html>
            """;

    private static final Map<String, String> PAGE = Map.of(
            "offer", """
            <h3>Filter offer</h3>
            <p>Fresh filters for your purifier.</p>
            <button onclick="send('CONSUMABLES_MALL')">Consumables</button>
            """,
            "serve", """
            <h3>Service</h3>
            <button onclick="show('serve/wantOrder?from=app' , 'Request a repair')">Request a repair</button>
            <button onclick="show('serve/order' + location.search, 'Service orders')">Service orders</button>
            <button onclick="show('myCustomService/myCustomService' + location.search, 'Top questions')">Top questions</button>
            <button onclick="send('OPEN_NATIVE_PAGE', {router: 'ORDER_LIST'})">My orders</button>
            <button onclick="send('CONSUMABLES_MALL')">Consumables</button>
            <button onclick="send('MANUAL_SERVICE')">Chat with us</button>
            <button onclick="send('FEEDBACK')">Feedback</button>
            <button onclick="send('CONTACT_SERVICE')">Call service</button>
            """,
            "serve/wantOrder", """
            <h3>Request a repair</h3>
            <input id="model" placeholder="Device model"><br><textarea id="problem" placeholder="What is wrong?"></textarea>
            <p id="address">No address yet</p>
            <button onclick="send('OPEN_NATIVE_PAGE', {router: 'SELECT_ADDRESS'})">Choose address</button>
            <button onclick="submitRepair()">Submit</button><p id="error"></p>
            <script>
            var address = null;
            function setAppAddress(m) {
              address = JSON.parse(m.data.params);
              var a = address.address || {};
              document.getElementById('address').textContent = address.name + ', ' + [a.street, a.county, a.city, a.province].join(', ');
            }
            function submitRepair() {
              api('POST', 'service/repair/submit', {model: document.getElementById('model').value,
                problem: document.getElementById('problem').value, address: address})
                .then(function (d) { show('serve/submitSuccess?id=' + d.id + '&appKey=' + q.get('appKey'), 'Submitted'); })
                .catch(function (e) { document.getElementById('error').textContent = e.message; });
            }
            </script>
            """,
            "serve/submitSuccess", """
            <h3>Your repair request is in</h3><p>Our service staff will call you soon.</p>
            <button onclick="show('serve/order?appKey=' + q.get('appKey'), 'Service orders')">Service orders</button>
            <button onclick="send('CLOSE_PAGE')">Done</button>
            """,
            "serve/order", """
            <h3>Service orders</h3><div id="list"></div>
            <button onclick="send('CONTACT_SERVICE')">Call service</button>
            <script>
            function init() {
              api('GET', 'service/repair/list').then(function (d) {
                d.list.forEach(function (o) {
                  var b = document.createElement('button');
                  b.textContent = '#' + o.id + ' ' + o.model + ': ' + o.status;
                  b.onclick = function () { show('serve/detail?id=' + o.id + '&appKey=' + q.get('appKey'), 'Service order'); };
                  document.getElementById('list').appendChild(b);
                });
              });
            }
            </script>
            """,
            "serve/detail", """
            <h3>Service order</h3><p id="detail"></p>
            <button onclick="send('CONTACT_SERVICE')">Call service</button>
            <script>
            function init() {
              api('GET', 'service/repair/info/' + q.get('id')).then(function (o) {
                document.getElementById('detail').textContent = '#' + o.id + ' ' + o.model + ': ' + o.problem + ' (' + o.status + ')';
              });
            }
            </script>
            """,
            "myCustomService/myCustomService", """
            <h3>Top questions</h3>
            <details><summary>How often should I change the filter?</summary>The app shows each filter's remaining life; change it at 0%.</details>
            <details><summary>The water tastes odd after a filter change</summary>Let the purifier run for five minutes to flush it.</details>
            <details><summary>My device is offline</summary>Check the Wi-Fi, then pair the device again from the device list.</details>
            <h4>My service orders</h4><div id="list"></div>
            <button onclick="send('CONTACT_SERVICE')">Call service</button>
            <script>
            function init() {
              api('GET', 'service/repair/list').then(function (d) {
                d.list.forEach(function (o) {
                  var b = document.createElement('button');
                  b.textContent = '#' + o.id + ' ' + o.status;
                  b.onclick = function () { show('serve/detail?id=' + o.id + '&appKey=' + q.get('appKey'), 'Service order'); };
                  document.getElementById('list').appendChild(b);
                });
              });
            }
            </script>
            """);
}
