package com.mellalia.purihome.model.net

/**
 * Body of service/content/submit. tags are indices into the tag list shown for the rating, images
 * the OSS keys of the uploaded photos, show_name "1" to show the user's name.
 */
data class AppraiseBody(
    val taskId: String,
    val rate: String,
    val tags: List<Int>,
    val content: String,
    val images: List<String>,
    val show_name: String
)
