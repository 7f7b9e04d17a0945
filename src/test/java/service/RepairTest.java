/*
 * Drives the repair screen end to end against the local backend that ServiceScreens sets up. A
 * user with one default address is added before the screen opens, so the app's answer to the page
 * can carry that address in the setAppAddress script it evaluates. The test then posts a repair
 * request over HTTP to the service area, matches the stored order to the returned id, and finally
 * plays the page's OPEN_WEBVIEW message to see the confirmation screen start on that URL.
 */
package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellalia.purihome.module.service.repair.RepairActivity;
import com.mellalia.purihome.module.service.submit.SubmitSuccessActivity;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J9: the repair page gets the default address, the request reaches the stand-in, the confirmation opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RepairTest {
    @Test
    public void repairRequestReachesStandInAndOpensSubmitSuccess() throws Exception {
        ServiceScreens s = new ServiceScreens();
        // Stored before openPage so the address exists when the screen answers the page;
        // "default":true marks it as the user's default address.
        s.user.addresses.put("a1", JsonParser.parseString("{\"id\":\"a1\",\"name\":\"Ann\",\"telephone\":\"0800\",\"default\":true,"
                + "\"address\":{\"province\":\"Bayern\",\"city\":\"München\",\"county\":\"Altstadt\",\"street\":\"Marienplatz 1\"}}").getAsJsonObject());
        s.openPage(RepairActivity.class, "serve/wantOrder?from=app&appKey=" + s.user.appKey);

        // The app hands the page its default address.
        String script = shadowOf(s.webView()).getLastEvaluatedJavascript();
        // The greedy group takes everything from "setAppAddress(" to the final ")" of the script,
        // so parentheses inside the JSON do not cut the argument short.
        Matcher m = Pattern.compile("setAppAddress\\((.*)\\)$").matcher(script);
        assertTrue(script, m.find());
        JSONObject answer = new JSONObject(m.group(1));
        assertEquals("SELECT_ADDRESS", answer.getJSONObject("data").getString("router"));
        // params arrives as a JSON string inside data, not as an object, hence the second parse.
        JSONObject address = new JSONObject(answer.getJSONObject("data").getString("params"));
        assertEquals("Ann", address.getString("name"));

        // The page submits the request on its own origin, then asks for the confirmation page.
        JSONObject request = new JSONObject().put("model", "PH-100").put("problem", "Leaks").put("address", address);
        // The body reuses the address object the page received, and app_key carries the user's key
        // as a header.
        HttpResponse<String> sent = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(s.service.origin() + "/APIServerV2/v3/service/repair/submit"))
                .header("app_key", s.user.appKey).POST(HttpRequest.BodyPublishers.ofString(request.toString())).build(), HttpResponse.BodyHandlers.ofString());
        String id = JsonParser.parseString(sent.body()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        // Index 0: the test expects this order to be the first one the service area holds.
        JsonObject stored = s.service.serviceOrders.get(0);
        assertEquals(id, stored.get("id").getAsString());
        assertEquals("Ann", stored.getAsJsonObject("address").get("name").getAsString());

        String success = s.service.origin() + "/app/v3/service/serve/submitSuccess?id=" + id;
        // Sends {"type":"OPEN_WEBVIEW","data":{"url":...,"title":"Submitted"}} through the
        // bridge's postMessage, as the page script would, then waits for the new screen.
        s.pageSends("OPEN_WEBVIEW", new JSONObject().put("url", success).put("title", "Submitted"));
        // On failure, the message names whatever activity is on top instead.
        assertTrue(String.valueOf(s.host.top()), s.host.top() instanceof SubmitSuccessActivity);
        assertEquals(success, shadowOf(s.webView()).getLastLoadedUrl());
        // Only clears the app key in AccountCache; the backend user is left in place.
        s.stop();
    }
}
