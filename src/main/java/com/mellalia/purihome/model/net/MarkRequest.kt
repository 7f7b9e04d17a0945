/*
 * Holds a request body whose fields are all mutable and nullable; Gson writes productModel,
 * productType and timeZone under snake_case names.
 */
package com.mellalia.purihome.model.net

import com.soltazo.location.Location
import com.google.gson.annotations.SerializedName as c_2

data class MarkRequest(
    var group: String? = null,
    var location: Location? = null,
    @field:c_2("product_model")
    var productModel: String? = null,
    @field:c_2("product_type")
    var productType: String? = null,
    @field:c_2("time_zone")
    var timeZone: String? = null
)
