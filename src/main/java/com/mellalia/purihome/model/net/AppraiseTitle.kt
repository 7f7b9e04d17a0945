/*
 * Holds one non-null title string for each JSON key from star_1 to star_5, mapped through the c_2
 * SerializedName alias.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as c_2

data class AppraiseTitle(
    @field:c_2("star_1") val star1: String,
    @field:c_2("star_2") val star2: String,
    @field:c_2("star_3") val star3: String,
    @field:c_2("star_4") val star4: String,
    @field:c_2("star_5") val star5: String
)
