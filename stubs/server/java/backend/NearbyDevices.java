package backend;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Stand-in for the devices near the phone that wait to be paired, and for the phone's radios under
 * Robolectric: the phone is on a Wi-Fi network at 127.0.0.1 with Bluetooth and location on. Each device takes the
 * Wi-Fi name, password and pairing mark over its own transport, the way the app sends them, then
 * joins the MQTT broker and signs in with the mark (DeviceArea.signIn):
 * <ul>
 * <li>{@link #easyLink}: reads the EasyLink stand-in's datagrams on 127.0.0.1:easylink.port;
 * <li>{@link #ble}: a BLE peripheral in Robolectric's Bluetooth shadows with the 00ff service
 * (ff01 name, ff02 password, ff03 mark, ff04 command, ff05 state); it reads ready (01 00) on ff05
 * once the command FA CE AA 00 has come;
 * <li>{@link #inverter}: an inverter whose access point shows in the phone's Wi-Fi scan; joining it
 * (the app's network request) succeeds, and the inverter answers the app's Modbus frames on
 * 127.0.0.1:5743 (the app's device_ap_host setting). It gets no mark, so it doesn't sign in.
 * <li>{@link #accessPoint}: a device access point in the Wi-Fi scan; a Wi-Fi device that takes its
 * settings over BLE once the phone has joined it adds its BLE side with {@link #ble} under the same name.
 * </ul>
 */
public class NearbyDevices {
    public static final int INVERTER_PORT = 5743;
    private static final byte[] READY = {1, 0};
    private static final byte[] COMMAND = {(byte) 0xFA, (byte) 0xCE, (byte) 0xAA, 0};

    private final DeviceArea area;
    private final DeviceSimulator simulator;
    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<android.net.wifi.ScanResult> accessPoints = new ArrayList<>();
    private final Set<ConnectivityManager.NetworkCallback> answered = new HashSet<>();
    private final List<AutoCloseable> servers = new ArrayList<>();
    private final List<ScanResult> advertisements = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The Wi-Fi name and password each device got, by its name. */
    public final Map<String, String[]> credentials = new ConcurrentHashMap<>();
    private int devices;

    /** The phone is on the Wi-Fi network ssid, at 127.0.0.1, with Bluetooth and location on. */
    public NearbyDevices(DeviceArea area, DeviceSimulator simulator, String ssid) {
        this.area = area;
        this.simulator = simulator;
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadowInfo = Shadow.extract(info);
        shadowInfo.setSSID(ssid);
        shadowInfo.setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf(wifi).setConnectionInfo(info);
        // Android keeps the last Wi-Fi state and connection as sticky broadcasts
        context.sendStickyBroadcast(new android.content.Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED));
        context.sendStickyBroadcast(new android.content.Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                        android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        android.net.NetworkInfo.State.CONNECTED)));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        shadowOf((android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        main.post(this::joinRequestedAccessPoints);
        main.post(this::advertise);
    }

    /** A device of this model that listens for EasyLink; it signs in under the given name. */
    public NearbyDevices easyLink(String model, String name) throws IOException {
        DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("easylink.port", 50000)));
        servers.add(socket);
        serve("easylink-device", () -> {
            byte[] buffer = new byte[1500];
            while (!socket.isClosed()) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                Map<String, String> fields = new java.util.HashMap<>();
                for (String line : new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).split("\n")) {
                    int eq = line.indexOf('=');
                    if (eq > 0) fields.put(line.substring(0, eq), line.substring(eq + 1));
                }
                String mark = fields.getOrDefault("user", "");
                if (!mark.isEmpty() && !fields.getOrDefault("ssid", "").isEmpty() && area.marks().contains(mark)
                        && !credentials.containsKey(name)) {
                    credentials.put(name, new String[] {fields.get("ssid"), fields.get("password")});
                    signIn(model, name, mark);
                }
            }
        });
        return this;
    }

    /** A BLE device of this model, advertised as "{model}_dmiot_{suffix}" unless advertisedName is given. */
    public NearbyDevices ble(String model, String name, String mac, String advertisedName) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        String advertised = advertisedName != null ? advertisedName : model + "_dmiot_" + mac.replace(":", "").substring(6);
        shadowOf(device).setName(advertised);
        byte[] nameBytes = advertised.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[nameBytes.length + 2];
        record[0] = (byte) (nameBytes.length + 1);
        record[1] = 0x09; // complete local name
        System.arraycopy(nameBytes, 0, record, 2, nameBytes.length);
        ScanResult advertisement = new ScanResult(device, ScanRecord.parseFromBytes(record), -50, System.nanoTime());
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(advertisement);
        advertisements.add(advertisement);
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            BluetoothGattService service = new BluetoothGattService(uuid(0x00ff), BluetoothGattService.SERVICE_TYPE_PRIMARY);
            Map<Integer, ByteArrayOutputStream> written = new ConcurrentHashMap<>();
            for (int n = 1; n <= 4; n++) {
                final int which = n;
                service.addCharacteristic(new BluetoothGattCharacteristic(uuid(0xff00 + n),
                        BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                        BluetoothGattCharacteristic.PERMISSION_WRITE) {
                    @Override
                    public boolean setValue(byte[] value) {
                        // every write of the app (each piece of a split write) lands here
                        written.computeIfAbsent(which, k -> new ByteArrayOutputStream()).write(value, 0, value.length);
                        if (which == 4 && Arrays.equals(COMMAND, value)) {
                            onBleCommand(model, name, written, service.getCharacteristic(uuid(0xff05)));
                        }
                        return super.setValue(value);
                    }
                });
            }
            service.addCharacteristic(new BluetoothGattCharacteristic(uuid(0xff05),
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ));
            ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
            shadowGatt.addDiscoverableService(service);
            // the link comes up a moment later, as a radio's does
            main.postDelayed(() -> shadowGatt.notifyConnection(mac), 100);
        });
        return this;
    }

    private void onBleCommand(String model, String name, Map<Integer, ByteArrayOutputStream> written,
                              BluetoothGattCharacteristic state) {
        String ssid = text(written.get(1));
        String mark = text(written.get(3));
        // a device of the DE server gets the mark followed by "\0de"
        if (mark.indexOf('\0') >= 0) mark = mark.substring(0, mark.indexOf('\0'));
        if (ssid.isEmpty() || mark.isEmpty() || credentials.containsKey(name)) return;
        credentials.put(name, new String[] {ssid, text(written.get(2))});
        state.setValue(READY);
        String signInMark = mark;
        serve("ble-device", () -> signIn(model, name, signInMark));
    }

    /** An inverter whose access point is accessPointSsid (for example "WiFi-AP0123abcd"). */
    public NearbyDevices inverter(String accessPointSsid) throws IOException {
        accessPoint(accessPointSsid);
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), INVERTER_PORT));
        servers.add(server);
        serve("inverter", () -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    answerModbus(accessPointSsid, socket.getInputStream(), socket.getOutputStream());
                } catch (IOException e) {
                    if (server.isClosed()) return;
                }
            }
        });
        return this;
    }

    /**
     * The inverter's side of the app's frames (Modbus RTU, CRC-16 low byte first): a write of 40
     * registers at 0x4E84 holds 'P', the Wi-Fi name and the password (40 bytes each); a write of 1
     * to 0x4EB6 applies them; reads of 0x4664 report 2 (on the network) once they are applied; a
     * write of 1 to 0x4EB9 ends the session. A frame with a wrong check is not answered.
     */
    private void answerModbus(String device, InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        boolean applied = false;
        int n;
        while ((n = in.read(buffer)) > 0) {
            byte[] frame = Arrays.copyOf(buffer, n);
            if (n < 4 || !Arrays.equals(crc(frame, n - 2), Arrays.copyOfRange(frame, n - 2, n))) continue;
            int function = frame[1] & 0xFF;
            int register = ((frame[2] & 0xFF) << 8) | (frame[3] & 0xFF);
            if (function == 0x10 && register == 0x4E84 && n == 89) {
                credentials.put(device, new String[] {field(frame, 7), field(frame, 47)});
                out.write(withCrc(Arrays.copyOf(frame, 6)));
            } else if (function == 0x06 && register == 0x4EB6) {
                applied = credentials.containsKey(device);
                out.write(withCrc(new byte[] {frame[0], 6, frame[2], frame[3], 0, 0}));
            } else if (function == 0x03 && register == 0x4664) {
                out.write(withCrc(new byte[] {frame[0], 3, 2, 0, (byte) (applied ? 2 : 1)}));
            } else if (function == 0x06 && register == 0x4EB9) {
                return;
            }
            out.flush();
        }
    }

    /** A device access point in the phone's Wi-Fi scan; the app may join it. */
    public NearbyDevices accessPoint(String ssid) {
        android.net.wifi.ScanResult result = ShadowScanResult.newInstance(ssid, "02:00:00:00:00:0" + accessPoints.size(), "[ESS]", -40, 2437);
        result.setWifiSsid(android.net.wifi.WifiSsid.fromBytes(ssid.getBytes(StandardCharsets.UTF_8)));
        accessPoints.add(result);
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<>(accessPoints));
        return this;
    }

    /** The phone joins a device access point the app asks for (Android's own picker does this). */
    private void joinRequestedAccessPoints() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            if (!accessPoints.isEmpty() && answered.add(callback)) callback.onAvailable(ShadowNetwork.newInstance(100 + answered.size()));
        }
        main.postDelayed(this::joinRequestedAccessPoints, 200);
    }

    /** BLE devices keep advertising: each running scan hears them again, as its filters let it. */
    private void advertise() {
        android.bluetooth.le.BluetoothLeScanner scanner = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        for (org.robolectric.shadows.ShadowBluetoothLeScanner.ScanParams scan : shadowOf(scanner).getActiveScans()) {
            for (ScanResult ad : advertisements) {
                boolean heard = scan.scanFilters() == null || scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(f -> f.matches(ad));
                if (heard && scan.scanCallback() != null) scan.scanCallback().onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, ad);
            }
        }
        main.postDelayed(this::advertise, 500);
    }

    private void signIn(String model, String name, String mark) {
        try {
            DeviceSimulator.Device device = simulator.add(model, "dev" + (++devices) + "-" + System.nanoTime() % 100000, model, name);
            area.signIn(mark, device);
            device.goOnline();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
        for (AutoCloseable server : servers) {
            try {
                server.close();
            } catch (Exception ignored) {
            }
        }
    }

    private interface Work {
        void run() throws Exception;
    }

    private static void serve(String name, Work work) {
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Exception ignored) {
                // the socket was closed
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }

    private static UUID uuid(int shortId) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }

    private static String text(ByteArrayOutputStream bytes) {
        return bytes == null ? "" : new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A zero-padded text of 40 bytes from offset. */
    private static String field(byte[] frame, int offset) {
        int end = offset;
        while (end < offset + 40 && frame[end] != 0) end++;
        return new String(frame, offset, end - offset, StandardCharsets.UTF_8);
    }

    private static byte[] withCrc(byte[] frame) {
        byte[] out = Arrays.copyOf(frame, frame.length + 2);
        System.arraycopy(crc(frame, frame.length), 0, out, frame.length, 2);
        return out;
    }

    /** Modbus CRC-16 (polynomial 0xA001, start 0xFFFF), low byte first. */
    private static byte[] crc(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
        }
        return new byte[] {(byte) crc, (byte) (crc >>> 8)};
    }
}
