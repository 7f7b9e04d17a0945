/*
 * The four-level postal address part of a saved address, also passable between screens.
 */
package com.mellalia.purihome.model.net

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val province: String?,
    val city: String?,
    val county: String?,
    val street: String?
) : Parcelable
