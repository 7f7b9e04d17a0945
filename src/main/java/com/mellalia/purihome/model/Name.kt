/*
 * Holds one text in English, Chinese and optional German, mapped by Gson.
 */
package com.mellalia.purihome.model

import com.google.gson.annotations.SerializedName as c_2

data class Name (
    @c_2("en")
    val en: String,
    @c_2("zh_CN")
    val zhCN: String,
    @c_2("de")
    val de: String?
)
