package app.network2

import app.network.ApiClient
import app.network.ApiConfig
import com.mellalia.purihome.utils.RegionManager

/**
 * The HTTP client's configuration: the base URL is the selected region's server URL.
 */
object ServerUrlHolder {

    /** No custom trust is set, so the platform's defaults apply to HTTP and MQTT alike. */
    private val socketConfig: ApiConfig.SslConfig? = null

    fun getSocketConfig(): ApiConfig.SslConfig? = socketConfig

    fun config(): ServerUrlHolder = this

    fun client(): ApiClient = ApiClient.create(
        ApiConfig(
            baseUrl = RegionManager.getServerRegion().serverUrl,
            interceptor = ApiResponseInterceptor(),
            sslConfig = socketConfig
        )
    )

    fun setServerUrl(serverUrl: String) = client().setBaseUrl(serverUrl)
}
