/*
 * Decides which server region and UI language the app uses. The region is a JSON object stored
 * under one key, parsed into a ServerRegion and cached in memory. When nothing is stored, a
 * Germany default pointing at the fixed regional URL is used. The locale helpers reduce the system
 * locale to simplified Chinese, German or English, and derive labels and short codes from it.
 * regionCode compares the cached region's URL against that fixed URL.
 */
package com.mellalia.purihome.utils

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceManager
import app.device.util.toTag
import app.location.AppInitializer
import app.location.LocaleContext
import com.mellalia.purihome.App
import com.mellalia.purihome.R
import com.mellalia.purihome.model.ServerRegion
import org.json.JSONObject
import java.util.Locale

object RegionManager {
    private const val EN_REGION_URL = "https://api.de.cloud.example:8445/APIServerV2/v3/"
    private const val KEY_SERVER_REGION = "server_region"
    private var cachedRegion: ServerRegion? = null
    fun loadRegion(context: Context) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        var region = pref.getString(KEY_SERVER_REGION, null)
        // A missing or empty stored value is replaced by the default, which is also written back
        // so later reads find it.
        if (region == null || region.isEmpty()) {
            val json = createDefaultRegionJson()
            region = json.toString()
            cachedRegion = ServerRegion(json)
            pref.edit().putString(KEY_SERVER_REGION, region).apply()
        } else {
            // A stored value that is not valid JSON makes the JSONObject constructor throw here.
            cachedRegion = ServerRegion(JSONObject(region))
        }
    }

    private fun createDefaultRegionJson(): JSONObject {
        val map = JSONObject()
        map.put("countryCode", "DE")
        map.put("serverUrl", EN_REGION_URL)
        val countryMap = JSONObject()
        countryMap.put("zh", "德国")
        countryMap.put("en", "Germany")
        countryMap.put("de", "Deutschland")
        map.put("countryMap", countryMap)
        return map
    }

    @JvmStatic
    val currentLocale: Locale
        get() {
            // Only the first default locale is considered, and the !! throws if that entry is
            // null.
            val currentLocale = LocaleContext.getDefaultLocales()[0]!!
            // Chinese is kept only when its tag equals Locale.SIMPLIFIED_CHINESE's, while any
            // German locale is kept by language alone. Everything else, such as French, becomes
            // English.
            return if (isSameLanguage(
                    currentLocale,
                    Locale.SIMPLIFIED_CHINESE
                ) || currentLocale.language == Locale.GERMAN.language
            ) {
                currentLocale
            } else {
                Locale.ENGLISH
            }
        }

    @JvmStatic
    val isCurrentLocaleChinese: Boolean
        get() = isChineseLocale(currentLocale)

    @JvmStatic
    fun isChineseLocale(currentLocale: Locale?): Boolean {
        val localeTag = currentLocale?.toTag()
        return localeTag == Locale.SIMPLIFIED_CHINESE.toTag()
    }

    @JvmStatic
    fun isSameLanguage(locale1: Locale?, locale2: Locale?): Boolean {
        return locale1 != null && locale2 != null && locale1.toTag() == locale2.toTag()
    }

    val regionName: String
        get() {
            val currentLocale = currentLocale
            // currentLocale yields only Chinese, German or English, so these language checks pick
            // exactly one of three labels.
            if (currentLocale.language == Locale.SIMPLIFIED_CHINESE.language) {
                return App.getInstance().getString(R.string.simple_chinese)
            } else if (currentLocale.language == Locale.GERMAN.language) {
                return App.getInstance().getString(R.string.deutsch)
            }
            return App.getInstance().getString(R.string.english)
        }

    fun getServerRegion(): ServerRegion {
        if (cachedRegion == null) {
            // If loadRegion has not run, the region is read through AppInitializer instead. If
            // that is empty, the default is cached without being saved.
            val regionStr = AppInitializer.getString(KEY_SERVER_REGION, "")
            cachedRegion = if (regionStr.isEmpty()) {
                val json = createDefaultRegionJson()
                ServerRegion(json)
            } else {
                ServerRegion(JSONObject(regionStr))
            }
        }
        return cachedRegion!!
    }

    val regionCode: String
        get() {
            val region = getServerRegion()
            // Any region whose URL differs from the fixed German one is reported as "cn".
            if (region.serverUrl == EN_REGION_URL) {
                return "de"
            }
            return "cn"
        }
    val languageCode: String
        get() {
            val currentLocale = currentLocale
            // Chinese maps to "cn" rather than its ISO code. Other languages return the language
            // of currentLocale, which is "de" or "en".
            if (currentLocale.language == Locale.SIMPLIFIED_CHINESE.language) {
                return "cn"
            }
            return currentLocale.language
        }

    fun applyLocales(appLocales: LocaleListCompat) {
        // Clears the override flag, then hands the list to AppCompat, then reloads card configs.
        // That reload fetches only when the card cache is still empty.
        LocaleContext.localeOverride = false
        AppCompatDelegate.setApplicationLocales(appLocales)
        CardConfigCache.loadCardConfigs()
    }

    /**
     * 保存区域信息
     */
    fun saveRegion(region: Map<*, *>) {
        val json = JSONObject(region)
        // The in-memory copy is replaced before the stored one, so getServerRegion returns the new
        // region at once.
        cachedRegion = ServerRegion(json)
        AppInitializer.putString(KEY_SERVER_REGION, json.toString())
    }
}
