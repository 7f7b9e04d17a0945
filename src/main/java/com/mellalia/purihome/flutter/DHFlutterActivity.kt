/*
 * Hosts a Flutter screen and links it to native code through a method channel and a JSON message
 * channel, both created in configureFlutterEngine. Once the channels exist, the activity sends
 * locale, HTTP parameters, status bar style and user info to Dart; after the first Flutter frame
 * it sends the page route from the intent. Dart method calls are handled here first (loading
 * dialog, navigation, QR scan, region change) and then passed to the MQTT bridge, when device data
 * was supplied, and to the location handler. Intents come from createIntent, whose extras decide
 * the route, the status bar style and whether the MQTT bridge exists.
 */
package com.mellalia.purihome.flutter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.account5.AccountCache
import app.device.util.toTag
import app.extensions.applyTransition
import app.extensions.navigateTo
import app.flutter.FlutterActivityHost
import app.flutter.LocationHandler
import app.flutter.MqttChannelHandler
import app.location.ActivityStack
import app.location.LocaleContext
import app.mqtt.IdGenerator
import app.mqtt.MqttManager
import app.network2.ServerUrlHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.utils.RegionManager
import com.gyf.immersionbar.ImmersionBar
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.net.URLEncoder
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Flutter 容器页面
 */
@Route(path = "/main/flutter")
class DHFlutterActivity : FlutterActivity(), FlutterActivityHost {

    /**
     * Created on the first "show.loading" and reused afterwards; cancelled and dropped in
     * onDestroy.
     */
    private var loadingDialog: Dialog? = null
    /**
     * Holds the Dart result of a "navigator.qr_scan" call until onActivityResult answers it; a new
     * scan call replaces any result still held.
     */
    private var pendingQrResult: MethodChannel.Result? = null
    /**
     * Gets every method call, permission result and onStart after this activity's own handling,
     * and is disposed in onDestroy.
     */
    private val pluginDelegate = LocationHandler(this)

    /**
     * Created by getFlutterBridge only while hasDeviceData is true, so it stays null on screens
     * opened without a device.
     */
    private var flutterBridge: MqttChannelHandler? = null

    /**
     * Null until configureFlutterEngine runs, so earlier invokeMethod calls made through ?. do
     * nothing.
     */
    override var methodChannel: MethodChannel? = null
        private set

    override val basicMessageChannel: BasicMessageChannel<Any>? get() = messageChannel

    private var messageChannel: BasicMessageChannel<Any>? = null
    /**
     * Makes navigateOnFirstFrame send the intent's route at most once per activity instance; later
     * routes come through onNewIntent.
     */
    private var initialRouteSent = false

    // 一次性绑定信息 是否加载MQTT
    private var hasDeviceData = true

    /**
     * Read from extra_clear_task with a default of true; it decides whether a server change in
     * "navigator.set_region" restarts at login with the task cleared.
     */
    private var clearTask = true

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleContext before the activity uses it.
        super.attachBaseContext(LocaleContext.wrap(base))
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        methodChannel = MethodChannel(
            flutterEngine.dartExecutor,
            "mellalia.flutter.io/native_channel"
        ).also { it.setMethodCallHandler(this) }
        messageChannel = BasicMessageChannel(
            flutterEngine.dartExecutor,
            "mellalia.flutter.io/native_messages_channel",
            JSONMessageCodec.INSTANCE
        ).also {
            it.setMessageHandler(messageHandler)
        }
        // The bridge is attached to the engine before handleIntent passes it the intent's device.
        getFlutterBridge()?.attachEngine(flutterEngine)
        // These initial messages all go out before the first frame; the page route is sent only
        // later, from onFlutterUiDisplayed.
        sendLocaleInit()
        handleIntent(intent)
        sendHttpInit()
        sendStatusBarInit()
        sendUserInfo()
    }

    private fun sendUserInfo() {
        // The login phone serves as the logged-in check; when it is null or empty, no userinfo
        // message is sent.
        val account = AccountCache.getLoginPhone()
        if (!TextUtils.isEmpty(account)) {
            val jsonObject = JSONObject()
            jsonObject.put("message", "message.userinfo")
            val data = JSONObject()
            data.put("nickname", AccountCache.getUserName())
            data.put("telephone", AccountCache.getTelephone())
            data.put("email", AccountCache.getEmail())
            data.put("user_id", AccountCache.getUserId())
            data.put("account", account)
            data.put("user_type", AccountCache.getUserType())
            jsonObject.put("data", data)
            // Sent as a JSON string, with "message" naming the kind and the fields nested under
            // "data".
            messageChannel?.send(jsonObject.toString())
        }
    }

    private fun handleIntent(intent: Intent) {
        // Does nothing without device data, because getFlutterBridge then returns null.
        getFlutterBridge()?.updateDevice(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 256 is the request code the "navigator.qr_scan" navigation passes. Backing out of the
            // scanner answers null.
            256 -> {
                val result = if (resultCode == RESULT_OK) data?.getStringExtra("qr_code_result") else null
                // ?. ignores a result that arrives with no pending call, and clearing it
                // afterwards keeps the Flutter result from being answered twice.
                pendingQrResult?.success(result)
                pendingQrResult = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are read before super.onCreate runs configureFlutterEngine, so the bridge is
        // created only when the intent carries extra_device_data.
        hasDeviceData = intent.hasExtra("extra_device_data")
        clearTask = intent.getBooleanExtra("extra_clear_task", true)
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy.
        ActivityStack.register(this)
        setupStatusBar()
        // Runs after super.onCreate, by which point configureFlutterEngine has already created the
        // bridge when device data is present.
        getFlutterBridge()?.registerCallback()
    }

    override fun onDestroy() {
        ActivityStack.unregister(this)
        // Handlers are cleared before super.onDestroy, so Dart messages arriving during teardown
        // no longer reach this activity.
        methodChannel?.setMethodCallHandler(null)
        messageChannel?.setMessageHandler(null)
        // Cancelled only if still showing; the reference is dropped either way.
        loadingDialog?.let { dialog ->
            if (dialog.isShowing) {
                dialog.cancel()
            }
            loadingDialog = null
        }
        pluginDelegate.dispose()
        getFlutterBridge()?.detach()
        super.onDestroy()
    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        // The first frame, not engine setup, triggers the initial route, so Dart is already
        // drawing when it receives "navigator.page".
        navigateOnFirstFrame()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only "navigator.qr_scan" answers result here, and only later through onActivityResult;
        // every call, matched or not, also goes to the bridge and pluginDelegate at the end of
        // this method.
        when (call.method) {
            "show.loading" -> showLoading()
            "dismiss.loading" -> dismissLoading()
            "navigator.material" -> {
                // Arguments are read only when Dart sent a map, and any other type skips
                // navigation; missing keys become null extras through as?.
                if (call.arguments is HashMap<*, *>) {
                    val arguments = call.arguments as Map<String, Any?>
                    val filterType: String? = arguments["filter_type"] as? String
                    val productType: String? = arguments["product_type"] as? String
                    val productModel: String? = arguments["product_model"] as? String
                    val title: String? = arguments["title"] as? String
                    ARouter.getInstance().build("/order/consumablePurchase")
                        .applyTransition()
                        .withString("filter_type", filterType)
                        .withString("product_type", productType)
                        .withString("product_model", productModel)
                        .withString("title", title)
                        .navigation(this)
                }
            }

            "navigator.device_setup" -> {
                navigateTo("/device/addDevice")
            }

            "navigator.webview" -> {
                if (call.arguments is HashMap<*, *>) {
                    val arguments = call.arguments as Map<String, Any?>
                    val url = arguments["url"] as? String
                    val title = arguments["title"] as? String
                    // A missing or empty url skips navigation.
                    if (!TextUtils.isEmpty(url)) {
                        ARouter.getInstance().build("/main/web")
                            .applyTransition()
                            .withParcelable("web_extra", Web(title = title, url = url))
                            .navigation(this)
                    }
                }
            }

            "navigator.qr_scan" -> {
                // Stored before navigation so onActivityResult can answer it when the scanner
                // returns.
                pendingQrResult = result
                val qrCodeFormat: String? =
                    if (call.arguments is HashMap<*, *>) (call.arguments as Map<String, Any?>)["qr_code_format"] as? String else null
                ARouter.getInstance().build("/main/scanQr")
                    .applyTransition()
                    .let {
                        if (!TextUtils.isEmpty(qrCodeFormat)) {
                            it.withString("qr_code_format", qrCodeFormat)
                        } else {
                            it
                        }
                    }
                    .navigation(this, 256)
            }

            "navigator.set_region" -> {
                if (call.arguments is HashMap<*, *>) {
                    // The previous URL is captured before saveRegion overwrites the stored region,
                    // so the comparison below sees old against new.
                    val previousServerUrl = RegionManager.getServerRegion().serverUrl
                    val arguments = call.arguments as Map<String, Any>
                    // The map must hold a String under "serverUrl"; otherwise the non-null cast
                    // throws before anything is saved.
                    val serverUrl = arguments["serverUrl"] as String
                    RegionManager.saveRegion(arguments)
                    // Event 601 is posted on every region save, even when the URL is unchanged.
                    EventBus.getDefault().post(EventMessage<Any>(601))
                    // Only a changed server URL resets the HTTP base URL and the MQTT host and,
                    // when clearTask is set, sends the user to login.
                    if (serverUrl != previousServerUrl) {
                        ServerUrlHolder.config().setServerUrl(serverUrl)
                        MqttManager.setHost(IdGenerator.nextId())
                        if (clearTask) {
                            // 路由分组中的功能 使用 [大区域修改]选择以后  需要重新登录
                            ARouter.getInstance().build("/account/login")
                                .applyTransition()
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .navigation(this)
                        }
                    }

                }
            }
        }
        // Reached for every method, including those handled above, so the bridge and the location
        // handler see all calls.
        getFlutterBridge()?.onMethodCall(call, result)
        pluginDelegate.onMethodCall(call, result)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Flags are re-read from the new intent; a later intent without device data stops a new
        // bridge being created, but an existing one keeps being returned.
        hasDeviceData = intent.hasExtra("extra_device_data")
        clearTask = intent.getBooleanExtra("extra_clear_task", true)
        sendStatusBarInit()
        // The route is taken from the new intent, since navigateOnFirstFrame has already sent the
        // first one.
        navigateToPage(intent)
        handleIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pluginDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // The location handler's onResume is driven from onStart, not onResume.
        pluginDelegate.onResume()
    }

    private fun sendLocaleInit() {
        val params = RegionManager.getServerRegion().toMap()
        // The language tag is added to the region map, so the map from toMap must be mutable.
        params["language"] = RegionManager.currentLocale.toTag()
        methodChannel?.invokeMethod("locale.init", params)
    }

    private fun setupStatusBar() {
        val style = intent.getStringExtra("extra_status_bar_style")
        ImmersionBar.with(this, false).let { immersionBar ->
            immersionBar.statusBarDarkFont(TextUtils.equals("Brightness.dark", style))
            immersionBar.init()
        }
    }

    private fun getFlutterBridge(): MqttChannelHandler? {
        // Creates the bridge lazily and only with device data; once created, it is returned even
        // after hasDeviceData turns false.
        if (hasDeviceData && flutterBridge == null) {
            flutterBridge = MqttChannelHandler(this)
        }
        return flutterBridge
    }

    private fun buildHttpParams(): Map<String, Any?> {
        return HashMap<String, Any?>().also {
            it["app_key"] = AccountCache.getAppKey()
            it["platform"] = "android"
            it["version"] = "1.7.5"
            // URL-encoded with form encoding, so the space becomes "+", giving "EXAMPLE+APP".
            it["appName"] = URLEncoder.encode("EXAMPLE APP", "UTF-8")
        }
    }

    private fun dismissLoading() {
        // Fades the content to transparent over 600 ms and then dismisses; the dialog is kept for
        // reuse, and nothing happens if it was never created.
        loadingDialog?.let { dialog ->
            dialog.findViewById<View>(android.R.id.content)!!.animate()
                .alpha(0f)
                .setDuration(600)
                .withEndAction {
                    dialog.dismiss()
                }.start()
        }
    }

    private fun navigateToPage(intent: Intent) {
        methodChannel?.invokeMethod(
            "navigator.page", intent.getStringExtra("extra_page_router")
        )
    }

    private fun sendHttpInit() {
        methodChannel?.invokeMethod("http.init", buildHttpParams())
    }

    private fun handleNativeMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {

    }

    private val messageHandler = BasicMessageChannel.MessageHandler<Any> { message: Any?, reply ->
        handleNativeMessage(message, reply)
    }

    private fun navigateOnFirstFrame() {
        if (!initialRouteSent) {
            navigateToPage(intent)
            initialRouteSent = true
        }
    }

    private fun sendStatusBarInit() {
        val statusBarStyle = intent.getStringExtra("extra_status_bar_style")
        if (statusBarStyle == null) {
            // "Brightness.dark" is the fallback when the intent has no status bar style.
            methodChannel?.invokeMethod("statusBar.init", "Brightness.dark")
        } else {
            methodChannel?.invokeMethod("statusBar.init", statusBarStyle)
        }
    }

    private fun showLoading() {
        // The dialog is built once and reused.
        if (loadingDialog == null) {
            loadingDialog = Dialog(this, R.style.loading).apply {
                this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setContentView(R.layout.view_layout_loading)
            }
        }
        loadingDialog?.findViewById<View>(android.R.id.content)?.apply {
            // Alpha is reset because dismissLoading fades the content to 0, which would leave a
            // reshown dialog invisible.
            alpha = 1f
        }
        loadingDialog?.show()
    }

    companion object FlutterIntentFactory {
        fun createIntent(
            context: Context,
            cachedEngineId: String,
            device: Device?,
            appRoute: String,
            destroyEngineWithActivity: Boolean = false,
            backgroundMode: String = "opaque",
            statusBarStyle: String = "Brightness.dark",
        ): Intent {
            // The first three keys are the extras FlutterActivity reads to pick the cached engine,
            // to decide whether it is destroyed with the activity, and to set the background mode.
            return Intent(context, DHFlutterActivity::class.java)
                .putExtra("cached_engine_id", cachedEngineId)
                .putExtra("destroy_engine_with_activity", destroyEngineWithActivity)
                .putExtra("background_mode", backgroundMode)
                .putExtra("extra_status_bar_style", statusBarStyle)
                .putExtra("extra_page_router", appRoute).also { intent ->
                    device?.let {
                        // Added only for a non-null device; the presence of this extra is what
                        // hasDeviceData tests, so a null device yields a screen without the MQTT
                        // bridge.
                        intent.putExtra("extra_device_data", it)
                    }
                }
        }
    }
}
