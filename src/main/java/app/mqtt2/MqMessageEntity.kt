package app.mqtt2

import info.mqtt.android.service.QoS
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * Mqtt消息
 */
data class MqMessageEntity(
        val messageId: String,
        var clientHandle: String,
        var topic: String,
        var mqttMessage: MqttMessage,
        val qos: QoS,
        val retained: Boolean,
        val duplicate: Boolean,
        val timestamp: Long
)
