/*
 * Stores the signed-in account's login and profile fields as key-value pairs through PrefsStore,
 * and keeps the login phone and app key in memory after their first read. The other getters read
 * the store on every call and return an empty string, 0 or Gender.Secret.value when a key is
 * absent; setters write straight through. saveLogin and saveUserInfo map server models onto these
 * keys and skip null optional fields, so earlier values survive. clear resets both memory copies
 * and removes the account keys it lists.
 */
package app.account5

import android.text.TextUtils
import app.location.AppInitializer as PrefsStore
import com.mellalia.purihome.model.net.Gender
import com.mellalia.purihome.model.net.Login
import com.mellalia.purihome.model.net.UserInfo

object AccountCache {

    /**
     * An empty string here means "not loaded", so getLoginPhone goes back to the store whenever
     * this is empty, even when the stored value itself is empty.
     */
    private var cachedLoginPhone = ""

    private var cachedAppKey = ""

    /**
     * Resetting the memory copies makes the next getLoginPhone or getAppKey read the store, which
     * by then no longer holds those keys, so they return "".
     */
    fun clear() {
        cachedAppKey = ""
        cachedLoginPhone = ""
        PrefsStore.run {
            remove("login_phone")
            remove("login_password")
            remove("app_key")

            remove("user_header")
            remove("user_name")
            remove("user_id")
            remove("gender")
            remove("birthday")

            remove("dm_phone")
            remove("telephone")
            remove("email")
            remove("dm_website")

            remove("mqtt_account")
            remove("mqtt_password")
        }
    }

    fun getLoginPhone(): String {
        // Example: after process start this field is "", so the first call reads "login_phone" and
        // later calls return the field without touching the store.
        if (TextUtils.isEmpty(cachedLoginPhone)) {
            cachedLoginPhone = PrefsStore.getString("login_phone", "")
        }
        return cachedLoginPhone
    }

    fun getAppKey(): String {
        if (TextUtils.isEmpty(cachedAppKey)) {
            cachedAppKey = PrefsStore.getString("app_key", "")
        }
        return cachedAppKey
    }

    fun getBirthday(): String {
        return PrefsStore.getString("birthday", "")
    }

    fun getDmPhone(): String {
        return PrefsStore.getString("dm_phone", "")
    }

    fun getDmWebsite(): String {
        return PrefsStore.getString("dm_website", "")
    }

    fun getEmail(): String {
        return PrefsStore.getString("email", "")
    }

    fun getGender(): Int {
        // Falls back to Gender.Secret.value when no gender has been saved.
        return PrefsStore.getInt("gender", Gender.Secret.value)
    }

    fun getUserHeader(): String {
        return PrefsStore.getString("user_header", "")
    }

    fun getMqttAccount(): String {
        return PrefsStore.getString("mqtt_account", "")
    }

    fun getMqttPassword(): String {
        return PrefsStore.getString("mqtt_password", "")
    }

    fun getUserName(): String {
        return PrefsStore.getString("user_name", "")
    }

    fun getLoginPassword(): String {
        return PrefsStore.getString("login_password", "")
    }

    fun getTelephone(): String {
        return PrefsStore.getString("telephone", "")
    }

    fun getUserId(): String {
        return PrefsStore.getString("user_id", "")
    }

    fun getUserType(): Int {
        // Returns 0 when setUserType has never stored a value.
        return PrefsStore.getInt("user_type", 0)
    }

    fun setLoginPhone(account: String) {
        // The memory copy is updated together with the store; otherwise getLoginPhone would keep
        // returning the old value until the field was emptied.
        this.cachedLoginPhone = account
        PrefsStore.putString("login_phone", account)
    }

    fun setAppKey(appKey: String) {
        // Same write-through as setLoginPhone, so getAppKey never serves a stale cached key.
        this.cachedAppKey = appKey
        PrefsStore.putString("app_key", appKey)
    }

    fun setBirthday(birthday: String) {
        PrefsStore.putString("birthday", birthday)
    }

    fun setEmail(email: String) {
        PrefsStore.putString("email", email)
    }

    fun setGender(gender: Int) {
        PrefsStore.putInt("gender", gender)
    }

    fun setUserHeader(header: String) {
        PrefsStore.putString("user_header", header)
    }

    fun setUserName(name: String) {
        PrefsStore.putString("user_name", name)
    }

    fun setLoginPassword(password: String) {
        PrefsStore.putString("login_password", password)
    }

    fun setTelephone(telephone: String) {
        PrefsStore.putString("telephone", telephone)
    }

    fun setUserType(type: Int) {
        PrefsStore.putInt("user_type", type)
    }

    /**
     * These writers are private, so user id, DM contact and MQTT credentials are stored only
     * through saveLogin or saveUserInfo.
     */
    private fun saveUserId(id: String) {
        PrefsStore.putString("user_id", id)
    }

    private fun saveDmPhone(phone: String) {
        PrefsStore.putString("dm_phone", phone)
    }

    private fun saveDmWebsite(url: String) {
        PrefsStore.putString("dm_website", url)
    }

    private fun saveMqttAccount(account: String) {
        PrefsStore.putString("mqtt_account", account)
    }

    private fun saveMqttPassword(mqttPassword: String) {
        PrefsStore.putString("mqtt_password", mqttPassword)
    }

    fun saveUserInfo(info: UserInfo) {
        // Each field is written only when non-null, so a partial UserInfo leaves the other stored
        // fields unchanged.
        info.userId?.let { saveUserId(it) }
        info.birthday?.let { setBirthday(it) }
        info.nickname?.let { setUserName(it) }
        // sex is converted with toInt() because gender is stored as an Int.
        info.sex?.let { setGender(it.toInt()) }
        info.head?.let { setUserHeader(it) }
        info.telephone?.let { setTelephone(it) }
        info.email?.let { setEmail(it) }
    }

    fun saveLogin(login: Login) {
        // App key, user id, DM phone and DM website are written unconditionally; the remaining
        // fields are null-guarded like in saveUserInfo.
        setAppKey(login.appKey)
        saveUserId(login.userId)
        saveDmPhone(login.dmPhone)
        saveDmWebsite(login.dmWebsite)
        login.nickname?.let { setUserName(it) }
        login.head?.let { setUserHeader(it) }
        login.telephone?.let { setTelephone(it) }
        login.email?.let { setEmail(it) }
        login.maccount?.let { saveMqttAccount(it) }
        login.mkey?.let { saveMqttPassword(it) }
    }

}
