/*
 * Drives the order list screen against the test backend. Each test seeds orders through
 * OrderScreens, opens MyOrderActivity, taps the buttons the rows show, then checks the backend's
 * copy of the orders. A new OrderScreens is built before each test and logged out after it, so
 * orders never carry over between users.
 */
package order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.mellalia.purihome.R;
import com.mellalia.purihome.module.order.my.MyOrderActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** J4: my orders by status; cancel, confirm receipt and delete change the stand-in's orders. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyOrdersTest {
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
    public void ordersByStatusWithTheirActions() throws Exception {
        // Orders with statuses 8, 12 and 14 are seeded so that each action button used below has a
        // row to come from.
        s.addOrder("11", 8);
        JsonObject shipped = s.addOrder("12", 12);
        // Order 12 gets an express object with a courier number, which the view_logistics check
        // below relies on.
        JsonObject express = new JsonObject();
        express.addProperty("courierNumber", "LP123");
        shipped.add("express", express);
        s.addOrder("13", 14);
        s.open(MyOrderActivity.class);

        List<String> texts = s.host.visibleTexts();
        assertTrue(texts.toString(), texts.contains(s.text(R.string.to_pay_)));
        assertTrue(texts.toString(), texts.contains(s.text(R.string.view_logistics)));

        // findText hits a single view, and the status check after it shows that the cancel it
        // triggers applies to order 11.
        s.tap(s.host.findText(s.text(R.string.cancel_order)));
        s.confirmDialog(s.text(R.string.yes));
        assertEquals(14, s.find("11").get("status").getAsInt());
        assertEquals(s.text(R.string.cancel_order_success), launch.Host.lastToast());

        s.tap(s.host.findText(s.text(R.string.confirm_receipt)));
        s.confirmDialog(s.text(R.string.yes));
        assertEquals(13, s.find("12").get("status").getAsInt());

        // The count is taken before the delete, so the check holds whichever row the delete button
        // belongs to.
        int before = s.ordersOnServer().size();
        s.tap(s.host.findText(s.text(R.string.delete_order)));
        s.confirmDialog(s.text(R.string.yes));
        assertEquals(before - 1, s.ordersOnServer().size());
    }

    @Test
    public void ratingFromTheListRefreshesIt() throws Exception {
        // The rating screen loads its task, so task t9 is put on the backend and order 14 points
        // at it through taskId.
        s.orders.tasks.put("t9", com.google.gson.JsonParser.parseString("{\"realName\":\"Max\",\"telephone\":\"0800\",\"taskRecords\":[]}").getAsJsonObject());
        s.addOrder("14", 13).addProperty("taskId", "t9");
        s.open(MyOrderActivity.class);
        s.tap(s.host.findText(s.text(R.string.to_appraise)));
        // The rating screen keeps its form in the fragment in R.id.container, and that fragment's
        // binding gives the rating bar and the submit view.
        app.binding.DetailBinding rating = androidx.databinding.DataBindingUtil.getBinding(
                ((androidx.fragment.app.FragmentActivity) s.host.top()).getSupportFragmentManager().findFragmentById(R.id.container).getView());
        rating.ratingBar.setRating(5f);
        // dateText acts as the submit view on the rating screen, as AppraiseTest also shows.
        s.tap(rating.dateText);
        assertTrue(String.valueOf(s.host.top()), s.host.top() instanceof MyOrderActivity);
        assertTrue("the list reloads once the rating hands back its result", !s.host.visibleTexts().contains(s.text(R.string.to_appraise)));
    }

    @Test
    public void noOrdersShowsTheEmptyText() throws Exception {
        s.open(MyOrderActivity.class);
        assertTrue(s.host.visibleTexts().contains(s.text(R.string.no_order)));
        assertNull(s.find("11"));
    }
}
