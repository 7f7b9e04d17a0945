/*
 * Asks the device API which models exist for a product type, then builds the material H5 page URL
 * from them and passes it to postUrl.
 */
package app.h5

import web.BaseViewModel
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.toJsonRequestBody
import app.extensions.launchCatching
import org.json.JSONObject
import java.net.URLEncoder

/**
 * 材料清单 H5 页面
 * */
class MaterialViewModel(application: Application) : BaseViewModel(application) {

    fun loadMaterialPage(type: String?, filterKey: String?, productType: String?) {
        viewModelScope.launchCatching({
            // A null productType makes JSONObject.put drop the key, so the request body is then an
            // empty object.
            val json = ApiClient.deviceApi().getModels(
                JSONObject().apply { put("product_type", productType) }
                    .toString().toJsonRequestBody()
            )
            val url = StringBuilder("https://service.example/forAPIServerV2/H5Project/material.js.html")

            // Each model is encoded before joining, so the commas stay literal separators: models
            // "A 1" and "B" give device=A+1,B.
            url.append("?").append("device=").append(json!!.models.joinToString(",") { URLEncoder.encode(it, "UTF-8") }) // 设备支持的型号

            type?.also { url.append("&type=").append(URLEncoder.encode(it, "UTF-8")) }
            // filterKey is sent as the model parameter, and productType is not added to the URL.
            filterKey?.also { url.append("&model=").append(URLEncoder.encode(it, "UTF-8")) }

            postUrl(url.toString())
        }) {
            // 忽略错误
        }
    }
}
