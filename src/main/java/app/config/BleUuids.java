/*
 * Holds the Bluetooth LE service UUID and five characteristic UUIDs, all 16-bit short values
 * expanded onto the standard Bluetooth base UUID, 0000xxxx-0000-1000-8000-00805f9b34fb.
 */
package app.config;

import java.util.UUID;

public abstract class BleUuids {
    public static UUID characteristic1Uuid = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    public static UUID characteristic2Uuid = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    public static UUID characteristic3Uuid = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
    public static UUID characteristic4Uuid = UUID.fromString("0000ff04-0000-1000-8000-00805f9b34fb");
    public static UUID characteristic5Uuid = UUID.fromString("0000ff05-0000-1000-8000-00805f9b34fb");
    public static UUID serviceUuid = UUID.fromString("000000ff-0000-1000-8000-00805f9b34fb");
}
