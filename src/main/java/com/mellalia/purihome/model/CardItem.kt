/*
 * Gson model for one card item: its type, property key, unit, range, title, image, name and
 * selected value. It also holds optional lists of JSON objects for operations and for disabled and
 * hidden states.
 */
package com.mellalia.purihome.model

import com.google.gson.JsonObject as i_2
import com.google.gson.annotations.SerializedName as c_2

data class CardItem (

	@c_2("cardType") val cardType : Int,
	@c_2("operation") var operation : List<i_2>?,
	@c_2("disable_status") val disStatus : List<i_2>? = null,
	@c_2("hidden_status") val hiddenStatus : List<i_2>? = null,
	@c_2("prop_key") val propKey : String,
	@c_2("prop_unit") val propUnit : String?,
	@c_2("prop_range") val propRange : List<Int>?,
	@c_2("spec_prop_title") val propTitle : i_2?,
	@c_2("image") val image : ButtonImage?,
	@c_2("name") val name : Name?,
	@c_2("sel_value") val selValue : String,
	@c_2("set_key") val optKey : String
)
