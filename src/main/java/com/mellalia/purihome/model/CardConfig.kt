/*
 * Gson model binding one Card to an id and an MQTT flag.
 */
package com.mellalia.purihome.model

import com.google.gson.annotations.SerializedName as c_2

data class CardConfig (

	@c_2("cards") val cards : Card,
	@c_2("is_mqtt") val isMqtt : Boolean,
	@c_2("card_id") val cardId : String
)
