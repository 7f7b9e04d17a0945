/*
 * Turns one STS JSON response into a fixed OSS credential. All four values are read once in the
 * constructor, and every getFederationToken call returns the same token. Fresh credentials
 * therefore need a new provider.
 */
package app.oss

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import org.json.JSONObject

class StsCredentialProvider(stsJson: String) : OSSFederationCredentialProvider() {

    private val accessKeyId: String
    private val accessKeySecret: String
    private val securityToken: String
    private val expiration: Long

    init {
        // Malformed JSON makes JSONObject throw, and the exception propagates out of the
        // constructor and initClient. A missing key becomes an empty string through optString.
        val jsonObject = JSONObject(stsJson)
        this.accessKeyId = jsonObject.optString("AccessKeyId")
        this.accessKeySecret = jsonObject.optString("AccessKeySecret")
        this.securityToken = jsonObject.optString("SecurityToken")
        val expirationStr = jsonObject.optString("Expiration")

        // Expiration is taken as epoch seconds; otherwise the token expires 30 seconds from now
        val expirationTime: Long? = expirationStr.toLongOrNull()
        // A non-numeric Expiration, including an absent one, gives null here. For example, a
        // skewed clock of 1,000,000 ms yields 1,000 + 30 = 1,030 seconds.
        this.expiration = expirationTime
                ?: (DateUtil.getFixedSkewedTimeMillis() / 1000 + 30)
    }

    override fun getFederationToken(): OSSFederationToken {
        return OSSFederationToken(this.accessKeyId, this.accessKeySecret, this.securityToken, this.expiration)
    }
}
