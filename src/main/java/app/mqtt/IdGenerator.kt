package app.mqtt

import app.location.AppInitializer
import java.net.URI
import java.util.UUID
import com.mellalia.purihome.utils.RegionManager

/**
 * MQTT broker address and client id, plus the counters that number outgoing requests.
 */
object IdGenerator {
    private const val KEY_HOST = "mqtt_host"
    private const val KEY_CLIENT_ID = "mqtt_client_id"
    private const val PORT = 1883

    /**
     * Next id for RPC bodies built by RequestBodies; the caller advances it.
     */
    var requestId = 1

    /**
     * Next id for messages published from Flutter; the caller advances it.
     */
    var id = 1L

    /**
     * The "mqtt_host" preference, else tcp://<host of the selected region's serverUrl>:1883.
     */
    fun getHost(): String {
        val host = AppInitializer.getString(KEY_HOST, "")
        if (host.isNotEmpty()) {
            return host
        }
        return "tcp://${URI(RegionManager.getServerRegion().serverUrl).host}:$PORT"
    }

    /**
     * Read again after the region changes, so the host follows the newly saved serverUrl.
     */
    fun nextId(): String = getHost()

    /**
     * Made once per install from a random UUID and kept under "mqtt_client_id".
     */
    fun getClientId(): String {
        var clientId = AppInitializer.getString(KEY_CLIENT_ID, "")
        if (clientId.isEmpty()) {
            clientId = "android_" + UUID.randomUUID().toString().replace("-", "")
            AppInitializer.putString(KEY_CLIENT_ID, clientId)
        }
        return clientId
    }
}
