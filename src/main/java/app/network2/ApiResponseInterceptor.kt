/*
 * Adds client headers to each outgoing request, then replaces the response body with just the
 * envelope's data field. intercept builds the request with buildRequest, sends it down the chain,
 * and passes the reply to parseResponse. The version is read once, when the interceptor is
 * created, and reused for every request. Error codes and malformed bodies are logged with the
 * request URL and reach the caller as an IOException.
 */
package app.network2

import android.text.TextUtils
import app.account5.AccountCache
import app.device.util.toTag
import app.version.VersionHelper
import com.mellalia.purihome.App
import com.mellalia.purihome.network.ApiException
import com.mellalia.purihome.utils.RegionManager
import app.log.Logger2
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.net.URLEncoder
import java.nio.charset.Charset

class ApiResponseInterceptor : Interceptor {

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
    }

    /**
     * The init block always overwrites this default; if the loaded value is empty, no version
     * header is sent.
     */
    private var version = "1.7.5"

    init {
        version = VersionHelper.loadVersion(App.getInstance())
    }

    private fun buildRequest(chain: Interceptor.Chain): Request {
        // header() replaces any same-named header the caller already set, and URLEncoder turns the
        // space in appName into "+".
        return chain.request().newBuilder()
                .header("platform", "android")
                .header("app_key", AccountCache.getAppKey())
                .header("language", RegionManager.currentLocale.toTag())
                .header("appName", URLEncoder.encode("DREAM MAKER", "UTF-8"))
                .apply { if (!TextUtils.isEmpty(version)) header("version", version) }
                .build()
    }

    // Unwraps the "data" field of the API envelope; a non-zero "code" becomes an ApiException
    private fun parseResponse(response: Response): Response {
        // A response without a body passes through unchanged.
        val body = response.body?:return response
        try {
            // string() consumes the body, so a fresh body has to be built for the returned
            // response.
            val rawResponse = body.string()
            val obj = JSONObject(rawResponse)
            // An envelope with no code yields -1 and is treated as an error.
            val code = obj.optInt("code", -1)
            val message = obj.optString("msg")
            val dataObj = obj.opt("data")
            // Only an object or array is kept; a scalar or missing data becomes "{}", so
            // {"code":0,"data":5} yields a body of {}.
            val data = if (dataObj is JSONArray || dataObj is JSONObject) dataObj.toString() else "{}"
            if (code != 0) {
                throw ApiException(code, message, data)
            }
            // The original content type is kept for the unwrapped data.
            val newBody = data.toResponseBody(body.contentType())
            return response.newBuilder()
                .body(newBody)
                .build()
        } catch (e: Throwable) {
            Logger2.logError(e, "url: " + response.request.url)
            // Other errors, such as a JSON parse failure, are wrapped so that OkHttp sees an
            // IOException.
            throw if (e is IOException) e else IOException(e)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = buildRequest(chain)
        val response = chain.proceed(request)
        return parseResponse(response)
    }
}
