package ble

/**
 * The payload written to the Wi-Fi name and password characteristics: the text as UTF-8 bytes;
 * the BLE write splits it to the MTU.
 */
object BlePackets {
    fun packetData(text: String): ByteArray = text.toByteArray(Charsets.UTF_8)
}
