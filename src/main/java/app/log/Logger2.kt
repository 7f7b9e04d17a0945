/*
 * Sends app logging to android.util.Log under one fixed tag. Several names are aliases for the
 * same level: d and debug log at debug, and info and log(String) log at info. Every Throwable
 * overload passes the throwable on so its stack trace is printed.
 */
package app.log

import android.util.Log

/**
 * The app's logger: every call goes to android.util.Log under one tag.
 */
object Logger2 {
    private const val TAG = "PuriHome"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun warn(msg: String) {
        Log.w(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String) {
        Log.i(TAG, msg)
    }

    @JvmStatic
    fun log(t: Throwable?) {
        Log.w(TAG, t?.message, t)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }

    /** Also serves as the RxJava global error handler (Logger2::e). */
    @JvmStatic
    fun e(t: Throwable?) {
        Log.e(TAG, t?.message, t)
    }

    @JvmStatic
    fun error(t: Throwable?) {
        Log.e(TAG, t?.message, t)
    }

    @JvmStatic
    fun error(t: Throwable?, msg: String) {
        // Here the caller's text replaces the throwable's own message.
        Log.e(TAG, msg, t)
    }

    @JvmStatic
    fun logError(t: Throwable?) {
        Log.e(TAG, t?.message, t)
    }

    @JvmStatic
    fun logError(t: Throwable?, msg: String) {
        Log.e(TAG, msg, t)
    }
}
