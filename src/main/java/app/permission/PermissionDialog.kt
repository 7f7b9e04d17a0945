/*
 * Shows a permission explanation built from a view binding. Titles and button labels can be set
 * before or after the dialog is shown. Either button first runs its listener, if any, and then
 * dismisses the dialog.
 */
package app.permission

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import app.binding.PermissionDialogBinding

/**
 * Explains why a permission is asked for, with a refuse and an agree button.
 */
class PermissionDialog(context: Context) : Dialog(context) {
    /**
     * Inflated at construction rather than in onCreate, so the setters below can be called before
     * show without touching missing views.
     */
    private val binding = PermissionDialogBinding.inflate(layoutInflater, null, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    fun setTitleText(title: CharSequence) {
        binding.tvTitle.text = title
    }

    fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) =
        bindButton(binding.btnPositive, text, listener, DialogInterface.BUTTON_POSITIVE)

    fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?) =
        bindButton(binding.btnNegative, text, listener, DialogInterface.BUTTON_NEGATIVE)

    private fun bindButton(button: android.widget.TextView, text: CharSequence?,
                           listener: DialogInterface.OnClickListener?, which: Int) {
        // A null text keeps the label from the layout.
        text?.let { button.text = it }
        button.setOnClickListener {
            listener?.onClick(this, which)
            dismiss()
        }
    }
}
