/*
 * Builds a device's MQTT topic strings from its product id, device id and serial number, and tells
 * up-topics apart by their "up/" prefix.
 */
package app.mqtt

import com.mellalia.purihome.model.net.Device

fun Device.getDownTopic(): String {
    return "down/${productId}/${deviceId}"
}

fun Device.getUpTopic(): String {
    return "up/${productId}/${deviceId}"
}

fun isUpTopic(topic: String): Boolean {
    return topic.startsWith("up/")
}



/**
 * With a null or empty sn the topic ends at the device id.
 */
fun Device.getDeviceStateTopic(): String {
    return if (sn.isNullOrEmpty()) {
        "deviceState/${deviceId}"
    } else {
        "deviceState/${deviceId}/${sn}"
    }
}

fun getDeviceSignInTopic(mark: String): String {
    return "device_sign_in/$mark"
}
