/*
 * Covers buying through the consumables web page, confirming and paying an order, the order detail
 * for each status and the parcel tracking screen, all against the backend that OrderScreens sets
 * up per test. Each test opens a screen with its extras given as name/value pairs. It then acts
 * through taps or the page's JS bridge and checks the backend's stored orders and the visible
 * texts.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.binding.DetailBinding2;
import app.binding.ScrollPageBinding;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mellalia.purihome.R;
import com.mellalia.purihome.module.order.confirm.ConfirmOrderActivity;
import com.mellalia.purihome.module.order.purchase.ConsumableActivity;
import com.mellalia.purihome.module.order.detail.OrderDetailActivity;
import com.mellalia.purihome.module.order.express.ExpressActivity;
import com.mellalia.purihome.module.order.pay.failed.PayFailedActivity;
import java.util.List;
import launch.Host;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J2, J3, J5, J6: confirm and pay an order, its detail by status, parcel tracking. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OrderFlowTest {
    /**
     * One purchase as the mall page posts it: one consumable at price 99.0 with product_count 2,
     * while the top-level cost says 99.00. The detail check later shows the total comes from the
     * store: 99.0 × 2 = ¥198.00.
     */
    private static final String PURCHASE = "{\"all_count\":1,\"cost\":\"99.00\",\"key\":\"k\",\"consumable\":[{\"describe\":\"Filter\","
            + "\"id\":\"P1\",\"pictures_url\":[],\"price\":99.0,\"product_count\":2,\"product_model_type\":\"t\",\"quantity\":1,"
            + "\"suit_models\":[],\"type\":\"Filter\"}]}";
    private OrderScreens s;

    @Before
    public void setUp() throws Exception {
        s = new OrderScreens();
    }

    @After
    public void tearDown() {
        s.stop();
    }

    @Test
    public void mallPageLoadsWithItsTitleAndItsBuyCallConfirms() throws Exception {
        // The title extra becomes the screen's title, which the Consumables check below reads.
        s.open(ConsumableActivity.class, "title", "Consumables");
        android.webkit.WebView page = Host.webView(s.host.top().getWindow().getDecorView());
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl()),
                org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().contains("material.js.html"));
        assertTrue(s.host.visibleTexts().contains("Consumables"));
        // Posting the purchase through the page's JS bridge object makes the app open the confirm
        // screen with it.
        s.host.js("DMNewAirApp_Android.postMessage(" + PURCHASE + ")");
        assertTrue(String.valueOf(s.host.top()), s.host.top() instanceof ConfirmOrderActivity);
    }

    @Test
    public void confirmWithTheDefaultAddressCreatesAnUnpaidOrder() throws Exception {
        s.open(ConfirmOrderActivity.class, "consumables", PURCHASE);
        ScrollPageBinding page = s.content(R.id.container);
        // The fresh user has no address yet, so the pay button stays disabled.
        assertTrue("no address, no paying", !page.summaryView.isEnabled());

        // The address is added before the screen is reopened, because the confirm screen reads the
        // default address when it opens.
        s.user.addresses.put("a1", JsonParser.parseString("{\"id\":\"a1\",\"name\":\"Ann\",\"telephone\":\"0800\",\"default\":true,"
                + "\"address\":{\"province\":\"Bayern\",\"city\":\"München\",\"county\":\"Altstadt\",\"street\":\"Main 1\"}}").getAsJsonObject());
        s.open(ConfirmOrderActivity.class, "consumables", PURCHASE);
        page = s.content(R.id.container);
        assertTrue(page.summaryView.isEnabled());
        s.tap(page.summaryView);
        // Creating the order and then trying to pay takes longer than the 800 ms the tap helper
        // waits.
        s.host.waitFor(1500);
        List<JsonObject> orders = s.ordersOnServer();
        assertEquals(1, orders.size());
        // Status 8, the shipping street and the total count of 2 all come from the order the
        // backend created from the page's purchase.
        assertEquals(8, orders.get(0).get("status").getAsInt());
        assertEquals("Main 1", orders.get(0).get("address").getAsString());
        assertEquals(2, orders.get(0).get("total_count").getAsInt());
        // The payment does not succeed here, so the app shows the pay-failed toast and opens
        // PayFailedActivity.
        assertEquals(s.text(R.string.pay_failed), Host.lastToast());
        assertTrue(String.valueOf(s.host.top()), s.host.top() instanceof PayFailedActivity);
        s.open(OrderDetailActivity.class, "extra_order_id", orders.get(0).get("order_id").getAsString());
        assertTrue("the store's total, not the page's cost", s.host.visibleTexts().contains("¥198.00"));
    }

    @Test
    public void detailByStatus() throws Exception {
        // An order at status 8 shows the footer actions and its contact "Ann", while leftLayout
        // stays hidden.
        s.addOrder("21", 8);
        s.open(OrderDetailActivity.class, "extra_order_id", "21");
        // The detail screen is an MvvmBaseActivity, so its own binding is read rather than a
        // fragment's.
        DetailBinding2 pending = (DetailBinding2) ((com.mellalia.common.base.MvvmBaseActivity<?, ?>) s.host.top()).getBinding();
        assertEquals(View.VISIBLE, pending.footerLayout.getVisibility());
        assertTrue("the order's contact shows", s.host.visibleTexts().contains("Ann"));
        assertEquals(View.GONE, pending.leftLayout.getVisibility());

        // At status 12 with a courier number, the footer is hidden and timeView offers the
        // logistics view.
        JsonObject shipped = s.addOrder("22", 12);
        JsonObject express = new JsonObject();
        express.addProperty("courierNumber", "LP9");
        shipped.add("express", express);
        s.open(OrderDetailActivity.class, "extra_order_id", "22");
        DetailBinding2 detail = (DetailBinding2) ((com.mellalia.common.base.MvvmBaseActivity<?, ?>) s.host.top()).getBinding();
        assertEquals(View.GONE, detail.footerLayout.getVisibility());
        assertEquals(s.text(R.string.view_logistics), detail.timeView.getText().toString());
        // Tapping titleView and answering yes moves the order to status 13, the same status the
        // list's confirm-receipt button gives.
        s.tap(detail.titleView);
        s.confirmDialog(s.text(R.string.yes));
        assertEquals(13, s.find("22").get("status").getAsInt());
    }

    @Test
    public void parcelWithoutRecordsShowsThePlaceholder() throws Exception {
        JsonObject shipped = s.addOrder("31", 12);
        JsonObject express = new JsonObject();
        express.addProperty("courierNumber", "LP31");
        shipped.add("express", express);
        // The tracking screen takes both the order id and the courier number as extras.
        s.open(ExpressActivity.class, "extra_order_id", "31", "extra_express_no", "LP31");
        List<String> texts = s.host.visibleTexts();
        // The header joins a name and the courier number with a full-width colon.
        assertTrue(texts.toString(), texts.contains("Local Parcel：LP31"));
        assertTrue(texts.toString(), texts.contains(s.text(R.string.express_shipped)));
        // With no tracking records the placeholder is formatted with an empty argument, so the
        // expected text is built the same way.
        assertTrue(texts.toString(), texts.contains(s.text(R.string.no_express_detail, "")));
    }
}
