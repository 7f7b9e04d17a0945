/*
 * Exposes the app's six service interfaces as static getters. Each call asks
 * ServerUrlHolder.client() for the service of that interface type again, and nothing is stored in
 * this object.
 */
package app.api

import api.AccountApi
import api.AppraiseApi
import api.DeviceApi
import api.OrderApi
import api.SceneApi
import api.ToolApi
import app.network2.ServerUrlHolder

/**
 * The app's services, each built once by the Retrofit holder app.network.ApiClient.
 */
object ApiClient {

    @JvmStatic
    fun accountApi(): AccountApi = ServerUrlHolder.client().getService(AccountApi::class.java)

    @JvmStatic
    fun toolApi(): ToolApi = ServerUrlHolder.client().getService(ToolApi::class.java)

    @JvmStatic
    fun deviceApi(): DeviceApi = ServerUrlHolder.client().getService(DeviceApi::class.java)

    @JvmStatic
    fun orderApi(): OrderApi = ServerUrlHolder.client().getService(OrderApi::class.java)

    @JvmStatic
    fun sceneApi(): SceneApi = ServerUrlHolder.client().getService(SceneApi::class.java)

    @JvmStatic
    fun appraiseApi(): AppraiseApi = ServerUrlHolder.client().getService(AppraiseApi::class.java)
}
