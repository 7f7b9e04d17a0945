/*
 * Builds a region entry from server JSON, holding localized country names, a country code and a
 * server URL, and rewrites one known URL on parse. countryName picks the name for the current
 * locale's language, and toMap exports only the code and the URL.
 */
package com.mellalia.purihome.model

import com.mellalia.purihome.utils.RegionManager
import org.json.JSONObject

data class ServerRegion(
    val countryMap: Map<String, String>,
    val countryCode: String,
    val serverUrl: String
) {
    /**
     * getString throws if countryCode or serverUrl is missing, while a missing countryMap becomes
     * an empty map.
     */
    constructor(json: JSONObject) : this(
        json.optJSONObject("countryMap")?.parseCountryMap() ?: mutableMapOf(),
        json.getString("countryCode"),
        json.getString("serverUrl").parseServerUrl()
    )

    val countryName: String
        get() = countryMap[RegionManager.currentLocale.language] ?: ""

    fun toMap(): HashMap<String, String> {
        val data = HashMap<String, String>()
        data["countryCode"] = countryCode
        data["serverUrl"] = serverUrl
        return data
    }

    companion object {
        private fun JSONObject.parseCountryMap(): Map<String, String> {
            val countryMap = hashMapOf<String, String>()
            keys()?.forEach {
                countryMap[it] = this.getString(it)
            }
            return countryMap
        }

        /**
         * Swaps that one exact URL for its cn-host form; any other string passes through
         * unchanged.
         */
        private fun String.parseServerUrl(): String {
            return when (this) {
                "https://api.dream-maker.com:8445/APIServerV2/v3/" ->
                    "https://api.cn.dream-maker.com:8445/APIServerV2/v3/"
                else -> this
            }
        }
    }
}
