/*
 * Builds JSON payloads for account, profile, resource and device-property calls. Some return
 * OkHttp bodies through the JSON extension, and others return a raw JSONObject for the caller to
 * send. RPC-style requests take their id from the shared IdGenerator counter.
 */
package app.api

import app.location.Md5Util
import app.mqtt.IdGenerator
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.RequestBody

object RequestBodies {
    fun buildLoginBody(
        account: String,
        md5Pwd: String,
        key: String,
        code: String
    ): RequestBody {
        val json = JSONObject().apply {
            put("account", account)
            // The SMS code key is sent only when a code was given, so an empty string leaves it
            // out.
            if (code.isNotEmpty()) put("sms_code", code)
            put("password_md5", md5Pwd)
            put("app_name", "dm_app")
            put("auth_key", key)
        }
        return json.toString().toJsonRequestBody()
    }

    fun buildChangePasswordBody(oldPassword: String, newPassword: String): RequestBody {
        val json = JSONObject().apply {
            put("old_password_md5", Md5Util.md5(oldPassword))
            put("password_md5", Md5Util.md5(newPassword))
        }
        return json.toString().toJsonRequestBody()
    }

    fun buildSetPropertiesRequest(siid: Int, piid: Int, value: Any): JSONObject {
        val paramItem = JSONObject().apply {
            put("siid", siid)
            put("piid", piid)
            put("value", value)
        }
        val params = JSONArray().apply { put(paramItem) }
        // For siid 2, piid 1 and value true this yields
        // {"id":n,"method":"set_properties","params":[{"siid":2,"piid":1,"value":true}]}.
        return buildRpcRequest("set_properties", params)
    }

    fun buildProfileUpdateBody(nickname: String? = null, sex: Int? = null, birthday: String? = null, telephone: String? = null, email: String? = null): RequestBody {
        val json = JSONObject().apply {
            // Only non-null arguments become keys, so a call with just a nickname sends
            // {"nickname":...} alone.
            if (nickname != null) put("nickname", nickname)
            if (sex != null) put("sex", sex)
            if (birthday != null) put("birthday", birthday)
            if (telephone != null) put("telephone", telephone)
            if (email != null) put("email", email)
        }
        return json.toString().toJsonRequestBody()
    }

    fun buildResourceUpdateBody(dataObject: JSONObject, resourceId: Int?, version: String?): RequestBody {
        val json = JSONObject().apply {
            put("action", 4)
            // org.json drops a key whose value is null, so a null resourceId or version is left
            // out rather than sent as null.
            put("resource_id", resourceId)
            put("version", version)
            put("data", dataObject)
        }
        return json.toString().toJsonRequestBody()
    }

    fun buildPropertyBody(property: String, value: Any): JSONObject {
        return JSONObject().apply {
            put("source", "manual")
            // The caller's key is added after source, so a property named source replaces
            // "manual".
            put(property, value)
        }
    }

    private fun buildRpcRequest(method: String, params: JSONArray): JSONObject {
        // Takes the current request id and advances the shared counter
        val id = IdGenerator.requestId
        IdGenerator.requestId = id + 1
        return JSONObject().apply {
            put("id", id)
            put("method", method)
            put("params", params)
        }
    }
}
