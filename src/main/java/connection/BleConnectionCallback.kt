package connection

/**
 * A transport that delivers the Wi-Fi name, password and pairing mark to a device.
 */
interface BleConnectionCallback {
    fun connect(ssid: String?, password: String?, mark: String?)

    fun disconnect()
}
