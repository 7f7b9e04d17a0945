/*
 * Reports whether device location is switched on, and returns false when no context is given.
 */
package com.mellalia.purihome.utils

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

fun isLocationEnabled(context: Context?): Boolean {
    if (context == null) {
        return false
    }
    // The system service is read through the application context, not the one passed in.
    val appContext = context.applicationContext
    val locationManager = appContext?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}
