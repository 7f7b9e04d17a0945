package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup

/**
 * A dialog that inflates its content (inflateContent) and then fills it (bindContent) when it is
 * first shown, full width at the given gravity.
 */
abstract class BaseDialog(context: Context, themeResId: Int = 0, private val gravity: Int = Gravity.CENTER) :
    Dialog(context, themeResId) {

    protected abstract fun inflateContent()

    protected abstract fun bindContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateContent()
        bindContent()
        window?.let {
            it.setGravity(gravity)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
