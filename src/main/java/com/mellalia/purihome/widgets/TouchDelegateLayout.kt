/*
 * Hosts a card that fades in shortly after inflation over a dimmed background. It fades out when
 * cancelled through the close icon, the mask or a tap on this layout. The expanded flag stops show
 * and hide from repeating, and a registered cancel listener replaces the default hide.
 */
package com.mellalia.purihome.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.mellalia.purihome.R

class TouchDelegateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    private var backView: View? = null
    private var cardView: CardView? = null
    private var expanded = false

    private var cancelListener: (() -> Unit)? = null

    /**
     * When a listener is set, hide is not called automatically, so the listener must call it if
     * the card should close.
     */
    private fun onCancel() {
        if (cancelListener == null)
            hide()
        else
            cancelListener?.invoke()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener { onCancel() }
        setOnClickListener{ onCancel() }
        cardView = findViewById(R.id.card)
        findViewById<View>(R.id.masked)?.setOnClickListener { onCancel() }
        backView = findViewById(R.id.btnBack)
        // show runs 500 ms after inflation. If no card view is found, nothing is posted and the
        // layout stays collapsed.
        cardView?.postDelayed({ show() }, 500)
    }

    fun show() {
        if (!expanded) {
            expanded = true
            backView?.isEnabled = true
            isClickable = true
            cardView?.animate()?.setDuration(250)?.alpha(1f)?.withStartAction {
                setBackgroundResource(R.color.color_000000_40)
            }?.start()
        }
    }

    fun hide() {
        if (expanded) {
            expanded = false
            backView?.isEnabled = false
            // Turning clickable off lets taps pass through the hidden layout, and show turns it
            // back on.
            isClickable = false
            cardView?.animate()?.setDuration(250)?.alpha(0f)?.withEndAction {
                setBackgroundResource(android.R.color.transparent)
            }?.start()
        }
    }

    fun setOnCancelListener(listener: (() -> Unit)?) {
        cancelListener = listener
    }

}
