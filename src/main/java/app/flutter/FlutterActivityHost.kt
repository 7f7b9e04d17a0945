package app.flutter

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel

/**
 * What the Flutter page offers its helpers (MQTT bridge, location): the activity, its channels,
 * and the method calls from Dart.
 */
interface FlutterActivityHost : MethodChannel.MethodCallHandler {
    val activity: Activity? get() = this as? Activity
    val context: Context? get() = activity
    val methodChannel: MethodChannel?
    val basicMessageChannel: BasicMessageChannel<Any>?
}
