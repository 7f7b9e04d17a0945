/*
 * Puts fixed Flutter engine extras on an ARouter Postcard: a cached engine id kept after the
 * activity ends, an opaque background and a dark status bar.
 */
package app.flutter

import com.alibaba.android.arouter.facade.Postcard

fun Postcard.applyEngineDefaults() {
    withString("cached_engine_id", "dm_engine_id")
    withBoolean("destroy_engine_with_activity", false)
    withString("background_mode", "opaque")
    withString("extra_status_bar_style", "Brightness.dark")
}
