/*
 * Gson model for a card: its items and an integer layout type.
 */
package com.mellalia.purihome.model

import com.google.gson.annotations.SerializedName as c_2

data class Card (

	@c_2("card_items") val cardItems : List<CardItem>,
	@c_2("layout_type") val layoutType : Int
)
