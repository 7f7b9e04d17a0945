/*
 * Uploads local files to an Alibaba OSS bucket with temporary STS credentials. initClient must run
 * first: it parses the STS JSON into a credential provider, applies fixed timeouts and retry
 * limits, and builds the client. Until then, uploadObject returns null and starts nothing. Each
 * upload sends one local file to a (key, path) pair in the fixed bucket, and the SDK reports the
 * result through the caller's callback.
 */
package app.oss

import android.content.Context
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

class OssUploader(
        private val context: Context,
        private val endPoint: String,
        private val bucketName: String
) {
    /**
     * Stays null until initClient runs, and each later initClient call replaces it with a new
     * client built from fresh credentials.
     */
    private var client: OSS? = null

    /**
     * image.first is the object key and image.second the local file path. If either is empty or
     * the client is missing, the method returns null and never invokes the callback.
     */
    fun uploadObject(
        image: Pair<String, String>,
        callback: OSSCompletedCallback<PutObjectRequest, PutObjectResult>?
    ): OSSAsyncTask<*>? {
        return if (!TextUtils.isEmpty(image.first) && !TextUtils.isEmpty(image.second)) {
            val objectRequest = PutObjectRequest(bucketName, image.first, image.second)
            client?.asyncPutObject(objectRequest, callback)
        } else {
            null
        }
    }

    fun initClient(stsJson: String) {
        val credentialProvider = StsCredentialProvider(stsJson)
        val conf = ClientConfiguration()
        // Both timeouts are 15 × 1000 = 15,000 ms.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 3
        // The default-preferences key "oss_endpoint", when set, replaces the endpoint (e.g. a local
        // stand-in).
        val endPoint = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("oss_endpoint", null) ?: endPoint
        // Uses the application context so the client does not keep the caller's context alive.
        client = OSSClient(context.applicationContext, endPoint, credentialProvider, conf)
    }
}
