package app.version

import android.content.Context

object VersionHelper {

    /** The app's versionName, or "" when the package can't be read. */
    fun loadVersion(context: Context): String = runCatching {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }.getOrNull() ?: ""
}
