package com.mellalia.purihome.utils

/**
 * Gives Rx subscriptions an error handler that silently drops the throwable.
 */
object IgnoreErrorCallback {
    fun ignoreError(e: Throwable) {
    }
}
