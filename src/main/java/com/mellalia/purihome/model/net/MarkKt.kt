@file:JvmName("MarkKt")

package com.mellalia.purihome.model.net

import com.soltazo.location.Location

/**
 * Collects the location's fields into a map keyed by name.
 */
fun Location.getMap(): HashMap<String, Any?> {
    return HashMap<String, Any?>().apply {
        // Inside apply, this is the map, so this@getMap reaches the Location.
        put("city", this@getMap.city)
        put("province", this@getMap.province)
        // lat and long go under the keys latitude and longitude.
        put("latitude", this@getMap.lat)
        put("longitude", this@getMap.long)
        put("street", this@getMap.street)
        put("district", this@getMap.district)
    }
}
