/*
 * Drives the device activities through Host, as a user would, against the shared backend. A
 * DeviceArea there holds each user's groups and devices. Each test gets a fresh user, app key and
 * simulated purifier, plus a NearbyDevices set on the Wi-Fi network "Home" for scanning and
 * linking. Screens are opened by intent. The tests then tap views, type into fields and wait fixed
 * times. Results are checked on the backend's records, the top activity or the last toast. The
 * helpers at the end find rows and views and fill the Wi-Fi form shared by the linking tests.
 */
package device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.account5.AccountCache;
import app.network2.ServerUrlHolder;
import backend.BackendServer;
import backend.DeviceArea;
import backend.DeviceSimulator;
import backend.NearbyDevices;
import com.google.gson.Gson;
import com.mellalia.common.bean.SectionData;
import com.mellalia.purihome.R;
import com.mellalia.purihome.model.net.Device;
import com.mellalia.purihome.model.net.Product;
import com.mellalia.purihome.module.device.nearby.NearbyDeviceActivity;
import com.mellalia.purihome.module.home.HomeActivity;
import com.mellalia.purihome.model.net.GroupSection;
import com.mellalia.purihome.module.device.account.AccountActivity;
import com.mellalia.purihome.module.device.add.AddDeviceActivity;
import com.mellalia.purihome.module.device.edit.EditDeviceActivity;
import app.binding.WifiBaseBinding;
import com.mellalia.purihome.model.ProductConfig;
import com.mellalia.purihome.module.device.help.LinkHelpActivity;
import com.mellalia.purihome.module.device.guide.GuideAccessPointActivity;
import com.mellalia.purihome.module.device.link.LinkingActivity;
import com.mellalia.purihome.module.device.success.LinkSuccessActivity;
import com.mellalia.purihome.model.net.ActiveState;
import com.mellalia.purihome.model.net.Installer;
import com.mellalia.purihome.module.device.wifi.SetWifiActivity;
import com.mellalia.purihome.module.device.qrscan.QRScanActivity;
import com.mellalia.purihome.module.device.share.DeviceShareActivity;
import java.util.ArrayList;
import launch.Host;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import scanner.ScannerFragment;

/** The device jobs through their screens: rename, delete, share, pick a product, add by QR code, find nearby, link over each transport. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DeviceScreensTest {
    /**
     * Static, so the area is looked up once and reused by later tests on the same shared backend.
     */
    private static DeviceArea area;
    private final Host host = new Host();
    private BackendServer backend;
    private BackendServer.User user;
    private DeviceSimulator.Device purifier;
    private NearbyDevices nearby;

    @Before
    public void start() throws Exception {
        backend = Host.backend();
        if (area == null) area = Host.area(DeviceArea.class);
        Host.pointAtLocalServer(Host.dataDir());
        host.app();
        // Points the HTTP client at the shared backend's port for this run.
        ServerUrlHolder.INSTANCE.setServerUrl("http://127.0.0.1:" + backend.port() + BackendServer.BASE);
        Host.registerRoutes();
        // nanoTime keeps accounts and keys unique, so tests on the shared backend never see each
        // other's users. The password is given as its md5.
        user = backend.addUser("u" + System.nanoTime() + "@example.org", BackendServer.md5("secret"));
        user.appKey = "key" + System.nanoTime();
        // The cached app key is the new user's, so the app's requests act for this user.
        AccountCache.INSTANCE.setAppKey(user.appKey);
        // The device id is unique per test, so the purifier cannot collide with one left by an
        // earlier test.
        purifier = new DeviceSimulator("tcp://127.0.0.1:1").add("p1", "d" + System.nanoTime(), "x1", "Purifier");
        area.addDevice(user, purifier);
        // The network name "Home" is the same SSID that sendCredentials types.
        nearby = new NearbyDevices(area, new DeviceSimulator("tcp://127.0.0.1:1"), "Home");
    }

    @After
    public void stop() {
        // Stops the nearby devices, then removes the users and cached login so the next test
        // starts with only its own.
        nearby.stop();
        backend.users.clear();
        AccountCache.INSTANCE.clear();
    }

    /** The home screen hands its rows to the edit screen as a sticky list: a group, then its devices. */
    private Activity openEditScreen() throws Exception {
        // The device id is the purifier's, so edits on this screen reach its simulator.
        Device device = new Gson().fromJson("{\"device_id\":\"" + purifier.did + "\",\"product_id\":\"p1\",\"device_name\":\"Purifier\"}", Device.class);
        ArrayList<SectionData> rows = new ArrayList<>();
        rows.add(new SectionData(new GroupSection(true, "g_" + user.userId, "My home")));
        rows.add(new SectionData(null, device));
        EventBus.getDefault().postSticky(rows);
        // The rows above must be posted before the screen starts, because it reads the sticky list
        // when it opens.
        Activity screen = host.start(new Intent().setClassName(host.app(), EditDeviceActivity.class.getName()).putExtra("view_type", 2));
        host.waitFor(300);
        return screen;
    }

    @Test
    public void renameADevice() throws Exception {
        openEditScreen();
        host.tap(host.findText("Purifier"));
        // Tapping the name opens a dialog. The latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("Kitchen tap");
        host.tap(dialog.findViewById(R.id.tv_positive));
        host.waitFor(800);
        // The backend applies the rename to the simulated purifier, so its name changes.
        assertEquals("Kitchen tap", purifier.name);
    }

    @Test
    public void deleteADevice() throws Exception {
        openEditScreen();
        host.tap(host.find("ivDelete"));
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive));
        host.waitFor(800);
        // The user's first group has no devices left after the delete.
        assertTrue(area.groups(user).values().iterator().next().devices.isEmpty());
        assertEquals(host.app().getString(R.string.operate_success), Host.lastToast());
    }

    @Test
    public void shareADeviceByPhoneNumber() throws Exception {
        BackendServer.User friend = backend.addUser("f" + System.nanoTime() + "@example.org", BackendServer.md5("secret"));
        host.start(new Intent().setClassName(host.app(), AccountActivity.class.getName())
                .putExtra("device_id", purifier.did).putExtra("product_id", "p1"));
        host.waitFor(300);
        ((EditText) first(content(), EditText.class)).setText(friend.account);
        // The first visible button submits the account and leads to the share screen.
        host.tap(first(content(), Button.class));
        host.waitFor(800);
        assertEquals(DeviceShareActivity.class, host.top().getClass());

        // On the share screen, the first visible button confirms the share.
        host.tap(first(content(), Button.class));
        host.waitFor(800);
        assertEquals(host.app().getString(R.string.share_device_success), Host.lastToast());
        // The backend now lists the purifier under the friend's account.
        assertNotNull(area.find(friend, "p1", purifier.did));
    }

    @Test
    public void pickAProductToAdd() throws Exception {
        area.addProduct("h1", "Water Heater H1", 0, false);
        // The MAC ends in 00:00:02, and the entry found nearby is named with the product name plus
        // 000002.
        nearby.ble("h1", "Water heater", "24:0A:C4:00:00:02", null);
        allowNearbyScans();
        host.start(new Intent().setClassName(host.app(), AddDeviceActivity.class.getName()));
        host.waitFor(800);
        host.findText("Water Heater H1_000002"); // the device found nearby is offered too
        // The click listener sits on the list row, not on the text, so the tap goes to the row
        // that holds it.
        host.tap(row(host.findText("Water Heater H1")));
        host.waitFor(300);
        assertEquals(LinkHelpActivity.class, host.top().getClass());
    }

    @Test
    public void scanADeviceCode() throws Exception {
        area.addProduct("x1", "Purifier X1", 0, false);
        // Granted before the scan screen starts, so it can open the scanner without asking.
        shadowOf(host.app()).grantPermissions(Manifest.permission.CAMERA);
        host.start(new Intent().setClassName(host.app(), QRScanActivity.class.getName()));
        ScannerFragment scanner = scanner();

        // decode returns the raw text. "hello" is not a device code, so the screen shows the
        // validation toast.
        assertEquals("hello", scanner.decode(Host.qr("hello")));
        host.settle();
        assertEquals(host.app().getString(R.string.qr_code_validation), Host.lastToast());

        // The pid "x1" matches the product added above, and the sn goes forward to the help
        // screen.
        scanner.decode(Host.qr("https://dl.example/app.html?sn=DME0042&pid=x1&t=0&beta"));
        host.waitFor(800);
        assertEquals(LinkHelpActivity.class, host.top().getClass());
        assertEquals("DME0042", host.top().getIntent().getStringExtra("device_sn"));
    }

    @Test
    public void linkADeviceOverEasyLink() throws Exception {
        nearby.easyLink("x1", "New purifier");
        // A null access-point name, so linking runs without one. The remaining fields are passed
        // as they stand.
        sendCredentials(new ProductConfig(null, "x1", null, 0, 0, "mqtt_1.0", 0));
        host.waitFor(3000);
        assertEquals(LinkSuccessActivity.class, host.top().getClass());
        // The device records the SSID and password it received, keyed by its name.
        assertArrayEquals(new String[] {"Home", "secret99"}, nearby.credentials.get("New purifier"));
        // After linking, the backend lists the device under the user.
        assertTrue(names().contains("New purifier"));
    }

    @Test
    public void findANearbyDeviceLinkItOverBleAndNameIt() throws Exception {
        nearby.ble("h1", "Water heater", "24:0A:C4:00:00:01", null);
        allowNearbyScans();
        Product heater = new Gson().fromJson("{\"product_name\":\"Heater\",\"product_model\":\"h1\",\"product_type\":\"h1\",\"wifimodule\":1}", Product.class);
        host.start(new Intent().setClassName(host.app(), NearbyDeviceActivity.class.getName()).putExtra("product_info", heater));
        host.waitFor(500);
        // The nearby row is named from the product and the MAC's tail, and tapping it goes
        // straight to the Wi-Fi screen.
        host.tap(row(host.findText("Heater_000001")));
        assertEquals(SetWifiActivity.class, host.top().getClass());

        // The Wi-Fi screen is already on top, so no config is passed and none is started.
        sendCredentials(null);
        host.waitFor(4000);
        assertEquals(LinkSuccessActivity.class, host.top().getClass());
        assertArrayEquals(new String[] {"Home", "secret99"}, nearby.credentials.get("Water heater"));

        // The first field on the success screen is the device name. Done sends it to the backend.
        host.field(0, "Kitchen heater");
        host.tap(host.findText(host.app().getString(R.string.bd_done)));
        host.waitFor(800);
        assertTrue(names().contains("Kitchen heater"));
    }

    @Test
    public void bindANewDeviceToAnInverterFoundBySerial() throws Exception {
        area.addProduct("inv", "Inverter", 4, false);
        area.installers.add(new Gson().toJsonTree(new Installer("i2", "Max Water Service")));
        // Two inverters are added. The installer id comes from the serial's sixth character:
        // "SN0042".charAt(5) = '2' gives "i2", the installer added above, and "SN0041" gives "i1".
        for (String sn : new String[] {"SN0041", "SN0042"}) {
            DeviceSimulator.Device inverter = new DeviceSimulator("tcp://127.0.0.1:1").add("p9", sn, "inv", "Roof " + sn);
            inverter.sn = sn;
            inverter.installerId = "i" + sn.charAt(5);
            area.addDevice(user, inverter);
        }
        // The success screen opens directly for the purifier, as if linking had just finished.
        host.start(new Intent().setClassName(host.app(), LinkSuccessActivity.class.getName())
                .putExtra("device_active", new ActiveState("p1", purifier.did, "Purifier", null)));
        host.waitFor(500);

        // The hint opens the picker for the inverter the new device will belong to.
        host.tap(host.find("hintView"));
        host.field(0, "0042"); // the picker's search by serial
        host.tap(row(host.findText("SN0042")));
        // Picking SN0042 shows the installer whose id the inverter carries.
        assertEquals("Max Water Service", ((android.widget.TextView) host.find("subtitleView")).getText().toString());
        host.tap(host.findText(host.app().getString(R.string.bd_done)));
        host.waitFor(800);
        // Done stores the chosen inverter's serial on the purifier and copies the inverter's
        // installer to it.
        assertEquals("SN0042", purifier.supDeviceId);
        assertEquals("i2", purifier.installerId); // the inverter's installer
    }

    @Test
    public void linkAWifiDeviceThroughItsAccessPointThenBle() throws Exception {
        // One simulated heater is reachable as access point "h1_dmiot_000003" and over BLE under
        // the same name.
        nearby.accessPoint("h1_dmiot_000003").ble("h1", "Hall heater", "24:0A:C4:00:00:03", "h1_dmiot_000003");
        allowNearbyScans();
        sendCredentials(new ProductConfig("h1_dmiot_000003", "h1", null, 2, 0, "mqtt_1.0", 0));
        host.waitFor(4000);
        assertEquals(LinkSuccessActivity.class, host.top().getClass());
        assertArrayEquals(new String[] {"Home", "secret99"}, nearby.credentials.get("Hall heater"));
    }

    @Test
    public void joinTheAccessPointByHandFromTheGuide() throws Exception {
        ProductConfig config = new ProductConfig("WiFi-AP0123abcd", "dm-inverter", null, 3, 0, "mqtt_1.0", 0);
        Activity guide = host.start(new Intent().setClassName(host.app(), GuideAccessPointActivity.class.getName())
                .putExtra("product_config", config).putExtra("connect_mark", "m1"));
        // The guide shows the access-point name it asks the user to join.
        assertEquals("WiFi-AP0123abcd", ((android.widget.TextView) host.find("ssidMacView")).getText().toString());

        host.tap(host.find("confirmButton"));
        // Confirm opens the phone's Wi-Fi settings for a result.
        Intent settings = shadowOf(guide).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_WIFI_SETTINGS, settings.getAction());
        // the user joins the inverter's access point in the phone's settings and comes back
        android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) host.app().getSystemService(android.content.Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo joined = wifi.getConnectionInfo();
        // The shadow WifiManager now reports the inverter's network as the one joined.
        shadowOf(joined).setSSID("WiFi-AP0123abcd");
        shadowOf(wifi).setConnectionInfo(joined);
        // Settings returns RESULT_CANCELED, so the guide must check the current SSID rather than
        // the result code.
        shadowOf(guide).receiveResult(settings, Activity.RESULT_CANCELED, null);
        host.settle();
        assertEquals(LinkingActivity.class, host.top().getClass());
        // The connect mark passes through to the linking screen unchanged.
        assertEquals("m1", host.top().getIntent().getStringExtra("connect_mark"));
    }

    @Test
    public void linkAnInverterThroughItsAccessPoint() throws Exception {
        nearby.inverter("WiFi-AP0123abcd");
        sendCredentials(new ProductConfig("WiFi-AP0123abcd", "dm-inverter", null, 3, 0, "mqtt_1.0", 0));
        // 17000 ms leaves room for the access-point link and for the online check that follows.
        host.waitFor(17000);
        assertArrayEquals(new String[] {"Home", "secret99"}, nearby.credentials.get("WiFi-AP0123abcd"));
        // the inverter gets no mark, so the app can only tell it is online
        assertEquals(host.app().getString(R.string.device_connect_succeed), Host.lastToast());
        assertEquals(HomeActivity.class, host.top().getClass());
    }

    @Test
    public void anInverterTakesALongPasswordCutToItsField() throws Exception {
        nearby.inverter("WiFi-AP0123abcd");
        // The password has 47 characters. The inverter receives only the first 40.
        String password = "a-wifi-password-that-runs-past-forty-five-bytes";
        sendCredentials(new ProductConfig("WiFi-AP0123abcd", "dm-inverter", null, 3, 0, "mqtt_1.0", 0), password);
        host.waitFor(5000);
        assertArrayEquals(new String[] {"Home", password.substring(0, 40)}, nearby.credentials.get("WiFi-AP0123abcd"));
    }

    /**
     * These grants let location and Bluetooth scans run without a permission prompt.
     */
    private void allowNearbyScans() {
        shadowOf(host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Types the Wi-Fi name and password on the Wi-Fi screen (started for config unless null) and sends them. */
    private void sendCredentials(ProductConfig config) throws Exception {
        sendCredentials(config, "secret99");
    }

    /**
     * With a null config, the Wi-Fi screen already on top is used.
     */
    private void sendCredentials(ProductConfig config, String password) throws Exception {
        if (config != null) {
            host.start(new Intent().setClassName(host.app(), SetWifiActivity.class.getName()).putExtra("product_config", config));
        }
        host.waitFor(300);
        // The form is the data binding of the fragment in R.id.container, read from its view.
        WifiBaseBinding form = (WifiBaseBinding) androidx.databinding.DataBindingUtil.getBinding(
                ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.container).getView());
        // "Home" matches the network the nearby devices are set on.
        form.ssidInput.setText("Home");
        form.passwordInput.setText(password);
        host.tap(form.connectButton);
        host.waitFor(800);
    }

    /** The names of the user's devices on the backend. */
    private java.util.List<String> names() {
        java.util.List<String> names = new ArrayList<>();
        // Every group is walked, so a device counts wherever the backend placed it.
        for (DeviceArea.Group g : area.groups(user).values()) {
            for (DeviceSimulator.Device d : g.devices) names.add(d.name);
        }
        return names;
    }

    private ScannerFragment scanner() {
        // The scanner fragment fills R.id.container on the scan screen.
        return (ScannerFragment) ((FragmentActivity) host.top()).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list row a view sits in. */
    private static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private View content() {
        return host.top().findViewById(R.id.container);
    }

    /**
     * Searches depth-first and returns the first visible view of the given type. A hidden match is
     * passed over but its children are still searched. Returns null when no view matches.
     */
    private static View first(View v, Class<? extends View> type) {
        if (type.isInstance(v) && v.getVisibility() == View.VISIBLE) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
