/*
 * A single cell of a code entry row: a FrameLayout that stacks a centred text, a cursor image and
 * a bottom underline. Styled attributes are read once during construction and override the default
 * colours, sizes, cursor drawable and cursor gravity. showCursor empties the text, shows the
 * cursor and starts a 500 ms interval that toggles the cursor's visibility, which makes it blink.
 * setText hides the cursor and stops that interval. Detaching from the window stops it as well, so
 * no timer outlives the view.
 */
package com.mellalia.common.widgets.code

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.extensions.scaleIntToPx
import app.extensions.toggleVisibility
import com.mellalia.common.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class InputCodeItem @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var textView: TextView? = null
    private var cursorView: ImageView? = null
    private var lineView: View? = null
    /**
     * Holds the only running blink subscription, or null when the cursor is not blinking.
     */
    private var timerDisposable: Disposable? = null

    private var textColor: Int = Color.parseColor("#43495E")
    private var lineColor: Int = Color.parseColor("#ECECEC")
    /**
     * Stored in pixels and truncated by toInt. For example, 15sp at a scale of 2.0 gives 30 px.
     */
    private var textSize: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics).toInt()
    /**
     * Underline thickness in pixels, from 1dp truncated toward zero.
     */
    private var lineHeight: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()

    private var cursorDrawable: Drawable? = null

    /**
     * 0 centres the cursor, 1 puts it at the start and 2 at the end. Any other value leaves the
     * layout params without an explicit gravity.
     */
    private var cursorGravity = 0

    init {
        initViews()
    }

    private fun clearTimer() {
        // Does nothing when no timer is set, so callers may invoke it unconditionally.
        timerDisposable?.let {
            if (!it.isDisposed) it.dispose()
            this.timerDisposable = null
        }
    }

    private fun initViews() {
        // Every attribute is read before recycle(). The TypedArray must not be touched after it is
        // recycled.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.InputCodeItem)
        textColor = typedArray.getColor(R.styleable.InputCodeItem_ic_text_color, textColor)
        lineColor = typedArray.getColor(R.styleable.InputCodeItem_ic_line_color, lineColor)
        textSize = typedArray.getDimensionPixelSize(R.styleable.InputCodeItem_ic_text_size, textSize)
        // There is no default drawable. Without ic_cursor, the cursor view stays empty even while
        // it is "visible".
        cursorDrawable = typedArray.getDrawable(R.styleable.InputCodeItem_ic_cursor)
        cursorGravity = typedArray.getInt(R.styleable.InputCodeItem_ic_cursor_gravity, cursorGravity)
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.InputCodeItem_ic_line_height, lineHeight)
        typedArray.recycle()



        textView = TextView(context).also { v ->
            v.setTextColor(textColor)
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            v.layoutParams = getWrapCenterLp()
        }
        addView(textView)

        cursorView = ImageView(context).also { v ->
            cursorDrawable?.let {
                v.setImageDrawable(it)
            }
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (cursorGravity == 0) {
                lp.gravity = Gravity.CENTER
            } else if (cursorGravity == 1) {
                lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            } else if (cursorGravity == 2) {
                lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
            // The height is fixed at context.scaleIntToPx(20) whatever the drawable's own size is,
            // while the width still wraps the drawable.
            lp.height = context.scaleIntToPx(20)
            v.layoutParams = lp
            // Hidden at first; only showCursor makes it visible.
            v.visibility = View.GONE
        }
        addView(cursorView)

        lineView = View(context).also { v ->
            v.setBackgroundColor(lineColor)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, lineHeight);
            // Bottom gravity with a height of lineHeight draws the underline along the cell's
            // lower edge.
            lp.gravity = Gravity.BOTTOM
            v.layoutParams = lp
        }
        addView(lineView)
    }

    /**
     * Any earlier timer is cancelled first, so at most one is pending. It fires every 500 ms
     * on the main thread until cleared.
     */
    private fun startTimer() {
        clearTimer()
        // Observable.interval emits on a background scheduler. observeOn moves each toggle to the
        // main thread, where view visibility may be changed.
        this.timerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                toggleCursor()
            })
    }


    private fun toggleCursor() {
        cursorView?.toggleVisibility()
    }

    private fun getWrapCenterLp(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        }
    }


    /**
     * When cursorView is null this does nothing at all. Otherwise the cell is cleared, because the
     * cursor marks the next empty position.
     */
    fun showCursor() {
        if (null != cursorView) {
            if (null != textView) {
                textView!!.text = ""
            }

            cursorView!!.visibility = VISIBLE
            startTimer()
        }
    }

    /**
     * The cursor is hidden and the blinking cancelled, so a cell that receives any text, even "",
     * shows no cursor until showCursor is called again.
     */
    fun setText(text: String) {
        cursorView?.visibility = GONE
        textView?.text = text
        clearTimer()
    }

    /**
     * Stopping the interval here keeps it from firing into a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        clearTimer()
        super.onDetachedFromWindow()
    }
}
