package com.mellalia.purihome.model

import ka.c_2

/**
 * Groups a list of card items under one layout type value.
 */
data class Card (

	@c_2("card_items") val cardItems : List<CardItem>,
	@c_2("layout_type") val layoutType : Int
)
