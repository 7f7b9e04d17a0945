/*
 * Handles location calls from a Flutter method channel and runs the Android steps for location
 * access. It requests the runtime permissions, then checks that system location is on; if location
 * is off, it shows a bottom dialog that sends the user to location settings. When the user
 * confirms the dialog, a flag is set so that onResume runs the permission and settings check again
 * on return. Locations arrive through accept and go to a waiting channel result, if there is one,
 * which is then cleared.
 */
package app.flutter

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.config.Permissions
import app.location.LocationSettingsOpener
import app.location.ToastUtils
import app.location.client.LocationClient
import app.ui.dialog.BottomMessageDialog
import androidx.core.util.Consumer as ValueConsumer
import com.mellalia.purihome.App
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.getMap
import com.mellalia.purihome.utils.isLocationEnabled
import com.soltazo.location.Location
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The activity and context come from host through delegation and can be null, so each use checks
 * them first.
 */
class LocationHandler(private val host: FlutterActivityHost) : FlutterActivityHost by host, ValueConsumer<Location> {

    companion object {
        /**
         * This request code is passed to requestPermissions, and onRequestPermissionsResult acts
         * only on it.
         */
        private const val REQUEST_PERMISSION_CODE = 16
    }

    private var pendingResult: MethodChannel.Result? = null
    /**
     * Set when the user leaves for location settings from the dialog; onResume clears it and runs
     * the check once.
     */
    private var waitingForGpsSettings = false
    private var locationClient: LocationClient? = null
    private val app = App.getInstance()

    /**
     * The non-null assertion means a null location throws NullPointerException here.
     */
    override fun accept(t: Location?) {
        onLocationResult(t!!)
    }

    /**
     * Replies at most once: the pending result is cleared even when none was waiting, so later
     * locations are dropped until a new result is stored.
     */
    fun onLocationResult(location: Location) {
        if (pendingResult != null) {
            val map = location.getMap()
            pendingResult?.success(map)
        }
        pendingResult = null
    }

    /**
     * Does nothing when the host has no activity, because the dialog needs one.
     */
    private fun showGpsDialog() {
        val act = activity
        if (act != null){
            val dialog = BottomMessageDialog(act, com.mellalia.common.R.style.DH_Bottom_Animation, Gravity.BOTTOM)
            val title = app.getString(R.string.gps_not_open)
            dialog.setTitle(title)
            val msg = app.getString(R.string.need_gps_msg)
            dialog.setMessage(msg)
            dialog.setPositiveButton(app.getString(R.string.to_set)) { di, v -> onGpsDialogConfirm(di, v) }
            dialog.show()
        }
    }

    /**
     * The flag is set before leaving, so the next onResume knows to check again.
     */
    private fun onGpsDialogConfirm(di: DialogInterface, v: Int) {
        waitingForGpsSettings = true
        openLocationSettings()
    }

    private fun openLocationSettings() {
        context?.let {
            LocationSettingsOpener.openSettings(it)
        }
    }

    /**
     * If any permission is missing, all location permissions are requested together and the flow
     * goes on in onRequestPermissionsResult. If all are already granted, it goes straight to the
     * location-on check.
     */
    private fun requestLocationPermissions() {
        val permissions = Permissions.INSTANCE.locationPermissions
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(context!!, perm) != PackageManager.PERMISSION_GRANTED) {
                activity?.let { ActivityCompat.requestPermissions(it, permissions, REQUEST_PERMISSION_CODE) }
                return
            }
        }
        if (isLocationEnabled(context)) {
            onLocationReady()
        } else {
            showGpsDialog()
        }
    }

    private fun onLocationReady() {
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_PERMISSION_CODE -> {
                // Any denial shows a toast and stops. An empty grantResults means the request was interrupted.
                if (grantResults.isEmpty()) {
                    return
                }
                for (result in grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        // Permission request was denied.
                        ToastUtils.show(context, R.string.location_permission_deny)
                        return
                    }
                }

                // All requested permissions were granted.
                if (isLocationEnabled(context)) {
                    onLocationReady()
                } else {
                    showGpsDialog()
                }
            }
        }
    }

    /**
     * Drops any waiting result without replying, and stops the location client if there is one.
     */
    fun dispose() {
        pendingResult = null
        locationClient?.stop()
    }

    /**
     * The check runs only on the return from settings opened by the dialog, not on every resume.
     */
    fun onResume() {
        if (waitingForGpsSettings) {
            waitingForGpsSettings = false
            requestLocationPermissions()
        }
    }

    /**
     * Only req.location_info is handled, and it is answered with null at once.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "req.location_info" -> {
                result.success(null)
            }
        }
    }
}
