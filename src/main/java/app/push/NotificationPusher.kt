/*
 * Posts system notifications for push messages, each of which opens a chosen screen when tapped.
 * Every public handler builds the target Intent and hands it to showNotification. showNotification
 * wraps that Intent in a PendingIntent and posts it under the next value of a counter shared by
 * all instances.
 */
package app.push

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.mellalia.purihome.flutter.DHFlutterActivity
import com.mellalia.purihome.model.Push
import com.mellalia.purihome.model.Web
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.module.home.HomeActivity
import com.mellalia.purihome.module.webview.WebActivity
import app.config.BrightnessRoutes
import app.route.RouteBuilder.build
import org.greenrobot.eventbus.EventBus

class NotificationPusher(private val context: Context) {
    fun onNative(push: Push) {
        Intent().setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

    /**
     * A null or empty route opens HomeActivity instead. Otherwise the Flutter activity gets the
     * device, the route passed through build with true, and a status bar style looked up for that
     * route.
     */
    fun onPlugin(push: Push, device: Device) {
        val route = device.appRoute
        var intent: Intent
        if (route.isNullOrEmpty()) {
            intent = Intent(context, HomeActivity::class.java)
        } else {
            intent = DHFlutterActivity.createIntent(
                context,
                "dm_engine_id",
                device,
                build(route, true),
                statusBarStyle = BrightnessRoutes.INSTANCE.getBrightnessForRoute(route)
            )
        }

        showNotification(context, push.event?.title, push.getMsg(), intent)
    }

    /**
     * The 501 event goes out as a plain post, not a sticky one, so only subscribers registered at
     * that moment receive it.
     */
    fun onSceneLog(push: Push) {
        openHome(push)
        EventBus.getDefault().post(EventMessage<Any>(501))
    }

    /**
     * A push without an event posts nothing.
     */
    fun onUrl(push: Push) {
        val event = push.event
        if (event != null) {
            val intent = Intent()
            val title = event.title
            val url = event.url
            intent.setClass(context, WebActivity::class.java)
            intent.putExtra("web_extra", Web(title, url))
            showNotification(context, title, push.getMsg(), intent)
        }
    }

    fun openHome(push: Push) {
        val intent =
            Intent().setClass(context, HomeActivity::class.java)
        showNotification(context, push.event?.title, push.getMsg(), intent)
    }

    private fun showNotification(context: Context, title: String?, text: String?, intent: Intent?) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        var contentIntent: PendingIntent? = null
        if (intent != null) {
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                contentIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                contentIntent =
                    PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }

        val notification =
            NotificationCompat.Builder(context, "100")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .build()

        // Without the POST_NOTIFICATIONS grant, the built notification is dropped silently and the
        // counter is not advanced.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // This is a post-increment: the notification uses the current id, which was also the
        // PendingIntent request code, and the next one gets the following id. Notifications
        // therefore do not replace each other.
        notificationManagerCompat.notify(notificationId++, notification)
    }

    companion object {
        /**
         * Seeded from the clock in the range 0 to 99; for example, a time ending in 4567 ms gives
         * 67.
         */
        private var notificationId = (System.currentTimeMillis() % 100).toInt()
    }
}
