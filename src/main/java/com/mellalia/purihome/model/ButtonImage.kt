/*
 * Gson model holding a button's image strings for its normal, selected and unable states.
 */
package com.mellalia.purihome.model

import com.google.gson.annotations.SerializedName as c_2

data class ButtonImage (

	@c_2("normal") val normal : String,
	@c_2("selected") val selected : String,
	@c_2("unable") val unable : String
)
