/*
 * Keeps saved Wi-Fi credentials in the app store as a set of "ssid,password" strings, and replaces
 * the password when an SSID is saved again.
 */
package com.mellalia.purihome.model

import app.location.AppInitializer

object WiFiStorage {
    private const val WIFI_LIST = "wifi_list_new"

    private fun saveWifiList(wifiList: List<Wifi>) {
        val wifiStringSet = wifiList.map { "${it.ssid},${it.password}" }.toSet()
        AppInitializer.store.put(WIFI_LIST, wifiStringSet)
    }

    fun addOrUpdateWifi(ssid: String, password: String) {
        val wifiList = getWifiList().toMutableList()
        // Matches on the exact SSID, and only the first match is replaced.
        val index = wifiList.indexOfFirst { it.ssid == ssid }
        if (index != -1) {
            wifiList[index] = Wifi(ssid, password)
        } else {
            wifiList.add(Wifi(ssid, password))
        }
        saveWifiList(wifiList)
    }

    fun getWifiList(): List<Wifi> {
        val wifiStringSet = AppInitializer.store.get(WIFI_LIST, hashSetOf<String>())
        return wifiStringSet.map {
            // Splits at the first comma only, so commas inside the password are kept.
            val parts = it.split(",", limit = 2)
            Wifi(parts[0], parts[1])
        }.toMutableList()
    }
}
