/*
 * Drives a home screen listing device groups. Construction shows groups stored in the local
 * database, then network loads rebuild `sections` as one header entry per group, each followed by
 * one entry per device. After every network load, MQTT subscriptions are matched to the up topics
 * of MQTT devices. An incoming properties_changed message triggers a reload when a changed
 * property appears in the device's card configuration, and a 30-second interval also reloads
 * groups. start() issues the group, product, spec map, menu-role and weather or location requests
 * that feed scanning, detail navigation and the add-station flag, and onCleared removes the
 * listener, unsubscribes, closes MQTT and stops location.
 */
package app.device2

import android.app.Application
import android.text.TextUtils
import android.util.ArrayMap
import androidx.collection.ArraySet
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.account5.AccountCache
import app.api.ApiClient
import app.api.RequestBodies
import app.callback.ActionCallback
import app.config.AppBuildConfig
import app.config.BrightnessRoutes
import app.extensions.applySlideTransition as applyDefaultTransition
import app.extensions.launchWithHandler as launchSafely
import app.flutter.applyEngineDefaults
import app.location.client.GeoLocator
import app.location.client.LocationClient
import app.log.Logger2
import app.mqtt.MqttListener
import app.mqtt.MqttManager
import app.mqtt.getDownTopic
import app.mqtt.getUpTopic
import app.mqtt.isUpTopic
import app.route.RouteBuilder
import app.rx.SchedulerTransformers
import app.scan.BleProductScanner
import app.scan.WifiProductScanner
import app.viewmodel.BaseScanViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.common.bean.SectionData
import com.mellalia.purihome.R
import com.mellalia.purihome.data.db.AppDatabase
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.model.net.Group
import com.mellalia.purihome.model.net.GroupList
import com.mellalia.purihome.model.net.GroupSection
import com.mellalia.purihome.model.net.Product
import com.mellalia.purihome.model.net.ProductList
import com.mellalia.purihome.model.net.Weather
import com.mellalia.purihome.network.ApiException
import com.mellalia.purihome.utils.CardConfigCache
import com.mellalia.purihome.utils.PermissionState
import com.soltazo.location.Location
import com.google.gson.JsonArray
import io.reactivex.Observable
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * 首页设备 ViewModel。
 *
 * 负责设备列表刷新、扫描、位置与权限相关逻辑。
 */
class HomeViewModel(application: Application) : BaseScanViewModel(application),
    ActionCallback {

    /**
     * Flat list used by the screen; the code treats entries with null data as group headers and
     * entries with data as Device rows, so every cast below relies on that split.
     */
    val sections = ObservableArrayList<SectionData>()
    val cityField = ObservableField<String>()
    val environmentField = ObservableField<String>()
    val loading = ObservableBoolean(false)
    val contentVisible = ObservableBoolean(true)

    /**
     * Read once at construction; 0 skips the menu-role request, 1 makes isAdmin true, and the
     * value is sent with the group list and route requests.
     */
    private val userType = AccountCache.getUserType()
    private var location: Location? = null
    /**
     * The same list object is handed to both scanners in startScanning, and handleProductList
     * clears and refills it in place.
     */
    private val products = ArrayList<Product>()
    /**
     * Topics from the last subscription; used to skip an identical resubscription and to
     * unsubscribe later, and never reset to null.
     */
    private var lastTopics: Array<String>? = null
    val addStationVisible = ObservableBoolean(false)
    /**
     * Device model to spec list, filled by parseSpecMap and attached to MQTT devices before their
     * detail page opens.
     */
    private val specMap = ArrayMap<String, ArrayList<String>>()
    private var locationClient: LocationClient? = null

    /**
     * Only onMessage adds behaviour; the other callbacks just delegate to the interface defaults.
     */
    private val mqttListener = object : MqttListener {
        override fun onConnected() {
            super.onConnected()
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
        }

        override fun onFailure(reason: String?) {
            super.onFailure(reason)
        }

        override fun onMessage(topic: String, message: ByteArray) {
            super.onMessage(topic, message)
            try {
                // Only up topics are handled; the payload is decoded as UTF-8 JSON, and any parse
                // or cast error is caught and logged below.
                if (isUpTopic(topic)) {
                    val data = JSONObject(String(message, Charsets.UTF_8))
                    when (data.optString("method")) {
                        "properties_changed" -> {
                            // The last path segment of the topic is matched against device ids in
                            // sections; without a matching device or a cardId the message is
                            // dropped.
                            val productId = topic.split("/").last()
                            val cardId =
                                (sections.firstOrNull { productId == (it.data as Device?)?.deviceId }?.data as Device?)?.cardId
                                    ?: return
                            val items = CardConfigCache.getCardConfig(cardId)?.cards?.cardItems
                            val properties = data.optJSONArray("params")
                            // Keys are built as siid_piid, so a param with siid 2 and piid 1 gives
                            // "2_1"; params that are not JSON objects are skipped.
                            val propertySet = ArraySet<String>()
                            if (properties != null) {
                                for (index in 0 until properties.length()) {
                                    val item = properties.optJSONObject(index) ?: continue
                                    propertySet.add("${item.optString("siid")}_${item.optString("piid")}")
                                }
                            }
                            // Without card items nothing can match, so no reload happens.
                            if (items.isNullOrEmpty()) return
                            for (subItem in items) {
                                if (propertySet.contains(subItem.propKey) || propertySet.contains(subItem.optKey)) {
                                    // One matching key is enough to reload the whole group list;
                                    // break keeps it to one reload per message.
                                    loadGroups()
                                    break
                                }
                            }
                        }
                    }
                }
            } catch (error: Exception) {
                Logger2.error(error)
            }
        }
    }

    /**
     * Errors from the 30-second interval are swallowed, and the interval stops after an error.
     */
    private fun ignoreWeatherError(error: Throwable) {
    }

    /**
     * The listener is registered before any subscription; cached groups are shown at once, and the
     * interval first fires after 30 s, then every 30 s, calling loadGroups.
     */
    init {
        MqttManager.addCallback(mqttListener)
        loadCachedDevices()
        val weatherDisposable = Observable.interval(30000L, 30000L, TimeUnit.MILLISECONDS)
            .subscribe({ refreshOnTick(it) }, { ignoreWeatherError(it) })
        addDisposable(weatherDisposable)
        startScanning()
    }

    /**
     * A null weather leaves the field unchanged; each missing value shows the "none" string, and
     * aqi is printed as its plain number.
     */
    private fun applyWeather(weather: Weather?) {
        if (weather == null) return
        val none = getString2(R.string.none)
        val temperature =
            if (weather.temp == null) none else getFormattedString(R.string.temp_fmt, weather.temp)
        val humidity = if (weather.humidity == null) none else getFormattedString(
            R.string.humidity_fmt,
            weather.humidity
        )
        val aqi = if (weather.aqi == null) none else weather.aqi.toString()
        environmentField.set(getFormattedString(R.string.environment_fmt, temperature, humidity, aqi))
    }

    private fun ignoreProductError(error: Throwable) {
    }

    /**
     * Groups A with two devices and B with none give four entries: A header, A device, A device, B
     * header.
     */
    private fun setGroups(groups: List<Group>) {
        sections.clear()
        for (group in groups) {
            val section = GroupSection(group)
            sections.add(SectionData(section))
            for (device in group.deviceList) {
                sections.add(SectionData(section, device))
            }
        }
        updateContentVisible()
    }

    /**
     * Clears all stored groups, then inserts each group stamped with the current user id, one
     * insert per group, inside viewModelScope.
     */
    private fun saveGroups(groups: List<Group>) {
        viewModelScope.launchSafely({
            //clear last user data
            AppDatabase.getDatabase(appContext).groupDao.clearGroups()
            //insert/update current user data
            for (group in groups) {
                group.userId = AccountCache.getUserId()
                AppDatabase.getDatabase(appContext).groupDao.insertGroups(arrayOf(group))
            }
        })
    }

    /**
     * Appends rather than replaces; handleProductList clears first, so a null list leaves products
     * empty.
     */
    private fun saveProducts(products: List<Product>?) {
        if (products == null) return
        this.products.addAll(products)
        viewModelScope.launchSafely({
            AppDatabase.getDatabase(appContext).productDao.insertProducts(products)
        })
    }

    /**
     * An empty sections list returns at once, leaving current subscriptions and lastTopics as they
     * were.
     */
    private fun syncMqttSubscriptions() {
        if (sections.isEmpty()) return
        val topics = sections
            .filter { it.data != null && (it.data as Device).isMqtt }
            .map { (it.data as Device).getUpTopic() }
            .toTypedArray()

        // Arrays are compared element by element in order, so the same topics in a new order still
        // cause a resubscription.
        if (lastTopics != null && topics.contentEquals(lastTopics!!)) {
            return
        }

        unsubscribeMqtt()
        if (topics.isNotEmpty()) {
            // Passes an all-zero int array with one entry per topic alongside the topics.
            MqttManager.subscribeTopics(topics, IntArray(topics.size))
        }
        // Stored even when empty, so the next call compares against an empty array.
        lastTopics = topics
    }

    private fun showSetFailure(error: Throwable) {
        notifier.toast(getString2(R.string.toast_set_failure))
    }

    /**
     * An empty route shows a toast and opens nothing; an MQTT device gets the spec list for its
     * model once specMap is loaded, or null if its model is absent.
     */
    private fun openDeviceDetail(data: Device) {
        val route = data.appRoute.orEmpty()
        if (TextUtils.isEmpty(route)) {
            notifier.toast(getString2(R.string.router_error))
            return
        }
        if (data.isMqtt && !specMap.isEmpty()) {
            data.specList = specMap[data.deviceModel]
        }

        val router = this.router
        // Builds the Flutter page request with status bar style, page router and the device
        // itself.
        val postcard = ARouter.getInstance().build("/main/flutter").apply {
            applyEngineDefaults()
            withString("extra_status_bar_style", BrightnessRoutes.INSTANCE.getBrightnessForRoute(route))
            withString("extra_page_router", RouteBuilder.buildPageRouter(route, true))
            withParcelable("extra_device_data", data)
        }
        val card = NavCard(postcard, -1)
        // setValue on the main thread, postValue otherwise; the same pattern is repeated by each
        // navigation method below.
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    /**
     * Leaves lastTopics in place, so syncMqttSubscriptions still compares against the old topics.
     */
    private fun unsubscribeMqtt() {
        if (lastTopics.isNullOrEmpty()) return
        MqttManager.unsubscribeTopics(lastTopics!!)
    }

    /**
     * Visible only when at least one device entry exists; groups without devices count as empty.
     */
    private fun updateContentVisible() {
        contentVisible.set(sections.any { it.data != null })
    }

    private fun updateAddStationVisibility(permissions: List<String>) {
        PermissionState.setPermissions(permissions)
        addStationVisible.set(permissions.contains("routes.powerStation.operation.addStation"))
    }

    /**
     * Called for both refresh and timer or MQTT reloads; loading is cleared first.
     */
    private fun handleGroupList(refresh: Boolean, data: GroupList?) {
        loading.set(false)
        val list = data?.devices
        if (list != null) {
            val lastSize = sections.size
            setGroups(list)
            // Saves only on a forced refresh or when the flat size changes, e.g. 4 entries before
            // and 5 after; a same-size change from a timer reload is not persisted.
            if (refresh || lastSize != sections.size) {
                saveGroups(list)
            }
        } else {
            // A response without a device list empties the screen; the sync that follows then
            // returns early because sections is empty.
            sections.clear()
            updateContentVisible()
        }
        syncMqttSubscriptions()
    }

    /**
     * The existing list stays on screen after an error.
     */
    private fun handleGroupError(error: Throwable) {
        loading.set(false)
        updateContentVisible()
    }

    /**
     * Permissions are cleared before menu roles are requested again; addStationVisible keeps its
     * old value until a response arrives.
     */
    private fun startupTasks() {
        PermissionState.clearPermissions()
        loadMenuRoles()
    }

    /**
     * Reads groups stored for the current user id; MQTT subscriptions are not synced from cached
     * data.
     */
    private fun loadCachedDevices() {
        viewModelScope.launchSafely({
            val groups = AppDatabase.getDatabase(appContext).groupDao.getGroupsByUser(AccountCache.getUserId())
            setGroups(groups)
        })
    }

    private fun loadProducts() {
        val disposable = ApiClient.deviceApi().getProductList()
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ handleProductList(it) }, { showProductsError(it) })
        addDisposable(disposable)
    }

    /**
     * Clears before saving, so scanners see an empty list when the response has no products.
     */
    private fun handleProductList(data: ProductList?) {
        products.clear()
        saveProducts(data?.productList)
    }

    /**
     * ApiException errors are silent; any other error shows a generic failure toast.
     */
    private fun showProductsError(error: Throwable) {
        if (error is ApiException) return
        notifier.toast(getString2(R.string.request_fail))
    }

    private fun fetchSpecMap() {
        val disposable = ApiClient.deviceApi().getDeviceSpec()
            .map { it.string() }
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ parseSpecMap(it) }, { showSpecError(it) })
        addDisposable(disposable)
    }

    /**
     * {"m1":["a","b"],"m2":5} gives m1 mapped to [a, b] and m2 to an empty list, because a
     * non-array value yields no children.
     */
    private fun parseSpecMap(body: String) {
        specMap.clear()
        val data = JSONObject(body)
        val keys = data.keys()
        while (keys.hasNext()) {
            val model = keys.next()
            val array = ArrayList<String>()
            val children = data.optJSONArray(model)
            if (children != null) {
                for (index in 0 until children.length()) {
                    array.add(children.optString(index))
                }
            }
            specMap[model] = array
        }
    }

    private fun showSpecError(error: Throwable) {
        if (error is ApiException) return
        notifier.toast(getString2(R.string.request_fail))
    }

    /**
     * Requests two menu keys for this user type through a proxied POST description; user type 0
     * sends nothing.
     */
    private fun loadMenuRoles() {
        if (userType == 0) return
        val body = LinkedHashMap<String, Any>()
        body["url"] = "menu/userRoleForApp"
        body["method"] = "POST"
        body["body"] = arrayListOf("routes.client.clientTitle", "routes.powerStation.operation.addStation")
        val disposable = ApiClient.accountApi().getDeviceRoute(userType, body)
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ parseMenuKeys(it) }, { logMenuError(it) })
        addDisposable(disposable)
    }

    /**
     * Elements without a menuKey are skipped; the collected keys replace the stored permissions
     * and set the add-station flag.
     */
    private fun parseMenuKeys(data: JsonArray) {
        val keys = ArrayList<String>()
        for (element in data) {
            val key = element.asJsonObject.get("menuKey")?.asString ?: continue
            keys.add(key)
        }
        updateAddStationVisibility(keys)
    }

    private fun logMenuError(error: Throwable) {
        Logger2.error(error)
    }

    /**
     * A cached location with a non-empty city goes straight to weather; otherwise a new location
     * is requested.
     */
    private fun fetchWeatherOrLocate() {
        // 如果已有缓存位置，直接刷新天气
        // 否则重新定位
        if (location == null || TextUtils.isEmpty(location?.city)) {
            requestLocation()
        } else {
            fetchWeather()
        }
    }

    /**
     * BLE results are reported in batches after a 10000 ms delay, and the Wi-Fi scanner runs on a
     * 60000 ms interval; both read the shared products list.
     */
    private fun startScanning() {
        val bleScanner = BleProductScanner(
            products,
            scanSettings = ScanSettings.Builder()
                .setLegacy(false)
                .setUseHardwareBatchingIfSupported(true)
                .setReportDelay(10000)
                .setScanMode(1)
                .build(),
            onScanComplete = this::onBatchScanResults
        )
        this.bleScanner = bleScanner
        val wifiScanner = WifiProductScanner(
            appContext,
            products,
            this::onWifiScanResult,
            intervalMillis = 60000L
        )
        this.wifiScanner = wifiScanner
    }

    /**
     * Resets the environment and city fields to the "none" text, then reloads specs, products and
     * menu roles; groups are not reloaded here.
     */
    fun resetAndReload() {
        environmentField.set(
            getFormattedString(
                R.string.environment_fmt, getString2(R.string.none),
                getString2(R.string.none), getString2(R.string.none)
            )
        )
        cityField.set(getString2(R.string.none))
        fetchSpecMap()
        loadProducts()
        startupTasks()
    }

    /**
     * Scanning stops after navigation to the add-device page is requested.
     */
    fun openAddDevice() {
        router.navigate("/device/addDevice")
        stopScanning()
    }

    private fun refreshOnTick(tick: Long) {
        loadGroups()
    }

    /** 更新位置信息 */
    private fun onLocationChanged(loc: Location) {
        // Stored first so fetchWeather and fetchWeatherOrLocate can read it.
        this.location = loc
        // The city string resource is removed from the city name; an empty result shows "none" and
        // skips the weather request.
        val city = loc.city?.replace(getString2(R.string.city), "")
        if (TextUtils.isEmpty(city)) {
            cityField.set(getString2(R.string.none))
        } else {
            fetchWeather()
            cityField.set(city)
        }
    }

    /** 获取天气 */
    private fun fetchWeather() {
        // Weather is fetched only in dev mode with a known location; errors are ignored.
        if (location != null && AppBuildConfig.isDevMode()) {
            val disposable = ApiClient.toolApi().getWeather(location!!)
                .compose(SchedulerTransformers.singleTransformer())
                .subscribe({ applyWeather(it) }, { ignoreProductError(it) })
            addDisposable(disposable)
        }
    }

    /** 请求定位并在 [onLocationChanged] 中处理结果 */
    fun requestLocation() {
        // Does nothing outside dev mode; the client is created once and reused on later requests.
        if (!AppBuildConfig.isDevMode()) return
        if (locationClient == null) {
            locationClient = GeoLocator(appContext)
        }
        locationClient?.requestLocation(::onLocationChanged)
    }

    /** 点击设备项，打开设备详情 */
    fun onDeviceClick(pos: Int) {
        // Callers pass a position one less than the sections index; a header entry has no device
        // and nothing opens.
        val entity = sections[pos + 1].data as Device? ?: return
        openDeviceDetail(entity)
    }

    /**
     * MQTT commands are published to the down topic with no reload; HTTP commands reload groups on
     * success and show a failure toast otherwise.
     */
    fun sendCommand(device: Device, params: JSONObject) {
        if (device.isMqtt) { //mqtt通信
            val topicName = device.getDownTopic()
            MqttManager.publish(topicName, 0, params.toString())
        } else { //http通信
            val body = RequestBodies.buildResourceUpdateBody(params, device.resourceId, device.deviceProtocol)
            // productId and deviceId are asserted non-null, so a device missing either throws.
            val disposable = ApiClient.deviceApi().controlDevice(device.productId!!, device.deviceId!!, body)
                .compose(SchedulerTransformers.singleTransformer())
                .subscribe({ loadGroups() }, { showSetFailure(it) })
            addDisposable(disposable)
        }
    }

    fun openDirectScan() {
        val router = this.router
        val postcard = ARouter.getInstance().build("/main/flutter").apply {
            applyEngineDefaults()
            withString("extra_page_router", RouteBuilder.buildPageRouter("/device/directScan", true))
        }
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    /**
     * A sticky copy of sections is posted before navigating; view_type is 1 when the entry at pos
     * + 1 is a header and 2 when it is a device.
     */
    fun openEditDevice(pos: Int) {
        EventBus.getDefault().postSticky(ArrayList(sections))
        val type = if (sections[pos + 1].data == null) 1 else 2
        val router = this.router
        val postcard = ARouter.getInstance().build("/device/editDevice").apply {
            applyDefaultTransition()
            withInt("view_type", type)
        }
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }

    /**
     * With sections [H, D1, D2, H2], pos 0 (D1) and pos 2 (last entry) get dp10, pos -1 (header,
     * not last) gets 0, and indexes out of range get 0.
     */
    fun getItemBottomMargin(pos: Int): Int {
        val index = pos + 1
        if (index < 0 || index >= sections.size) return 0
        // 下一项为设备或为最后一项时加底部间距
        return if (sections[index].data != null || index == sections.lastIndex) {
            appContext.resources.getDimensionPixelSize(R.dimen.dp10)
        } else {
            0
        }
    }

    /**
     * Defaults to refresh false, so timer, MQTT and HTTP-command reloads save only when the flat
     * size changes.
     */
    fun loadGroups(refresh: Boolean = false) {
        val disposable = ApiClient.deviceApi().getGroupList(userType, "routes.role.privilege.station")
            .compose(SchedulerTransformers.singleTransformer())
            .subscribe({ handleGroupList(refresh, it) }, { handleGroupError(it) })
        addDisposable(disposable)
    }

    /**
     * Pull-to-refresh forces a save of the loaded groups.
     */
    override fun onRefresh() {
        loadGroups(true)
    }

    override fun start() {
        // Cleared again by handleGroupList or handleGroupError.
        loading.set(true)
        CardConfigCache.loadCardConfigs()
        loadGroups(true)
        fetchWeatherOrLocate()
        fetchSpecMap()
        loadMenuRoles()
        loadProducts()
    }

    /**
     * Removes the listener before unsubscribing and closing the MQTT connection, then stops any
     * location client.
     */
    override fun onCleared() {
        super.onCleared()
        MqttManager.removeCallback(mqttListener)
        unsubscribeMqtt()
        MqttManager.close()
        locationClient?.stop()
    }

    /**
     * Only user type 1 counts as admin.
     */
    fun isAdmin(): Boolean {
        return userType == 1
    }

    fun onDeviceSelected(device: Device) {
        openDeviceDetail(device)
    }

    /** 打开新建电站页面 */
    fun openPowerStationPage() {
        // Opens the new power station Flutter page with the same main-thread or posted delivery as
        // the other routes.
        val router = this.router
        val postcard = ARouter.getInstance().build("/main/flutter").apply {
            applyEngineDefaults()
            withString(
                "extra_page_router",
                RouteBuilder.buildPageRouter("/powerStation/newPowerStationPage", true)
            )
        }
        val card = NavCard(postcard, -1)
        if (router.isMainThread) {
            router.setValue(card)
        } else {
            router.postValue(card)
        }
    }
}
