/*
 * Groups three optional strings with an AppraiseTag and an AppraiseTitle; every field defaults to
 * null.
 */
package com.mellalia.purihome.model.net

data class AppraiseContent(
    val telephone: String? = null,
    val realName: String? = null,
    val icon: String? = null,
    val tags: AppraiseTag? = null,
    val title: AppraiseTitle? = null
)
