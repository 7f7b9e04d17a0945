package com.mellalia.purihome.model

import ka.c_2

/**
 * Wraps the full list of card configurations in one object.
 */
data class CardList (

	@c_2("list") val cardList : List<CardConfig>
)
