package web

import android.app.Activity
import android.content.Context
import android.webkit.SslErrorHandler
import app.ui.dialog.BottomMessageDialog
import com.mellalia.purihome.R

/**
 * A page whose certificate fails: the user decides. Only "continue" proceeds; closing the dialog
 * any other way cancels the load.
 */
object SslErrorHelper {
    fun handleSslError(activity: Context, handler: SslErrorHandler?) {
        if (handler == null) return
        if ((activity as? Activity)?.isFinishing == true) {
            handler.cancel()
            return
        }
        var proceed = false
        val dialog = BottomMessageDialog(activity)
            .setTitleText(activity.getString(R.string.ssl_error_title))
            .setMessage(activity.getString(R.string.ssl_error_msg))
            .setNegativeButton(null)
            .setPositiveButton(activity.getString(R.string.ssl_continue)) { _, _ -> proceed = true }
        dialog.setOnDismissListener { if (proceed) handler.proceed() else handler.cancel() }
        dialog.show()
    }
}
