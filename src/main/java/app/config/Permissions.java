/*
 * Supplies the Android permission names the app requests for Bluetooth, location and image access.
 * The storage permission is chosen once, at class load, from the device's SDK version.
 */
package app.config;

import com.luck.picture.lib.utils.SdkVersionUtils;

public final class Permissions {
    public static final Permissions INSTANCE = new Permissions();
    private static final String[] bluetoothPermissions = {"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN"};
    private static final String[] locationPermissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    private static final String storagePermission;

    private Permissions() {
    }

    static {
        String str;
        // On Android 13 (Tiramisu) and later, reading images needs READ_MEDIA_IMAGES. Older
        // versions use READ_EXTERNAL_STORAGE instead.
        if (SdkVersionUtils.isTIRAMISU()) {
            str = "android.permission.READ_MEDIA_IMAGES";
        } else {
            str = "android.permission.READ_EXTERNAL_STORAGE";
        }
        storagePermission = str;
    }

    public final String getStoragePermission() {
        return storagePermission;
    }

    public final String[] getLocationPermissions() {
        return locationPermissions;
    }

    public final String[] getBluetoothPermissions() {
        return bluetoothPermissions;
    }
}
