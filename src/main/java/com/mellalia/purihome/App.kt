/*
 * Application class that sets up app-wide services at startup. attachBaseContext wraps the base
 * context with LocaleContext first. onCreate stores the instance for getInstance and installs a
 * global RxJava error handler. Only in the main process does it run startServices, which creates
 * the notification channel, sets the location key, loads the region and card configs, and
 * configures MQTT. Push, crash reporting and the cached Flutter engine start through initializeApp
 * only when the stored "license_policy_allow" flag is true.
 */
package com.mellalia.purihome

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import app.location.AppInitializer
import app.location.LocaleContext
import app.location.ProcessUtils
import app.location.client.GeoLocator
import app.log.Logger2
import app.mqtt.IdGenerator
import app.mqtt.MqttManager
import app.account5.AccountCache
import app.network2.ServerUrlHolder
import app.privacy.PrivacyPolicy
import com.mellalia.common.base.BaseApplication
import com.mellalia.purihome.utils.CardConfigCache
import com.mellalia.purihome.utils.RegionManager
import com.tencent.bugly.crashreport.CrashReport
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.reactivex.plugins.RxJavaPlugins
import push.PushManager

class App : BaseApplication() {

    private fun initNotificationChannel() {
        // Notification channels exist from API 26 on; earlier versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val name = getString(R.string.msg_push)
            val description = getString(R.string.push_description)
            // Notifications land in this high-importance channel only when they are posted with
            // the id "100".
            val channelId = "100"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.description = description
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // VISIBILITY_SECRET hides these notifications on the lock screen.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun initPlaceholder() {}

    private fun initCrashReport() {
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
    }

    private fun startServices() {
        PrivacyPolicy.setAgreed(false)
        initNotificationChannel()
        GeoLocator.setApiKey("YOUR_API_KEY")
        RegionManager.loadRegion(this)
        // The flag defaults to false, so until it is stored as true, push, crash reporting and the
        // Flutter engine are not started here.
        if (AppInitializer.getBoolean("license_policy_allow", false)) {
            initializeApp()
        }
        CardConfigCache.loadCardConfigs()
        configureNetwork()
    }

    private fun initFlutterEngine() {
        val flutterEngine = FlutterEngine(this)
        // Starts Dart's default entrypoint with the single argument "external".
        flutterEngine.dartExecutor.executeDartEntrypoint(
            DartExecutor.DartEntrypoint.createDefault(), arrayListOf(
                "external"
            )
        )
        // Flutter screens that look up "dm_engine_id" reuse this already running engine.
        FlutterEngineCache.getInstance().put("dm_engine_id", flutterEngine)
    }

    private fun configureNetwork() {
        // Credentials, host and client id are read from their caches at the moment this runs, once
        // per main-process start.
        MqttManager.setUsername(AccountCache.getMqttAccount())
        MqttManager.setPassword(AccountCache.getMqttPassword())
        MqttManager.setHost(IdGenerator.getHost())
        MqttManager.setClientId(IdGenerator.getClientId())
        val socketConfig = ServerUrlHolder.getSocketConfig()
        // The socket factory is set only when a socket config is present; otherwise MqttManager
        // keeps its own setting.
        if (null != socketConfig) {
            val socketFactory = socketConfig.socketFactory
            MqttManager.setSocketFactory(socketFactory)
        }
        MqttManager.setAppContext(this)
    }

    private fun initExtras() {}

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleContext.wrap(base))
        LocaleContext.localeOverride = true
    }

    fun initializeApp() {
        PushManager.initPush(this, false)
        initCrashReport()
        initPlaceholder()
        initFlutterEngine()
        initExtras()
    }

    override fun onCreate() {
        super.onCreate()
        ref = this
        // RxJava errors that cannot be delivered go to Logger2.e instead of being rethrown on the
        // emitting thread.
        RxJavaPlugins.setErrorHandler(Logger2::e)
        // Services are only started in the main process
        val currentProcessName = ProcessUtils.getProcessName(this)
        // Other processes get only the stored instance and the error handler.
        if (packageName == currentProcessName) {
            startServices()
        }
    }

    companion object {
        /**
         * It is set in onCreate; reading it earlier through getInstance throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var ref: App

        fun getInstance(): App {
            return ref
        }
    }
}
