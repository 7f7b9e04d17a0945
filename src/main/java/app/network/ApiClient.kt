/*
 * Keeps one process-wide Retrofit setup and hands out cached service proxies built from it. create
 * builds the instance from an ApiConfig on the first call. The OkHttp and Retrofit builders from
 * the config are reused when given, otherwise fresh ones are made. rebuild and setBaseUrl replace
 * the Retrofit object and empty the service cache, so later getService calls build proxies against
 * the new setup.
 */
package app.network

import android.util.ArrayMap
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient private constructor(config: ApiConfig) {

    companion object {

        @Volatile
        private var instance: ApiClient? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance is set, and
         * later calls return the existing instance and ignore the config they pass.
         */
        fun create(provider: ApiConfig): ApiClient {
            return instance ?: run {
                synchronized(this) {
                    return instance ?: ApiClient(provider).also {
                        instance = it
                    }
                }
            }
        }
    }

    private val cache = ArrayMap<Class<*>, Any>()

    private var retrofit: Retrofit

    private val client: OkHttpClient


    init {
        val okHttpBuilder =
            config.okHttpBuilder ?: run {
                OkHttpClient.Builder()
            }

        config.interceptor?.let {
            okHttpBuilder.addInterceptor(it)
        }

        config.sslConfig?.let {
            okHttpBuilder.sslSocketFactory(it.socketFactory, it.trustManager)
        }

        client = okHttpBuilder.build()

        val retrofitBuilder =
            config.retrofitBuilder ?: run {
                Retrofit.Builder()
            }

        retrofitBuilder.baseUrl(config.baseUrl)

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())

        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        retrofitBuilder.client(client)

        retrofit = retrofitBuilder.build()
    }

    @Synchronized
    fun <T> getService(clazz: Class<T>): T {
        // Proxies handed out before a rebuild stay bound to the old Retrofit; only lookups made
        // after it get new ones.
        var service = cache[clazz]
        if (service == null) {
            service = retrofit.create(clazz)
            cache[clazz] = service!!
        }
        return clazz.cast(service)!!
    }


    fun getRetrofitBuilder(): Retrofit.Builder {
        return retrofit.newBuilder()
    }

    fun setBaseUrl(baseUrl: String) {
        // newBuilder starts from the current Retrofit, keeping its client, converters and call
        // adapters, so only the base URL changes.
        val builder = getRetrofitBuilder().baseUrl(baseUrl)
        rebuild(builder)
    }


    @Synchronized
    fun rebuild(builder: Retrofit.Builder) {
        // 清空缓存
        cache.clear()
        retrofit = builder.build()
    }
}
