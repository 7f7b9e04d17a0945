package app.location

import android.app.Application
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's preference store: the default SharedPreferences, opened once from
 * BaseApplication.onCreate. RegionManager writes the same file directly, so both see one store.
 */
object AppInitializer {

    private lateinit var prefs: SharedPreferences

    /** WiFiStorage reads and writes string sets through this name. */
    val store get() = this

    fun init(application: Application) {
        prefs = PreferenceManager.getDefaultSharedPreferences(application)
    }

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun remove(key: String) = prefs.edit().remove(key).apply()

    fun get(key: String, default: Set<String>): Set<String> = prefs.getStringSet(key, default) ?: default

    fun put(key: String, value: Set<String>) = prefs.edit().putStringSet(key, value).apply()
}
