/*
 * Keeps one shared MQTT client connection and passes its events to registered MqttListener objects
 * on the Android main thread. Callers set the context, host, client id and credentials, then call
 * resume() to connect; close() tears the client down and pauses reconnects. Subscriptions are kept
 * in a map, so every successful connect subscribes them again. A publish made while offline waits
 * as a one-shot listener until the next connect or connect failure. Failed connects and lost links
 * schedule a retry through the main-thread handler, with a delay that grows with the number of
 * attempts in a row.
 */
package app.mqtt

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import info.mqtt.android.service.MqttAndroidClient
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.SocketFactory
import app.log.Logger2
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage

object MqttManager {
    /**
     * Retries arrive here as EVENT_RECONNECT messages, so every retry runs connect() on the main
     * thread; the removeMessages calls elsewhere in this object work only because every retry goes
     * through this one handler.
     */
    val mainHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what ){
                EVENT_RECONNECT ->{
                    connect()
                }
            }
        }
    }




    //=======================================================
    private var client: MqttAndroidClient? = null

    //collection для подтопиков
    private val subscriptions = ConcurrentHashMap<String, Topic>()


    private lateinit var host: String
    private lateinit var clientId: String
    private var username: String? = null
    private var password: String? = null
    private var socketFactory: SocketFactory? = null
    /**
     * Set just before an async connect starts and cleared by its success or failure listener or by
     * close(); while it is true, connect() will not start another attempt.
     */
    private var connecting = false
    /**
     * Counts attempts since the last success and picks the retry delay in scheduleReconnect; a
     * successful connect resets it to 0.
     */
    private var connectAttempts = 0


    private var connectionTimeout: Int = 10
    private var keepAliveInterval: Int = 15
    private var autoReconnect = true
    /**
     * Starts true, so nothing reconnects and no offline publish is queued until resume() is
     * called; close() sets it back to true.
     */
    private var paused = true
    /**
     * Built on the first connect and reused until close() drops it; only the username and password
     * are refreshed on each attempt.
     */
    private var connectOptions: MqttConnectOptions? = null

    fun setAppContext(context: Context) {
        this.context = context.applicationContext
    }

    fun setClientId(clientId: String) {
        this.clientId = clientId
    }

    fun setHost(host: String) {
        this.host = host
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setSocketFactory(socketFactory: SocketFactory) {
        this.socketFactory = socketFactory
    }

    fun setUsername(username: String?) {
        this.username = username
    }

    private lateinit var context: Context
    private var timeoutMs = 8000L


    /**
     * An existing client is reused, so a new host or client id takes effect only after close();
     * context, host and clientId are lateinit and must be set first.
     */
    private fun createClient() {
        if (client == null) {
            client = MqttAndroidClient(
                context.applicationContext, host, clientId
            )
            client!!.setCallback(callback)
        }
    }



    /**
     * Подключение
     *
     */
    @Synchronized
    private
    /**
     * Starts an async connect only if no attempt is running, a username is set (null and empty
     * both count as unset) and the client is not already connected; connectListener receives the
     * result. Exceptions, including unset lateinit settings, are logged and clear the connecting
     * flag so a later call can try again.
     */
    fun connect() {
        if (connecting || TextUtils.isEmpty(username)) {
            Logger2.warn( "Already connecting or username is not set, cannot log in!")
            return
        }
        try {
            createClient()
            if (connectOptions == null) {
                connectOptions =
                    MqttConnectOptions().apply {
                        isCleanSession = true
                        connectionTimeout = this@MqttManager.connectionTimeout
                        keepAliveInterval = this@MqttManager.keepAliveInterval
                        socketFactory = this@MqttManager.socketFactory
                    }
            }
            if (isConnected() == false) {
                connecting = true

                connectOptions?.apply {
                    userName = username
                    password = this@MqttManager.password?.toCharArray()

                }
                connectAttempts++

                Logger2.info(  "onConnecting")
                client?.connect(connectOptions!!, null, connectListener)

            }
        } catch (e: Exception) {
            connecting = false
            Logger2.error(e)
        }
    }




    private
    /**
     * The copy-on-write list lets a PendingPublish remove itself during the loops below, because
     * each loop walks a snapshot of the list.
     */
    val  callbacks =  CopyOnWriteArrayList<MqttListener>()

    //Коллеки на обратку
    fun addCallback(mqttCallback: MqttListener) {
        callbacks.add(mqttCallback)
    }
    fun removeCallback(  onMqttCallback: MqttListener) {
        callbacks.remove(onMqttCallback  )
    }

    fun resume() {
        paused = false
        connect()
    }


    @Synchronized
    fun close() {
        kotlin.runCatching {
            paused = true
            subscriptions.clear()
            mainHandler.removeCallbacksAndMessages(null)
            client?.unregisterResources()
            client?.close()
            client?.disconnect()
            client = null
            connectOptions = null
            // A connect in flight on the dropped client never reports back.
            connecting = false
        }
    }

    /**
     * Example delays: a link lost after a good connect has a count of 0 and retries after 1000 ms.
     * After the first, second and third failed attempts the count is 1, 2 and 3, giving 2000 ms,
     * 4000 ms and then timeoutMs (8000 ms) for every later retry. Removing the queued message
     * first keeps at most one retry pending.
     */
    private fun scheduleReconnect() {
        synchronized(this) {
            if (autoReconnect && !paused) {
                mainHandler.removeMessages(EVENT_RECONNECT)
                val retry = connectAttempts
                val delayMillis = when (retry) {
                    0 -> 1000L
                    1 -> 2000L
                    2 -> 4000L
                    else -> timeoutMs
                }
                mainHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, delayMillis)
            } else {
                return
            }

        }
    }

    private val connectListener = object : IMqttActionListener {
        // Subscriptions are replayed before listeners get onConnected, so a PendingPublish is sent
        // only after the subscribe calls are issued. The replay is needed because the options ask
        // for a clean session, and in a clean session the broker keeps no earlier subscriptions.
        override fun onSuccess(asyncActionToken: IMqttToken) {
            Logger2.info(  "onConnected")
            connectAttempts = 0
            connecting = false
            mainHandler.post {
                for (entry in  subscriptions  ) {
                    val value = entry.value
                    subscribe(value.topic, value.qos, value.listener)
                }
                for (callback in callbacks) {
                    callback.onConnected()
                }
            }


        }

        // Listeners are told before the retry is scheduled; any PendingPublish drops its message
        // at this point.
        override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable?) {
            Logger2.info(   "onConnectFail " + exception?.message)
            connecting = false
            mainHandler.post {
                for (callback in callbacks) {
                    callback.onFailure(exception?.message)
                }
            }

            scheduleReconnect()
        }
    }

    private
    val callback = object : MqttCallback {
        override fun connectionLost(cause: Throwable?) {
            Logger2.error(cause,   "onDisconnected " )
            mainHandler.post {
                for (callback in callbacks) {
                    callback.onConnectionLost()
                }
            }

            scheduleReconnect()
        }

        override fun deliveryComplete(token: IMqttDeliveryToken) {
        }


        // The UTF-8 string is built only for the log; listeners get the raw payload bytes on the
        // main thread.
        override fun messageArrived(topic: String, message: MqttMessage) {
            val bytes = message.payload;
            val payload2 = String(bytes, Charsets.UTF_8)//-not raw data!

            Logger2.info( "onNotify:${topic}-${payload2}")
            mainHandler.post {
                for (callback in callbacks) {
                    callback.onMessage(topic, bytes)
                }
            }


        }
    }


    private fun isConnected(): Boolean {
        return client?.isConnected ?: false
    }

    /**
     * Отправить сообщение
     *
     * @param topic     Топик
     * @param qos       0..2
     * @param message   Сообщение
     * @param listener  Колбек
     */
    fun publish(
        topic: String, qos: Int, message: String, listener: IMqttActionListener? = null
    ) {
        Logger2.info("publish. isConnected: ${isConnected()} topic: $topic  message: $message" )
        // If connected, the message is sent at once and is not retained. If offline and not
        // paused, it is queued as a PendingPublish and a connect is started. If offline and
        // paused, nothing is sent and the listener is never called.
        if (isConnected()) {
            client?.publish(
                topic,
                message.toByteArray(charset = Charsets.UTF_8),//быть МЕГА ВНИМАТЕЛЬНЫМ - РАБОТАЕМ В UTF-8
                qos,
                false,
                null,
                listener
            )
        } else {
            if (autoReconnect && !paused) {
                addCallback(
                    PendingPublish(
                        topic, message, qos, listener
                    )
                )
                connect()
            }
        }
    }

    /**
     * Unregisters itself on the first onConnected or onFailure, so the message is sent at most
     * once and is lost if that attempt fails.
     */
    private class PendingPublish(
        private val topic: String,
        private val message: String,
        private val qos: Int,
        private val listener: IMqttActionListener?
    ) : MqttListener {

        override fun onFailure(error: String?) {
            removeCallback(this)
        }

        override fun onConnected() {
            removeCallback(this)
            client?.publish(
                topic,
                message.toByteArray(charset = Charsets.UTF_8),//быть МЕГА ВНИМАТЕЛЬНЫМ - РАБОТАЕМ В UTF-8
                qos,
                false,
                null,
                listener
            )
        }
    }



    /**
     * The topic is stored even while offline, so the next connect subscribes it; subscribing the
     * same topic again replaces the earlier QoS and listener.
     */
    fun subscribe(
        topic: String, qos: Int, listener: IMqttActionListener? = null
    ) {
        Logger2.info( "subTopic. topic: $topic " )
        subscriptions[topic] = Topic(topic, qos, listener)
        if (isConnected()) {
            client?.subscribe(topic, qos, null, SubscribeListener(listener))
        }
    }

    /**
     * qos is read at the same index as topics, so it needs at least as many entries.
     */
    fun subscribeTopics(
        topics: Array<String>, qos: IntArray, listener: IMqttActionListener? = null
    ) {
        Logger2.info( "isConnected: ${isConnected()} subTopic. topic list:${Arrays.toString(topics)} " )


        topics.forEachIndexed { i, value ->
            subscriptions[value] = Topic(value, qos[i], listener)
        }
        if (isConnected()) {
            client?.subscribe(topics, qos, null, SubscribeListListener(listener))
        }
    }


    /**
     * Removing the topic from the map stops it from being restored on reconnect, even when the
     * client is offline and no unsubscribe reaches the broker.
     */
    fun unsubscribe(topic: String, listener: IMqttActionListener? = null) {
        Logger2.info("unsubscribe. topic: $topic " )
        subscriptions.remove(topic)
        if (isConnected()) {
            client?.unsubscribe(topic, null, UnsubscribeListener(listener))
        }
    }

    fun unsubscribeTopics(topics: Array<String>, listener: IMqttActionListener? = null) {
        Logger2.info( "unsubscribe. topic list: ${Arrays.toString(topics)} ")
        topics.forEach {
            subscriptions.remove(it)
        }
        if (isConnected()) {
            client?.unsubscribe(topics, null, UnsubscribeListListener(listener))
        }
    }

    /**
     * Logs the result and forwards it to the caller's listener, if there is one; the three
     * listener classes below do the same.
     */
    private class SubscribeListener(val listener: IMqttActionListener?) : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            Logger2.info(  "subTopic.onSuccess topic : ${asyncActionToken?.topics?.let {
                Arrays.toString(  it)} } ")

            listener?.onSuccess(asyncActionToken)

        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {

            Logger2.error(exception, "subTopic.onFailure" )

            listener?.onFailure(asyncActionToken, exception)

        }


    }

    private class SubscribeListListener(val listener: IMqttActionListener?) : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            Logger2.info(   "subTopic.onSuccess topic list: ${asyncActionToken?.topics?.let { Arrays.toString(  it)} } ")
            listener?.onSuccess(asyncActionToken)
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            listener?.onFailure(asyncActionToken, exception)
            Logger2.error(exception,    "subTopic.onFailure list"  )
        }
    }

    private class UnsubscribeListener(private val listener: IMqttActionListener?) :
        IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            Logger2.info(      "unsubscribe.onSuccess topic : ${asyncActionToken?.topics?.let { Arrays.toString(  it)} } "  )
            listener?.onSuccess(asyncActionToken)
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            listener?.onFailure(asyncActionToken, exception)
            Logger2.error(exception,    "unsubscribe.onFailure ")
        }
    }

    private class UnsubscribeListListener(private val listener: IMqttActionListener?) :
        IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            Logger2.info(  "unsubscribe.onSuccess topic list: ${asyncActionToken?.topics?.let { Arrays.toString(   it )} } "  )
            listener?.onSuccess(asyncActionToken)
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            listener?.onFailure(asyncActionToken, exception)
            Logger2.error(exception,     "unsubscribe.onFailure list")
        }
    }


    const val EVENT_RECONNECT = 0x100




}
