/*
 * Attaches a suppressed exception with Throwable.addSuppressed when the Android SDK level is 19 or
 * higher. Otherwise it hands the call to the PlatformImplementations parent. The SDK level is read
 * once by reflection and cached.
 */
package app.compat

abstract class SdkAwareThrowableHandler : PlatformImplementations() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    // An unknown SDK level is treated as supported.
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        return sdkInt == null || sdkInt >= version
    }

    private object SdkVersion {
        /**
         * Reflection lets this run where android.os.Build is absent. Any failure or a non-positive
         * value yields null.
         */
        val sdkInt: Int? = runCatching {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntValue = buildClass.getField("SDK_INT").get(null)
            (sdkIntValue as? Int)?.takeIf { it > 0 }
        }.getOrNull()
    }
}
