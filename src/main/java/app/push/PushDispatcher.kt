/*
 * Routes an incoming push by its type string to one of two handlers. dispatch opens screens
 * directly through PushNavigator, while dispatchLocal posts notifications through
 * NotificationPusher. For plugin pushes, both fetch the device's simple info and the spec list,
 * merge them with DeviceInfoParser, and pass the Device to the handler on the main thread.
 */
package app.push

import android.content.Context
import android.text.TextUtils
import app.api.ApiClient
import app.location.ActivityStack
import com.mellalia.purihome.flutter.DHFlutterActivity
import com.mellalia.purihome.model.Push
import com.mellalia.purihome.model.net.SimpleInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody

class PushDispatcher(private val context: Context) : PushHandler {
    override fun dispatch(push: Push) {
        val navigator: PushNavigator = PushNavigator(this.context)
        // Types are compared with ==, so a null type matches no branch, and dispatch then does
        // nothing.
        val type: String? = push.getType()
        if (type == Push.PushType.NATIVE.value) {
            navigator.onNative(push)
            return
        } else if (type == Push.PushType.PLUGIN.value) {
            val event: Push.Event? = push.event
            // A plugin push is ignored while a DHFlutterActivity is on top, or when the product or
            // device id is missing.
            if (ActivityStack.topActivity() is DHFlutterActivity || event == null
                || TextUtils.isEmpty(event.productId)
                || TextUtils.isEmpty(event.deviceId)
            ) {
                return
            }
            // TextUtils.isEmpty is true for null, so these ids are non-null here. zipWith waits
            // for one result from each request before the parser runs. Any failure, including a
            // null spec body, only prints a stack trace.
            ApiClient.deviceApi().getSimpleInfo(event.productId!!, event.deviceId!!)
                .zipWith(
                    ApiClient.deviceApi().deviceSpec,
                    { simpleInfo: SimpleInfo, responseBody: ResponseBody? ->
                        DeviceInfoParser.parseDevice(
                            simpleInfo, responseBody!!
                        )
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { value ->
                        navigator.onPlugin(
                            push,
                            value
                        )
                    },
                    { err ->
                        err.printStackTrace()
                    })
            return
        } else if (type == Push.PushType.URL.value) {
            navigator.onUrl(push)
            return
        } else if (type == Push.PushType.SCENE_LOG.value) {
            navigator.onSceneLog(push)
            return
        }
    }

    fun dispatchLocal(push: Push) {
        val notify: NotificationPusher = NotificationPusher(this.context)
        val type: String? = push.getType()
        if (type == Push.PushType.NATIVE.value) {
            notify.onNative(push)
            return
        } else if (type == Push.PushType.PLUGIN.value) {
            val event: Push.Event? = push.event
            // Unlike dispatch, this check does not look at the top activity, so a notification is
            // posted even over a Flutter screen.
            if (event == null || TextUtils.isEmpty(event.productId)
                || TextUtils.isEmpty(event.deviceId)
            ) {
                return
            }
            ApiClient.deviceApi().getSimpleInfo(event.productId!!, event.deviceId!!)
                .zipWith(
                    ApiClient.deviceApi().deviceSpec,
                    { simpleInfo: SimpleInfo, responseBody: ResponseBody? ->
                        DeviceInfoParser.parseDevice(
                            simpleInfo, responseBody!!
                        )
                    })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { value ->
                        notify.onPlugin(
                            push,
                            value
                        )
                    },
                    { err ->
                        err.printStackTrace()
                    })
            return
        } else if (type == Push.PushType.URL.value) {
            notify.onUrl(push)
            return
        } else if (type == Push.PushType.SCENE_LOG.value) {
            notify.onSceneLog(push)
            return
        }
        // Any type not matched above, null included, still gets a notification that opens the home
        // screen.
        notify.openHome(push)
    }
}
