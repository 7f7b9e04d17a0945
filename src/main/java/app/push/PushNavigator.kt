/*
 * Handles a push by navigating straight to the target screen through ARouter paths instead of
 * posting a notification. Plugin pushes open the Flutter page with the device and its route, URL
 * pushes open the web page, and scene-log pushes open home.
 */
package app.push

import android.content.Context
import app.location.ToastUtils
import app.flutter.applyEngineDefaults
import app.config.BrightnessRoutes
import app.extensions.applyTransition
import app.extensions.navigateTo
import app.route.RouteBuilder.build
import org.greenrobot.eventbus.EventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.mellalia.purihome.model.Push
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.model.net.Device

class PushNavigator(private val context: Context) {
    /**
     * Native pushes are accepted and ignored.
     */
    fun onNative(push: Push) {}

    fun onPlugin(push: Push, device: Device) {
        val route = device.appRoute
        // A null or empty route shows the router error toast and navigates nowhere.
        if (route.isNullOrEmpty()) {
            ToastUtils.show(context, R.string.router_error)
        } else {
            // Carries the same three values that NotificationPusher passes to DHFlutterActivity,
            // here as ARouter extras. applyEngineDefaults runs for its side effect, while the
            // postcard itself is passed on.
            ARouter.getInstance().build("/main/flutter")
                .applyTransition()
                .also { it.applyEngineDefaults() }
                .withString(
                    "extra_status_bar_style",
                    BrightnessRoutes.INSTANCE.getBrightnessForRoute(route)
                )
                .withString(
                    "extra_page_router",
                    build(
                        route,
                        true
                    )
                )
                .withParcelable("extra_device_data", device)
                .navigation(context)
        }
    }

    fun onSceneLog(push: Push) {
        context.navigateTo("/main/home")
        // Event code 501 is posted sticky right after home navigation is started, so the smart tab
        // gets it when it is created.
        EventBus.getDefault().postSticky(EventMessage<Any>(501))
    }

    fun onUrl(push: Push) {
        push.event?.let { event ->
            val title = event.title
            val url = event.url
            ARouter.getInstance().build("/main/web")
                .applyTransition()
                .withParcelable("web_extra", Web(title, url))
                .navigation(context)
        }
    }
}
