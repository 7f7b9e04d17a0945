/*
 * Starts system screens by intent: location settings, Wi-Fi settings or a direct call. Each adds a
 * new-task flag when the context is not an activity and ignores a missing target, except location
 * settings, which falls back to the general settings page.
 */
package app.location

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Opens the system location settings, or the dialer.
 */
object LocationSettingsOpener {
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Starting an activity from an application or service context without a new task fails, so
        // those contexts get the flag.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // The fallback always carries the new-task flag, even when started from an activity.
            context.startActivity(Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    fun openWifiSettings(context: Context) {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Calls the number (needs CALL_PHONE). */
    fun dial(phone: String?, context: Context) {
        if (phone.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone"))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
