/*
 * Connects a Flutter page to an MQTT connection for one device. Messages that Flutter sends on a
 * JSON message channel get a numeric id and are published to the device's down topic, or to a
 * topic named in the message. The reply is kept under that id until an MQTT message with the same
 * id arrives on a watched topic, or is answered with an error if publishing fails. Other messages
 * on the device's up or state topics, or on topics Flutter subscribed to, go to Flutter with their
 * topic added. Method calls also show or remove an offline overlay, manage extra subscriptions and
 * open the device share page.
 */
package app.flutter

import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import app.binding.TouchDelegateLayoutBinding
import app.extensions.applySlideTransition
import app.log.Logger2
import app.mqtt.IdGenerator
import app.mqtt.MqttListener
import app.mqtt.MqttManager
import app.mqtt.getDeviceStateTopic
import app.mqtt.getDownTopic
import app.mqtt.getUpTopic
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.purihome.flutter.model.MessageData
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.widgets.TouchDelegateLayout
import com.google.gson.Gson
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.json.JSONObject

class MqttChannelHandler(private val host: FlutterActivityHost) : FlutterActivityHost by host {

    /**
     * Created in attachEngine; while it is null, incoming MQTT messages are not forwarded.
     */
    private var channel: BasicMessageChannel<Any>? = null
    private var overlay: TouchDelegateLayout? = null
    /**
     * Topics Flutter asked for through mqtt.subscribe. It is a concurrent set because the MQTT
     * callback reads it while method calls change it.
     */
    private val subscribedTopics = CopyOnWriteArraySet<String>()
    /**
     * Flutter replies keyed by the id stamped into each published message. An entry leaves when a
     * matching MQTT message arrives or when publishing fails.
     */
    private val pendingReplies = ConcurrentHashMap<Long, BasicMessageChannel.Reply<Any>>()
    /**
     * Set by show.offline's interceptTouch argument; it decides whether cancelling the overlay
     * hides it or removes it.
     */
    private var interceptTouch = true
    /**
     * The device from the launching intent; nothing is published or forwarded while it is null.
     */
    private var device: Device?= null

    private val messageHandler = BasicMessageChannel.MessageHandler<Any> { message, reply ->
        publishMessage(message, reply)
    }

    /**
     * Clears the field after removing the view so that showOverlay can add a new one.
     */
    private fun removeOverlay() {
        val activity = activity
        if (overlay != null && activity != null) {
            val parent = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            parent?.removeView(overlay)
            overlay = null
        }
    }

    /**
     * Returns null when the intent has no device extra.
     */
    private fun readDeviceFromIntent(intent: Intent): Device? {
        return if (intent.hasExtra("extra_device_data")) {
            intent.getParcelableExtra("extra_device_data")
        } else {
            null
        }
    }

    /**
     * Example: if IdGenerator.id is 7, a JSON message gets "id":7, the counter becomes 8 and the
     * reply is stored under 7. A message such as {"topic":"t"} is sent to t instead of the down
     * topic.
     */
    private fun publishMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        try {
            // Returns without replying when no device is set.
            val myDev = device ?: return
            val myId = IdGenerator.id
            IdGenerator.id = myId + 1
            var specialTopic: String? = null
            if (message is JSONObject) {
                message.put("id", myId)
                if (message.has("topic")) {
                    // The topic key is removed, so it is not part of the published payload.
                    specialTopic = message.remove("topic") as String
                }
            }
            // Stored before publishing, so a quick answer from the device can still find it by id.
            pendingReplies[myId] = reply
            MqttManager.publish(
                specialTopic ?: myDev.getDownTopic(),
                0,
                message.toString(),
                object : IMqttActionListener {
                    // Success sends nothing; the reply waits for the device's answer with the
                    // matching id.
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                    }

                    // On failure the stored reply is dropped and answered with code 100 and the
                    // exception text; any error while replying is swallowed.
                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        try {
                            pendingReplies.remove(myId)
                            val json = JSONObject()
                            json.put("code", 100)
                            json.put("msg", exception.toString())
                            reply.reply(json.toString())
                        } catch (ignored: Exception) {
                        }
                    }
                })
        } catch (e: Exception) {
            Logger2.logError(e)
        }
    }

    /**
     * Inflates the overlay, attached at once, into the activity's content view. It does nothing if
     * an overlay exists or there is no activity.
     */
    private fun showOverlay() {
        val activity = activity
        if (overlay == null && activity != null) {
            val parent = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            val binding = TouchDelegateLayoutBinding.inflate(activity.layoutInflater, parent, true)
            overlay = binding.root
            if (overlay != null)
                // Cancelling hides the overlay when touches are intercepted; otherwise it removes
                // the overlay from the view tree.
                overlay!!.setOnCancelListener {
                    if (interceptTouch) {
                        overlay?.hide()
                    } else
                        removeOverlay()
                }
            // Back asks Flutter, through the host's methodChannel, to navigate back, then hides
            // the overlay.
            binding.backButton.setOnClickListener { view ->
                val channel = methodChannel
                channel?.invokeMethod("navigator.back_native", null)
                overlay?.hide()
            }
        }
    }

    /**
     * Only MQTT devices get their up and state topics subscribed, at QoS 0.
     */
    private fun subscribeDeviceTopics() {
        val dev = device
        if (dev == null || !dev.isMqtt) {
            return
        }
        MqttManager.subscribe(dev.getUpTopic(), 0)
        MqttManager.subscribe(dev.getDeviceStateTopic(), 0)
    }

    private val mqttCallback: MqttListener = object : MqttListener {

        override fun onConnected() {
            super.onConnected()
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
        }

        override fun onFailure(msg: String?) {
            super.onFailure(msg)
        }

        // Handles messages on the up topic, the state topic or a topic Flutter subscribed to; all
        // others are ignored.
        override fun onMessage(topic: String, message: ByteArray) {
            super.onMessage(topic, message)
            try {
                val dev = device ?: return
                if (topic == dev.getUpTopic() || topic == dev.getDeviceStateTopic() || subscribedTopics.contains(topic)) {
                    val json: JSONObject
                    val text = String(message, Charsets.UTF_8)
                    // State payloads are plain text wrapped as {"state": text}. Other payloads
                    // must parse as JSON; if they don't, the error is logged and the message is
                    // dropped.
                    if (topic == dev.getDeviceStateTopic()) {
                        json = JSONObject().put("state", text)
                    } else {
                        json = JSONObject(text)
                    }
                    // A message whose id matches a pending reply answers that one publish with the
                    // raw text and is not broadcast. For example, an up message with id 7
                    // completes the publish stamped 7.
                    if (json.has("id")) {
                        val id = json.optLong("id")
                        val reply = pendingReplies.remove(id)
                        if (reply != null) {
                            reply.reply(text)
                            return
                        }
                    }
                    // Unmatched messages go to Flutter as one JSON string with the source topic
                    // added.
                    json.put("topic", topic)
                    channel?.send(json.toString())
                }
            } catch (e: Exception) {
                Logger2.logError(e)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "dismiss.offline" -> {
                removeOverlay()
                result.success(null)
            }
            "show.offline" -> {
                // interceptTouch comes from the argument map; without a map, the previous value
                // stays.
                val arg = call.arguments
                if (arg is HashMap<*, *>) {
                    val param = arg as Map<String, *>
                    interceptTouch = param["interceptTouch"] as Boolean
                }
                // The old overlay is removed first, because showOverlay skips when one exists;
                // this way a new one is always built.
                removeOverlay()
                showOverlay()
                result.success(null)
            }
            "mqtt.subscribe" -> {
                val args = call.arguments
                // The result is kept in a variable and nulled after first use, so the listener
                // replies to Flutter only once.
                var cb: MethodChannel.Result? = result
                if (args is List<*>) {
                    // Entries that are not strings are dropped.
                    val topic = args.filterIsInstance<String>().toTypedArray()
                    if (topic.isNotEmpty()) {
                        for (t in topic) {
                            // Topics are added before the subscribe result arrives, so early
                            // messages on them are already forwarded.
                            subscribedTopics.add(t)
                        }
                        MqttManager.subscribeTopics(
                            topic,
                            IntArray(topic.size),
                            object : IMqttActionListener {
                                override fun onSuccess(asyncActionToken: IMqttToken?) {
                                    cb?.success(true)
                                    cb = null
                                }

                                override fun onFailure(
                                    asyncActionToken: IMqttToken?,
                                    exception: Throwable?,
                                ) {
                                    cb?.error("false", "subscribe failure", exception.toString())
                                    cb = null
                                }
                            })
                    }
                }
            }
            "mqtt.unsubscribe" -> {
                var cb: MethodChannel.Result? = result
                val topic = call.arguments
                if (topic is List<*>) {
                    val topics = topic.filterIsInstance<String>().toTypedArray()
                    if (topics.isNotEmpty()) {
                        for (t in topics) {
                            // Removed first, so messages on these topics stop being forwarded
                            // whatever the unsubscribe result.
                            subscribedTopics.remove(t)
                        }
                        MqttManager.unsubscribeTopics(topics, object : IMqttActionListener {
                            override fun onSuccess(asyncActionToken: IMqttToken?) {
                                cb?.success(true)
                                cb = null
                            }

                            override fun onFailure(
                                asyncActionToken: IMqttToken?,
                                exception: Throwable?,
                            ) {
                                cb?.error("false", "subscribe failure", exception.toString())
                                cb = null
                            }

                        })
                    }
                } else if (topic == null) {
                    MqttManager.unsubscribeTopics(subscribedTopics.toTypedArray(), object : IMqttActionListener {
                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            cb?.success(true)
                            cb = null
                        }

                        override fun onFailure(
                            asyncActionToken: IMqttToken?,
                            exception: Throwable?,
                        ) {
                            cb?.error("false", "subscribe failure", exception.toString())
                            cb = null
                        }

                    })
                    subscribedTopics.clear()
                }
            }

            "navigator.device_share" -> {
                // Flutter is answered at once. Navigation follows only if device_id and product_id
                // are both non-empty strings and an activity exists.
                result.success(null)
                val args = call.arguments
                if (args is HashMap<*, *>) {
                    val param = args as Map<String, *>
                    val deviceId = param["device_id"] as? String
                    val productId = param["product_id"] as? String
                    if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(productId)) {
                        val act = activity ?: return
                        ARouter.getInstance()
                            .build("/device/account")
                            .applySlideTransition()
                            .withString("device_id", deviceId)
                            .withString("product_id", productId)
                            .navigation(act)
                    }
                }
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Creates the JSON message channel on the engine's Dart executor and sends its incoming
     * messages to publishMessage.
     */
    fun attachEngine(flutterEngine: FlutterEngine) {
        channel = BasicMessageChannel(flutterEngine.dartExecutor, "mellalia.flutter.io/mqtt_channel", JSONMessageCodec.INSTANCE)
        channel?.setMessageHandler(messageHandler)
    }

    /**
     * Unregisters from the channel and from MQTT, then forgets waiting replies and extra topics
     * without answering or unsubscribing them.
     */
    fun detach() {
        channel?.setMessageHandler(null)
        MqttManager.removeCallback(mqttCallback)
        pendingReplies.clear()
        subscribedTopics.clear()
    }

    /**
     * Starts receiving MQTT messages; detach removes the same callback.
     */
    fun registerCallback() {
        MqttManager.addCallback(mqttCallback)
    }

    /**
     * Acts only when the intent carries a device with a different deviceId, so repeat calls for
     * the same device don't subscribe or send again. The device goes out as a Gson-encoded
     * message.device payload on the host's basicMessageChannel.
     */
    fun updateDevice(intent: Intent) {
        val dev = readDeviceFromIntent(intent)
        if (dev != null && dev.deviceId != device?.deviceId) {
            device  = dev
            subscribeDeviceTopics()
            val data = MessageData("message.device", dev)
            val str = Gson().toJson(data)
            basicMessageChannel?.send(str)
        }
    }

}
