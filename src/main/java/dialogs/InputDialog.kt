/*
 * Setters only store values, because the binding exists only after inflateContent. BaseDialog then
 * runs inflateContent, bindContent and setListeners to apply them. inputText reads the lateinit
 * binding, so it throws if it is read before inflation.
 */
package dialogs

import android.content.Context
import android.content.DialogInterface
import android.text.InputType
import android.view.Gravity
import android.view.ViewGroup
import app.ui.dialog.BaseDialog
import com.mellalia.purihome.R
import databinding.DialogInputBinding

/**
 * A centred dialog with a title and one text field. The positive listener gets this dialog, so
 * callers read [inputText] from it; either button closes the dialog.
 */
class InputDialog(ctx: Context) : BaseDialog(ctx, 0, Gravity.CENTER) {
    private var title: CharSequence? = null
    private var hint: CharSequence? = null
    private var defaultText: CharSequence? = null
    /**
     * 0 keeps the layout's own input type (see bindContent).
     */
    private var inputType = 0
    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private lateinit var binding: DialogInputBinding

    val inputText: String
        get() = binding.etInput.text.toString().trim()

    fun setTitle(title: String): InputDialog {
        this.title = title
        return this
    }

    fun setHint(hint: String): InputDialog {
        this.hint = hint
        return this
    }

    fun setDefaultText(text: String): InputDialog {
        defaultText = text
        return this
    }

    /** The field's kind, an [InputType] value: the callers pass TYPE_CLASS_PHONE or a text variation. */
    fun setInputType(type: Int): InputDialog {
        inputType = type
        return this
    }

    fun setPositive(text: String, listener: DialogInterface.OnClickListener): InputDialog {
        positiveText = text
        positiveListener = listener
        return this
    }

    override fun inflateContent() {
        val root = findViewById<ViewGroup>(android.R.id.content)
        // The content frame supplies layout params only; setContentView does the attaching.
        binding = DialogInputBinding.inflate(layoutInflater, root, false)
        setContentView(binding.root)
    }

    override fun bindContent() {
        binding.tvTitle.text = title
        binding.etInput.hint = hint
        defaultText?.let {
            binding.etInput.setText(it)
            // Puts the cursor at the end of the preset text.
            binding.etInput.setSelection(it.length)
        }
        // A variation with no class bits gets TYPE_CLASS_TEXT added. For example, the password
        // variation 0x80 becomes 0x81. TYPE_CLASS_PHONE (3) already carries a class and is kept as
        // it is.
        if (inputType > 0) binding.etInput.inputType = inputType or (if (inputType and InputType.TYPE_MASK_CLASS == 0) InputType.TYPE_CLASS_TEXT else 0)
        binding.tvNegative.setText(R.string.cancel)
        binding.tvPositive.text = positiveText ?: context.getString(R.string.ok)
    }

    override fun setListeners() {
        binding.tvNegative.setOnClickListener { dismiss() }
        binding.tvPositive.setOnClickListener {
            // The listener runs before dismiss, so it can still read inputText from the dialog it
            // is given.
            positiveListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            dismiss()
        }
    }
}
