/*
 * Bundle helpers that route each write or removal through checkBundle, which returns the receiver
 * unchanged.
 */
package app.savedstate2

import android.os.Bundle

internal fun Bundle.checkBundle(): Bundle {
    return this
}

internal fun Bundle.putAll(from: Bundle) {
    checkBundle().putAll(from)
}

internal fun Bundle.putStringArrayList(key: String, value: List<String>) {
    // Bundle stores string lists only as ArrayList, so any other list is copied into one first.
    val list = when (value) {
        is ArrayList -> value
        else -> ArrayList(value)
    }
    checkBundle().putStringArrayList(key, list)
}

internal inline fun Bundle.removeKey(key: String) {
    checkBundle().remove(key)
}

internal inline fun Bundle.putBundle(key: String, value: Bundle) {
    checkBundle().putBundle(key, value)
}
