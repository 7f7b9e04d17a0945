package app.network

import android.util.ArrayMap
import okhttp3.OkHttpClient
import sf.a0_2
import tf.h_2
import uf.a_2

class ApiClient private constructor(config: ApiConfig) {

    companion object {

        @Volatile
        private var instance: ApiClient? = null

        /**
         * Double-checked: the volatile read skips the lock once built, and the second check inside
         * the lock stops two threads from each building one. A provider passed after the first
         * call is ignored.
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

    private var retrofit: a0_2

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

        // Interceptor and SSL settings must be added before build(), or the built client would not
        // carry them.
        client = okHttpBuilder.build()

        val retrofitBuilder =
            config.retrofitBuilder ?: run {
                a0_2.b_2()
            }

        retrofitBuilder.c(config.baseUrl)

        retrofitBuilder.b(a_2.f())

        retrofitBuilder.a(h_2.d())

        retrofitBuilder.g(client)

        retrofit = retrofitBuilder.e()
    }

    /**
     * Synchronized so two callers cannot each create and cache a service for the same class.
     */
    @Synchronized
    fun <T> getService(clazz: Class<T>): T {
        var service = cache[clazz]
        if (service == null) {
            service = retrofit.b(clazz)
            cache[clazz] = service!!
        }
        return clazz.cast(service)!!
    }


    fun getRetrofitBuilder(): a0_2.b_2 {
        return retrofit.d()
    }

    fun setBaseUrl(baseUrl: String) {
        val builder = getRetrofitBuilder().c(baseUrl)
        rebuild(builder)
    }


    /**
     * Cached services came from the old instance, so they are dropped here and getService
     * recreates them from the rebuilt one.
     */
    fun rebuild(builder: a0_2.b_2) {
        // 清空缓存
        cache.clear()
        retrofit = builder.e()
    }
}
