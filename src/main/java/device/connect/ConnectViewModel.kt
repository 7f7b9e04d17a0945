/*
 * Runs one Wi-Fi provisioning session for a device. startConnect picks a transport from the
 * product's connect type. startProgressPolling runs a 100-tick progress timer that polls the
 * server for activation on each tick and times out on the last tick. Step-based flows move three
 * status rows forward through LinkListener callbacks, while the CaldeRio flow, used when
 * caldeRioHelper is set, shows one row with generic texts. Activation from the server poll or from
 * an MQTT sign-in message ends in onDeviceActivated, which stops the session once and navigates.
 * loadArguments must run first, because every branch reads the values it stores.
 */
package device.connect

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.api.ApiClient
import app.base3.BaseViewModel
import app.calderio.CaldeRioManager
import app.mqtt.MqttManager
import app.mqtt.getDeviceSignInTopic
import ble.BleConnector
import ble.BleWifiConnector
import bind.BindManager
import bindcallback.BindCallback
import bindcallback.BindError
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.ConnectType
import com.mellalia.purihome.model.ProductConfig
import com.mellalia.purihome.model.State
import com.mellalia.purihome.model.Status
import com.mellalia.purihome.model.Step
import com.mellalia.purihome.model.WiFiStorage
import com.mellalia.purihome.model.Wifi
import com.mellalia.purihome.model.net.ActiveState
import com.google.gson.Gson
import io.fogcloud.sdk.calderio.helper.CaldeRioCallBack
import io.fogcloud.sdk.calderio.helper.CaldeRioErrCode
import io.fogcloud.sdk.calderio.helper.CaldeRioParams
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import connection.BleConnectionCallback
import connection.LinkListener
import net.priteren.HeartbeatClient
import app.rx.SchedulerTransformers
import timber.log.Timber
import unbindcallback.UnbindCallback
import unbindcallback.UnbindError
import java.util.concurrent.TimeUnit

/**
 * 设备配网的ViewModel
 */
class ConnectViewModel(application: Application) : BaseViewModel(application), LinkListener {

    companion object {

    }

    /**
     * Set by the online-test step or by CaldeRio start. It gates server polling in pollActivation.
     */
    private var awaitingActive = false // 是否等待设备激活

    /**
     * Feeds both the progress bar and activation polling. disposePoll clears it on every stop, and
     * startProgressPolling clears it before creating a new one, so two timers never tick together.
     */
    private var pollTimer: Disposable? = null // 轮询定时器

    /**
     * True from startConnect until stopConnecting. While it is false, onDeviceActivated and
     * sendWifiToDevice do nothing, so a late activation or bind callback after a stop or timeout
     * is ignored.
     */
    private var connecting = false // 是否正在连接

    /** EasyLink配网 */
    private var caldeRioHelper: CaldeRioManager? = null

    /**
     * Transport that carries the Wi-Fi credentials in the step-based flows. startConnect sets it
     * for the ESP_BLE, ESP_WIFI and SOLINTEG types, and stopConnecting disconnects it.
     */
    private var connectStrategy: BleConnectionCallback? = null

    private var wifi: Wifi? = null // WiFi信息
    /**
     * When this is null, server polling and the MQTT subscription are skipped. An empty value also
     * disables server polling.
     */
    private var connectMark: String? = null // 配网标识
    private var productConfig: ProductConfig? = null  // 产品配置

    /**
     * The three status rows, shown in the order connect, transmit, online. Their value, tip and
     * icon are written only through updateState or setStateStatus.
     */
    val connectStateValue = State() // 配网状态
    val onlineStateValue = State()  // 在线测试状态
    val transmitStateValue = State()  // 传输状态
    val tipTextValue = ObservableField<String>() // 提示语
    /**
     * Set from 1 to 100, one step per timer tick, so it reaches 100 on the same tick that calls
     * handleTimeout.
     */
    val progressValue = ObservableInt() // 进度

    // 清理后置为false，之后不再跳转页面或发送WiFi
    private var active = true
    /**
     * The row that handleTimeout marks in the step flows. advanceStep moves it to the newest
     * visible row, so a timeout lands on the step that was still running.
     */
    private var currentState = connectStateValue
    /**
     * 加载arguments
     * @param arguments Intent
     */
    fun loadArguments(arguments: Intent) {
        // The three extras are read under the same keys that openAccessPointGuide writes, so the
        // guide page receives the same values under the same names.
        wifi = arguments.getParcelableExtra("wifi_info")
        productConfig = arguments.getParcelableExtra("product_config")
        connectMark = arguments.getStringExtra("connect_mark")
    }

    /**
     * LinkListener callback for the last step. Setting the flag after advancing lets
     * pollActivation query the server from the next tick on.
     */
    override fun startOnlineTest() {
        advanceStep(Step.TestOnline)
        awaitingActive = true
    }

    /**
     * Completes the connect row and starts the transmit row. awaitingActive stays false, so the
     * server is not polled yet.
     */
    override fun startTransmission() {
        advanceStep(Step.Transmission)
    }

    /**
     * Reached from the MQTT listener, the activation poll and the LinkListener. The lock plus the
     * connecting check lets only the first report act, because stopConnecting clears connecting.
     */
    @Synchronized
    override fun onDeviceActivated(device: ActiveState?) {
        if (!connecting) {
            return
        }
        onConnectComplete()
        stopConnecting()
        // Credentials are saved only here, so only a session that reached activation stores the
        // Wi-Fi password.
        saveWifiCredentials() // 保存账号密码
        // A non-null state opens the success page with the activation data. A null state, for
        // example when a Gson parse yields null, shows a toast and returns to the home page.
        if (device != null) {
            val postcard = ARouter.getInstance().build("/device/linkSuccess").apply {
                withParcelable("device_active", device)
            }
            val card = NavCard(postcard, -1)
            // setValue is used only on the main thread, so callbacks arriving on other threads
            // post the card instead.
            if (router.isMainThread) {
                router.setValue(card)
            } else {
                router.postValue(card)
            }
        } else {
            notifier.showToast(getString(R.string.device_connect_succeed))
            val postcard = ARouter.getInstance().build("/main/home").apply {
                withTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right)
            }
            val card = NavCard(postcard, -1)
            if (router.isMainThread) {
                router.setValue(card)
            } else {
                router.postValue(card)
            }
        }
    }

    /**
     * 开始获取配网进度
     */
    fun startProgressPolling() {

        // The sign-in topic is subscribed before the timer starts, so an early MQTT sign-in is
        // already being listened for.
        subscribeMqtt()

        disposePoll()
        // Emits 1 through 100, with the first tick at once. At 900 ms per tick for MXCHIP the last
        // tick comes 99 × 900 = 89.1 s later; otherwise it comes 99 × 600 = 59.4 s later.
        pollTimer = Flowable.intervalRange(
            1, 100,
            0,
            if (productConfig?.connectType == ConnectType.MXCHIP.ordinal) 900L else 600L,
            TimeUnit.MILLISECONDS
        )
            .map { it.toInt() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ progress ->
                progressValue.set(progress)
                // Every tick may fire one server request; pollActivation decides whether polling
                // is allowed yet.
                pollActivation()
                // The last tick marks a timeout. If activation came first, stopConnecting has
                // already disposed the timer, so this tick never arrives.
                if (progress == 100) {
                    handleTimeout()
                }
            }, Timber::e)
    }

    /**
     * active is cleared before stopping, so no navigation or Wi-Fi sending starts during teardown.
     */
    override fun onCleared() {
        active = false
        super.onCleared()
        stopConnecting()
    }

    /**
     * 开始配网
     */
    fun startConnect() {
        // Reset first so the previous session's online-test flag cannot start polling before this
        // flow reaches its last step.
        awaitingActive = false // 重置在线测试状态
        connecting = true
        // Dispatch compares connectType against enum ordinals. A null config, or any value that
        // matches none of the three, falls into the CaldeRio branch.
        when (productConfig?.connectType) {
            ConnectType.ESP_BLE.ordinal -> {
                advanceStep(Step.Connect)
                // BLE sends the credentials right away, while the other step flows must bind
                // first.
                productConfig?.ssidMac?.let { mac ->
                    connectStrategy = BleConnector(mac, appContext, this)
                    connectStrategy?.connect(wifi?.ssid, wifi?.password, connectMark)
                }
            }

            ConnectType.ESP_WIFI.ordinal -> {
                advanceStep(Step.Connect)

                // The connector is created now but used only after bindDevice succeeds or finds
                // the device already bound.
                connectStrategy = BleWifiConnector(appContext, productConfig?.ssidMac, this)

                // 绑定设备
                bindDevice()
            }

            ConnectType.SOLINTEG.ordinal -> {
                advanceStep(Step.Connect)

                // Same bind-then-send order as ESP_WIFI, with a HeartbeatClient as the transport.
                connectStrategy = HeartbeatClient(this)

                // 绑定设备
                bindDevice()
            }

            /**
             * EasyLink配网
             */
            else -> {
                // Single-row display: only the connect row is shown. A non-null caldeRioHelper
                // switches timeout and completion to the generic texts.
                showConnectWifiTips()
                caldeRioHelper = CaldeRioManager(appContext)
                startCaldeRio(CaldeRioParams().apply {
                    ssid = wifi?.ssid
                    password = wifi?.password
                    extraData = connectMark
                    isSendIP = true
                    isSmallMTU = true
                    runSecond = 70000
                    sleeptime = 30
                })
                // CaldeRio gives no per-step callbacks, so activation polling starts right away.
                awaitingActive = true
            }
        }
    }

    /**
     * Both callbacks only log. Success here is not activation, which still comes from polling or
     * MQTT, and a failure leaves the session to end by activation or by the progress timeout.
     */
    private fun startCaldeRio(params: CaldeRioParams) {
        caldeRioHelper?.start2(params, object : CaldeRioCallBack {
            override fun onSuccess(code: Int, message: String) {
                Timber.d("startMxchipLink: $message")
            }

            override fun onFailure(code: Int, message: String) {
                if (code == CaldeRioErrCode.INVALID_CODE) {
                    Timber.d("startMxchipLink：ssid无效")
                }
            }

        })
    }

    /**
     * 解绑设备
     */
    private fun unbindDevice() {
        // Unbinding is tried only when the MAC is currently bound. Its result is ignored, so
        // stopConnecting does not wait for it.
        val mac = productConfig?.ssidMac ?: return
        if (BindManager.getInstance(appContext).isBound(mac)) {
            BindManager.getInstance(appContext)
                .unbind(object : UnbindCallback {
                    override fun onComplete() {}
                    override fun onFailure(errorCode: UnbindError) {}
                })
        }
    }

    /**
     * 绑定设备
     */
    private fun bindDevice() {
        // Without a MAC, neither binding nor sending happens, so the session ends only by
        // activation or timeout.
        val mac = productConfig?.ssidMac ?: return

        // 检查是否已绑定
        if (BindManager.getInstance(appContext).isBound(mac)) {
            // An existing binding skips straight to sending the credentials.
            sendWifiToDevice()
            return
        }

        // 绑定设备
        BindManager.getInstance(appContext).prepareBind(mac)
            .setTimeout(15 * 1000L)
            .setCallback(object : BindCallback {
                // Binding waits up to 15 s (15 × 1000 ms); on success the credentials go out over
                // connectStrategy.
                override fun onComplete() {
                    sendWifiToDevice()
                }

                // Any bind failure reported here ends this flow and opens the access-point guide.
                override fun onFailure(errorCode: BindError) {
                    openAccessPointGuide()
                }
            }).start()
    }

    /**
     * 是否支持DMS
     */
    private fun isSupportDms(): Boolean = productConfig?.supDms == 1

    /**
     * 打开引导页面
     */
    private fun openAccessPointGuide() {
        // Skipped after onCleared, so a late bind failure cannot navigate away from a cleared
        // screen.
        if (!active) {
            return
        }
        // The session is stopped first, so its timer, transport and MQTT subscription do not keep
        // running while the guide page takes over.
        stopConnecting()
        val postcard = ARouter.getInstance().build("/device/guideAccessPoint").apply {
            withParcelable("product_config", productConfig)
            withParcelable("wifi_info", wifi)
            withString("connect_mark", connectMark)
        }
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    /**
     * 发送WiFi
     */
    private fun sendWifiToDevice() {
        // A bind callback can arrive after a timeout or after onCleared, so both flags must still
        // be set for the credentials to go out.
        if (!active || !connecting) {
            return
        }
        connectStrategy?.connect(wifi?.ssid, wifi?.password, connectMark)
    }

    /**
     * 轮询设备是否被激活
     */
    private fun pollActivation() {
        // Polling needs a non-empty mark, a product without DMS and awaitingActive. Step flows set
        // that flag only in startOnlineTest; CaldeRio sets it at start.
        val mark = connectMark ?: return
        if (!isSupportDms() && awaitingActive && !mark.isEmpty()) {
            // The request is registered through addDisposable. Errors are dropped, so a failed
            // request simply waits for the next tick.
            addDisposable(ApiClient.deviceApi().getMarkState(mark).compose(SchedulerTransformers.singleTransformer())
                    .subscribe(
                            { state: ActiveState ->
                                onDeviceActivated(
                                    state
                                )
                            }) { e: Throwable? -> }
            )
        }
    }

    /**
     * 停止连接
     */
    private fun stopConnecting() {
        // Activation, timeout, the guide page and onCleared all call this. The guard makes the
        // teardown run once per session.
        if (!connecting) {
            return
        }

        connecting = false
        disposePoll()

        // ESP_WIFI and SOLINTEG also undo the binding made in bindDevice. Every other type,
        // including a null config, stops CaldeRio with a null callback.
        when (productConfig?.connectType) {
            ConnectType.ESP_BLE.ordinal -> {
                connectStrategy?.disconnect()
            }
            ConnectType.ESP_WIFI.ordinal,
            ConnectType.SOLINTEG.ordinal -> {
                connectStrategy?.disconnect()
                unbindDevice()
            }
            else -> {
                caldeRioHelper?.stop2(null)
            }
        }

        // Unsubscribing uses the same mark, MQTT and DMS checks as subscribeMqtt, so it matches
        // the subscription that was made.
        unsubscribeMqtt()
    }

    /**
     * 保存WiFi账号密码
     */
    private fun saveWifiCredentials() {
        // Nothing is stored without an SSID. A null password is stored as an empty string.
        wifi?.ssid?.let { ssid ->
            WiFiStorage.addOrUpdateWifi(ssid, wifi?.password ?: "")
        }
    }

    /**
     * 处理超时情况
     */
    private fun handleTimeout() {
        // Stops first, which clears connecting, so no later poll or MQTT result can mark the row
        // complete after it is marked as timed out.
        stopConnecting()
        // A null caldeRioHelper means a step-based BLE or WiFi flow. Only the current row is
        // marked as timed out, and never one that has already completed.
        if (caldeRioHelper == null) {
            if (currentState.value != Status.Complete) {
                updateState(Status.Timeout, currentState)
            }
        } else {
            // CaldeRio shows a single row, so the timeout always lands on connectStateValue.
            setStateStatus(Status.Timeout, connectStateValue)
        }
    }

    /**
     * 释放轮询定时器
     */
    private fun disposePoll() {
        // Handles both a timer that never started and one that has already finished.
        if (pollTimer != null && !pollTimer!!.isDisposed) pollTimer!!.dispose()
        pollTimer = null
    }

    /**
     * 订阅MQTT
     */
    private fun subscribeMqtt() {
        val mark = connectMark ?: return
        // Only MQTT-capable products without DMS subscribe to the device sign-in topic for this
        // mark.
        if (productConfig?.isMqtt() != true) {
            return
        }
        if (!isSupportDms()) {
            MqttManager.addCallback(mqttListener)
            MqttManager.subscribe(getDeviceSignInTopic(mark), 0)
        }
    }

    /**
     * 连接完成回调
     */
    private fun onConnectComplete() {
        // The step flows finish on the online-test row, while CaldeRio finishes on its single
        // connection row with the generic texts.
        if (caldeRioHelper == null) {
            updateState(Status.Complete, onlineStateValue)
        } else {
            setStateStatus(Status.Complete, connectStateValue)
        }
    }

    /**
     * 取消订阅MQTT
     */
    private fun unsubscribeMqtt() {
        val mark = connectMark ?: return
        if (productConfig?.isMqtt() != true) {
            return
        }
        if (!isSupportDms()) {
            MqttManager.removeCallback(mqttListener)
            MqttManager.unsubscribe(getDeviceSignInTopic(mark))
        }
    }


    /**
     * MQTT监听器
     */
    private val mqttListener: MqttListener by lazy { MqttListener(this) }

    /**
     * MQTT监听器实现
     */
    class MqttListener(private val viewModel: ConnectViewModel) : app.mqtt.MqttListener {
        /**
         * Only messages on this session's sign-in topic are handled. The payload is read as UTF-8
         * JSON into an ActiveState and passed on, and parse errors are dropped.
         */
        override fun onMessage(topic: String, message: ByteArray) {
            super.onMessage(topic, message)
            val mark = viewModel.connectMark
            if (mark != null) {
                if (topic == getDeviceSignInTopic(mark)) {
                    try {
                        val json = String(message, Charsets.UTF_8)
                        val activeState = Gson().fromJson(json, ActiveState::class.java)
                        viewModel.onDeviceActivated(activeState)
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Sets generic texts that do not depend on the row. Used for the CaldeRio single-row display.
     */
    private fun setStateStatus(s: Status, state: State) {
        // The value is written first in every case; Start, Complete and Timeout each also set
        // their tip and icon.
        state.value=s
        when(s) {
            Status.Start ->{
                state.tip= getString(R.string.config_connecting)
                state.icon=
                    ContextCompat.getDrawable(appContext, R.drawable.state_ing)
            }
            Status.Complete ->{
                state.tip= getString(R.string.device_connect_succeed)
                state.icon=
                    ContextCompat.getDrawable(appContext, R.drawable.state_succeed)

            }
            Status.Timeout ->{
                state.tip=getString(R.string.device_connect_timeout)
                state.icon=
                    ContextCompat.getDrawable(appContext, R.drawable.state_timeout)
            }
        }
    }

    /**
     * Same layout reset as the Connect step, but with the Wi-Fi tip and the generic Start text.
     */
    private fun showConnectWifiTips() {
        tipTextValue.set(getString(R.string.config_connect_wifi_tips))
        connectStateValue.show = true
        transmitStateValue.show = false
        onlineStateValue.show = false
        currentState = connectStateValue
        setStateStatus(Status.Start, connectStateValue)
    }

    /**
     * 切换配网步骤，更新提示语、各状态的显示和当前状态.
     * @param stage
     */
    private fun advanceStep(stage: Step) {
        // Rows become visible step by step: each step shows its own row plus the earlier ones,
        // marks the previous row complete and starts its own. For example, TestOnline leaves the
        // connect row as it was, completes the transmit row and starts the online row.
        when (stage) {
            Step.Connect -> {
                tipTextValue.set(getString(R.string.keep_phone_close_to_device))

                connectStateValue.show = true
                transmitStateValue.show = false
                onlineStateValue.show = false
                currentState = connectStateValue
                updateState(Status.Start, connectStateValue)
            }

            Step.Transmission -> {
                tipTextValue.set(getString(R.string.keep_phone_close_to_device))
                connectStateValue.show = true
                transmitStateValue.show = true
                onlineStateValue.show = false
                currentState = transmitStateValue
                updateState(Status.Complete, connectStateValue)
                updateState(Status.Start, transmitStateValue)
            }

            Step.TestOnline -> {
                tipTextValue.set(getString(R.string.keep_device_close_to_router))
                connectStateValue.show = true
                transmitStateValue.show = true
                onlineStateValue.show = true
                currentState = onlineStateValue
                updateState(Status.Complete, transmitStateValue)
                updateState(Status.Start, onlineStateValue)
            }
        }
    }

    /**
     * 按状态和所属步骤更新提示语和图标.
     * @param status
     * @param state
     */
    private fun updateState(status: Status, state: State) {
        // The tip is picked by comparing the passed row with each of the three State fields, so
        // any other State object gets only the value and icon.
        state.value=(status)
        when(status) {
            Status.Start ->{
                if (state == connectStateValue) {
                    state.tip=getString(
                        R.string.connect_devicing
                    )
                } else if (state == transmitStateValue) {
                    state.tip=getString(
                        R.string.transmitting_to_device
                    )
                } else if (state == onlineStateValue) {
                    state.tip=getString(
                        R.string.device_connectting
                    )
                }
                state.icon=
                    ContextCompat.getDrawable(
                        appContext, R.drawable.state_ing
                    )
            }

            Status.Complete ->{
                if (state == connectStateValue) {
                    state.tip=getString(
                        R.string.connect_device_succeed
                    )
                } else if (state == transmitStateValue) {
                    state.tip=getString(
                        R.string.transfer_device_succeed
                    )
                } else if (state == onlineStateValue) {
                    state.tip=getString(
                        R.string.device_connect_succeed
                    )
                }
                state.icon=
                    ContextCompat.getDrawable(
                        appContext, R.drawable.state_succeed
                    )
            }

            Status.Timeout ->{
                if (state == connectStateValue) {
                    state.tip=getString(
                        R.string.connect_device_timeout
                    )
                } else if (state == transmitStateValue) {
                    state.tip=getString(
                        R.string.transfer_device_timeout
                    )
                } else if (state == onlineStateValue) {
                    state.tip=getString(
                        R.string.device_connect_timeout
                    )
                }
                state.icon=
                    ContextCompat.getDrawable(
                        appContext, R.drawable.state_timeout
                    )
            }
        }
    }

    /**
     * Public navigation to the add-device page, with the same left-to-right transition used for
     * the home page.
     */
    fun openAddDevice() {
        val postcard = ARouter.getInstance().build("/device/addDevice").apply {
            withTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right)
        }
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }
}
