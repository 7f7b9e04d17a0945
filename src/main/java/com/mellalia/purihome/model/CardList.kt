/*
 * Gson root model whose "list" key holds the card configurations.
 */
package com.mellalia.purihome.model

import com.google.gson.annotations.SerializedName as c_2

data class CardList (

	@c_2("list") val cardList : List<CardConfig>
)
