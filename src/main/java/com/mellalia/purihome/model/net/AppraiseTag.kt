/*
 * Holds two AppraiseStar lists read from the JSON keys star_4 and star_5 through the c_2
 * SerializedName alias.
 */
package com.mellalia.purihome.model.net

import com.google.gson.annotations.SerializedName as c_2

data class AppraiseTag(
    @field:c_2("star_4") val star4: List<AppraiseStar>,
    @field:c_2("star_5") val star5: List<AppraiseStar>
)
