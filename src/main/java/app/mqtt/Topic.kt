/*
 * Holds one remembered subscription's topic, QoS and optional listener.
 */
package app.mqtt

import org.eclipse.paho.client.mqttv3.IMqttActionListener

data class Topic(
    val topic: String,
    val qos: Int,
    val listener: IMqttActionListener? = null,
    var success: Boolean = false
)
