package connection

import com.mellalia.purihome.model.net.ActiveState

/**
 * Progress of handing the Wi-Fi credentials to a device: connected to it, credentials delivered,
 * device signed in (null when the transport cannot tell which device).
 */
interface LinkListener {
    fun startTransmission()

    fun startOnlineTest()

    fun onDeviceActivated(device: ActiveState?)
}
