/*
 * Generic wrapper pairing a message string with a typed data payload.
 */
package com.mellalia.purihome.flutter.model

import androidx.annotation.Keep

@Keep
data class MessageData<T>(val message: String, val data: T)
