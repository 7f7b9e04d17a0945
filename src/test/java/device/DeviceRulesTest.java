/*
 * Tests the rules behind the device jobs through their view models and helpers, without opening
 * screens. Setup starts a private BackendServer on a free port, adds an area that refuses group
 * names over 16 characters, and points both the app and the HTTP client at it. Results that arrive
 * later are read by idling the main looper. The linking test swaps the Rx computation scheduler
 * for a TestScheduler, and stop() resets it before the backend is shut down.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import app.network2.ServerUrlHolder;
import app.scan.ProductMatcher;
import app.wifisetup.WifiConnectViewModel;
import backend.BackendServer;
import com.google.gson.Gson;
import com.mellalia.common.bean.SectionData;
import com.mellalia.purihome.R;
import com.mellalia.purihome.model.Status;
import com.mellalia.purihome.model.net.Device;
import com.mellalia.purihome.model.net.Group;
import com.mellalia.purihome.model.net.GroupSection;
import com.mellalia.purihome.model.net.Product;
import device.connect.ConnectViewModel;
import device.group.GroupViewModel;
import device.search.ProductSearchViewModel;
import io.reactivex.plugins.RxJavaPlugins;
import net.priteren.ReedSolomonChecksum;
import io.reactivex.schedulers.TestScheduler;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import launch.Host;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The rules the device jobs rest on: edit checks, product search, the 5 GHz check, the inverter checksum, nearby names, linking timeout. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeviceRulesTest {
    /**
     * This test class's own server, separate from the shared one returned by Host.backend().
     */
    private BackendServer backend;
    private Application app;
    private final Gson gson = new Gson();

    @Before
    public void start() throws Exception {
        Host.backend(); // the shared one first: it would take server.port, which names this test's backend below
        // Started with port 0. The port actually used is read back through port() below.
        backend = new BackendServer().start(0);
        // group names longer than 16 characters are refused with code 8, as the real server does
        backend.areas.add((server, c) -> {
            // The area returns null for any request other than creating a group by name, so it
            // answers only that call.
            if (!c.is("POST", "group", "create", "name")) return null;
            // path[3] is the group name. For example, "a group name far too long" has 25
            // characters, which is over 16, so the request fails with code 8.
            if (c.path[3].length() > 16) throw new BackendServer.ApiError(8, "name too long");
            // On success the area echoes a group with id "g2" under the requested name.
            return gson.toJsonTree(new Group(false, new ArrayList<>(), "g2", c.path[3], null));
        });
        // Set before pointAtLocalServer and app(), so both use this test's backend instead of the
        // shared one.
        System.setProperty("server.port", String.valueOf(backend.port()));
        Host.pointAtLocalServer(Host.dataDir());
        app = new Host().app();
        // the HTTP client outlives a test: point it at this test's backend
        ServerUrlHolder.INSTANCE.setServerUrl("http://127.0.0.1:" + backend.port() + BackendServer.BASE);
    }

    @After
    public void stop() {
        // Undoes the scheduler handler from the linking test, so later tests get the real
        // computation scheduler.
        RxJavaPlugins.reset();
        backend.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, about 5 s. Each pass idles the main looper so values
     * posted from the network call reach the notifier. Returns null if no message came.
     */
    private String awaitMessage(GroupViewModel vm) throws InterruptedException {
        for (int i = 0; i < 100 && vm.getNotifier().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return vm.getNotifier().getValue();
    }

    @Test
    public void groupNameIsRequiredAndLimited() throws Exception {
        GroupViewModel vm = new GroupViewModel(app);
        // An empty name is refused before any request is sent, so the message is already there
        // with no wait.
        vm.addGroup("");
        assertEquals(app.getString(R.string.pls_input_group_name), vm.getNotifier().getValue());

        // A fresh view model is used so the first message cannot satisfy awaitMessage's non-null
        // check.
        GroupViewModel other = new GroupViewModel(app);
        other.addGroup("a group name far too long");
        // This message comes from the backend's code 8, so it only appears after the round trip.
        assertEquals(app.getString(R.string.group_name_too_long), awaitMessage(other));
    }

    @Test
    public void aGroupWithDevicesCannotBeDeleted() {
        Device device = gson.fromJson("{\"device_id\":\"d1\",\"product_id\":\"p1\",\"device_name\":\"Purifier\"}", Device.class);
        SectionData full = new SectionData(new GroupSection(false, "g1", "Kitchen"));
        SectionData empty = new SectionData(new GroupSection(false, "g2", "Garage"));
        // Rows follow the home list's order: a group, then its devices, then the next group.
        // "Kitchen" owns the device and "Garage" owns none.
        ArrayList<SectionData> rows = new ArrayList<>();
        rows.add(full);
        rows.add(new SectionData(null, device));
        rows.add(empty);
        // Posted sticky so restoreSectionsFromCache can read it after the post.
        EventBus.getDefault().postSticky(rows);

        GroupViewModel vm = new GroupViewModel(app);
        vm.setMode(1);
        vm.restoreSectionsFromCache();
        assertTrue(vm.canDeleteGroup(empty));
        assertFalse(vm.canDeleteGroup(full));
        // A refused delete also posts a message for the user.
        assertEquals(app.getString(R.string.cant_delete_group), vm.getNotifier().getValue());
    }

    @Test
    public void productSearchMatchesNamesAndShowsTheEmptyState() {
        ProductSearchViewModel vm = new ProductSearchViewModel(app);
        // Idling first lets any work the constructor posted run before the products are added by
        // hand.
        shadowOf(Looper.getMainLooper()).idle();
        vm.getProducts().add(gson.fromJson("{\"product_name\":\"Water Purifier X1\",\"product_model\":\"x1\"}", Product.class));
        vm.getProducts().add(gson.fromJson("{\"product_name\":\"Heater\",\"product_model\":\"h1\"}", Product.class));

        // "Purifier" is found only in "Water Purifier X1", so one product matches and the empty
        // state stays off.
        vm.filterProducts("Purifier");
        assertEquals(1, vm.getFilteredProducts().size());
        assertFalse(vm.getNoResults().get());

        // The lower-case query matches neither product, so the list is empty and noResults turns
        // true.
        vm.filterProducts("purifier"); // case-sensitive
        assertTrue(vm.getFilteredProducts().isEmpty());
        assertTrue(vm.getNoResults().get());
    }

    @Test
    public void aFiveGigahertzNetworkIsRefused() {
        WifiConnectViewModel vm = new WifiConnectViewModel(app);
        // A name without a 5 GHz marker leaves no error. "Home_5G" gets the not-supported message.
        vm.checkSsid("Home-2.4");
        assertEquals(null, vm.getSsidError().get());
        vm.checkSsid("Home_5G");
        assertEquals(app.getString(R.string.not_support_5G), vm.getSsidError().get());
    }

    @Test
    public void theInverterChecksumMatchesItsFixedFrames() {
        // each frame the heartbeat client compares or sends as-is, with its two check bytes last
        int[][] frames = {
            {0xFC, 0x10, 0x4E, 0x84, 0x00, 0x28, 0x82, 0xFB}, {0xFC, 0x06, 0x4E, 0xB6, 0x00, 0x01, 0xAB, 0x29},
            {0xFC, 0x06, 0x4E, 0xB6, 0x00, 0x00, 0x6A, 0xE9}, {0xFC, 0x03, 0x46, 0x64, 0x00, 0x01, 0xC5, 0x70},
            {0xFC, 0x03, 0x02, 0x00, 0x02, 0x54, 0x51}, {0xFC, 0x06, 0x4E, 0xB9, 0x00, 0x01, 0x9B, 0x2A}};
        for (int[] frame : frames) {
            // Java bytes are signed, so the frame is kept as ints and cast down one byte at a
            // time.
            byte[] bytes = new byte[frame.length];
            for (int i = 0; i < frame.length; i++) bytes[i] = (byte) frame[i];
            // The checksum is computed over all bytes except the last two, and its two bytes must
            // equal the frame's tail.
            byte[] check = ReedSolomonChecksum.compute(bytes, bytes.length - 2);
            assertEquals(bytes[bytes.length - 2], check[0]);
            assertEquals(bytes[bytes.length - 1], check[1]);
        }
    }

    @Test
    public void nearbyNamesMapToProducts() {
        java.util.List<Product> products = new ArrayList<>();
        // Only the model is set, since findProduct matches on it.
        for (String model : new String[] {"h1", "new_air", "dm-inverter"}) {
            products.add(gson.fromJson("{\"product_model\":\"" + model + "\"}", Product.class));
        }
        // "H1" matches model "h1", so case is ignored here.
        assertEquals("h1", ProductMatcher.INSTANCE.findProduct("H1_dmiot_a1b2c3", products).getProductModel());
        // The model may follow a prefix: "x-new_air_…" still finds "new_air".
        assertEquals("new_air", ProductMatcher.INSTANCE.findProduct("x-new_air_dmiot_a1b2c3", products).getProductModel());
        // A "WiFi-AP" name with 8 trailing characters maps to the inverter model. The shorter
        // "WiFi-AP0123" on the next line maps to nothing.
        assertEquals("dm-inverter", ProductMatcher.INSTANCE.findProduct("WiFi-AP0123abcd", products).getProductModel());
        assertEquals(null, ProductMatcher.INSTANCE.findProduct("WiFi-AP0123", products));
        // "h2" has no product in the list, so the result is null.
        assertEquals(null, ProductMatcher.INSTANCE.findProduct("h2_dmiot_a1b2c3", products));
    }

    @Test
    public void linkingTimesOutAfterTheLastTick() {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler request now gets this clock, so the polling timer runs only
        // when the test advances time.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ConnectViewModel vm = new ConnectViewModel(app);
        // An empty intent leaves all arguments at their defaults.
        vm.loadArguments(new Intent());
        vm.startProgressPolling();

        // One millisecond short of 99 × 600 = 59400 ms, progress reads 99 and the state is still
        // Start.
        clock.advanceTimeBy(99 * 600 - 1, TimeUnit.MILLISECONDS);
        // Progress values are delivered on the main looper, so it is idled before reading them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(99, vm.getProgressValue().get());
        assertEquals(Status.Start, vm.getConnectStateValue().getValue());

        // The last millisecond reaches 59400 ms, which takes progress to 100 and the state to
        // Timeout with its tip.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, vm.getProgressValue().get());
        assertEquals(Status.Timeout, vm.getConnectStateValue().getValue());
        assertEquals(app.getString(R.string.connect_device_timeout), vm.getConnectStateValue().getTip());
    }
}
