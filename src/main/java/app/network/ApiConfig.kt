package app.network

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * What ApiClient is built from. Unset builders are made fresh; sslConfig trusts a server of its own.
 */
class ApiConfig(
    val baseUrl: String,
    val interceptor: Interceptor? = null,
    val sslConfig: SslConfig? = null,
    val okHttpBuilder: OkHttpClient.Builder? = null,
    val retrofitBuilder: Retrofit.Builder? = null
) {
    class SslConfig(val socketFactory: SSLSocketFactory, val trustManager: X509TrustManager)
}
