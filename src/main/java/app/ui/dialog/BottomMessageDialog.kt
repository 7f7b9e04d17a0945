/*
 * Message dialog with an optional title and body above a negative and a positive button. Setters
 * only record text, colors, listeners and visibility flags; bindContent applies them to the views
 * inflated in inflateContent, showing title and body only when given and reshaping the button row
 * when a button is hidden. Either button calls its listener, if any, and then dismisses.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.MovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import app.databinding.DialogActionBinding
import app.databinding.MessageDialogBinding
import app.extensions.dpToPxRounded
import com.mellalia.common.R

class BottomMessageDialog(ctx: Context,
                          themeResId: Int = 0,
                          gravity: Int = Gravity.CENTER) : BaseDialog(ctx, themeResId, gravity) {

    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var movementMethod: MovementMethod? = null
    private var positiveText: CharSequence? = null
    private var positiveListener: DialogInterface.OnClickListener? = null
    private var negativeColor: Int? = null
    private var positiveColor: Int? = null
    private var negativeText: CharSequence? = null
    private var negativeListener: DialogInterface.OnClickListener? = null

    /**
     * Set in inflateContent, with actionBinding as the button row nested inside it; both must
     * exist before bindContent runs.
     */
    private lateinit var binding: MessageDialogBinding
    private lateinit var actionBinding: DialogActionBinding
    private var showNegative: Boolean = true
    private var showPositive: Boolean = true

    /**
     * The listener gets BUTTON_NEGATIVE, and the dialog closes whether or not a listener was set.
     */
    private fun dispatchNegative(v: View) {
        negativeListener?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
        dismiss()
    }

    private fun dispatchPositive(v: View) {
        positiveListener?.onClick(this, DialogInterface.BUTTON_POSITIVE)
        dismiss()
    }

    override fun bindContent() {
        title?.let {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = it
        }
        // A movement method lets the body handle touches on its text, and the transparent
        // highlight color stops touched text from being tinted.
        message?.let {
            binding.tvSubtitle.visibility = View.VISIBLE
            binding.tvSubtitle.text = it
            movementMethod?.let { method ->
                binding.tvSubtitle.movementMethod = method
                binding.tvSubtitle.highlightColor = Color.TRANSPARENT
            }

            // The 16dp top margin separates the body from a title; with no title the layout's own
            // margin stays.
            if (title != null) {
                val lp = binding.tvSubtitle.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = context.dpToPxRounded(16f)
                binding.tvSubtitle.layoutParams = lp
            }
        }

        // With one button hidden the divider goes too, and the remaining button takes the
        // bottom-corner background.
        if (!showPositive) {
            actionBinding.divider.visibility = View.GONE
            actionBinding.tvPositive.visibility = View.GONE
            actionBinding.tvNegative.visibility = View.VISIBLE
            actionBinding.tvNegative.setBackgroundResource(R.drawable.shape_dialog_bottom_corn)
        }
        // This block runs after the one above, so if both flags were false the positive button
        // would be the one left visible.
        if (!showNegative) {
            actionBinding.divider.visibility = View.GONE
            actionBinding.tvPositive.visibility = View.VISIBLE
            actionBinding.tvNegative.visibility = View.GONE
            actionBinding.tvPositive.setBackgroundResource(R.drawable.shape_dialog_bottom_corn)
        }
        // Null text or color leaves the layout's defaults in place.
        negativeText?.let {
            actionBinding.tvNegative.text = it
        }
        negativeColor?.let {
            actionBinding.tvNegative.setTextColor(it)
        }
        actionBinding.tvNegative.setOnClickListener {
            dispatchNegative(it)
        }
        positiveText?.let {
            actionBinding.tvPositive.text = it
        }
        positiveColor?.let {
            actionBinding.tvPositive.setTextColor(it)
        }
        actionBinding.tvPositive.setOnClickListener {
            dispatchPositive(it)
        }
    }

    override fun inflateContent() {
        val root = findViewById<ViewGroup>(android.R.id.content)
        binding = MessageDialogBinding.inflate(layoutInflater, root, false)
        actionBinding = binding.layoutAction
        setContentView(binding.root, binding.root.layoutParams)
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained; it only has effect
     * when a message is set, since bindContent reads it inside the message branch.
     */
    fun setMovementMethod(movementMethod: MovementMethod) {
        this.movementMethod = movementMethod
    }

    fun setMessage(message: CharSequence) : BottomMessageDialog {
        this.message = message
        return this
    }

    fun setNegativeButton(text: CharSequence?,
                          listener: DialogInterface.OnClickListener? = null) : BottomMessageDialog {
        negativeText = text
        negativeListener = listener
        return this
    }

    fun setPositiveButton(text: CharSequence?,
                          listener: DialogInterface.OnClickListener? = null) : BottomMessageDialog {
        positiveText = text
        positiveListener = listener
        return this
    }

    fun setPositiveColor(@ColorInt color: Int) : BottomMessageDialog {
        positiveColor = color
        return this
    }

    fun setTitleText(title: CharSequence) : BottomMessageDialog {
        this.title = title
        return this
    }

    /**
     * The flag is only read in bindContent, where false hides the positive button and divider.
     */
    fun setShowPositive(show: Boolean) : BottomMessageDialog {
        this.showPositive = show
        return this
    }

}
