/*
 * A device counts as a station only when its type is exactly "stations".
 */
package app.device.util

import com.mellalia.purihome.model.net.Device

val Device.isStationDevice: Boolean get() = deviceType == "stations"
