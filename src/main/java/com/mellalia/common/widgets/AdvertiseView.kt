/*
 * Shows a countdown badge in the top-right corner of a RelativeLayout and reports the outcome to
 * one AdvertiseListener. The constructor sets dp-based padding defaults, reads the XML attributes
 * over them, then builds and adds the badge TextView showing the starting count. startCountdown
 * drives the badge from an Rx interval on the main thread and ends with onComplete. A click on the
 * layout reports onCancel and a click on the badge reports onCountClick. cancelCountdown and
 * detaching from the window stop the timer, and detaching also drops the listener.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.mellalia.common.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AdvertiseView @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Handle of the running countdown; it is null when none runs, so cancelCountdown can be called
     * at any time.
     */
    private var disposable: Disposable? = null
    /**
     * Badge view created in createCountView; it stays null until the attributes have been read.
     */
    private var countView: TextView? = null
    private var listener: AdvertiseListener? = null

    //attributes
    private var countFormat: String = "%d"
    private var countBackground: Drawable? = null
    /**
     * Starting value of the countdown; the badge shows it as soon as it is created, and the timer
     * counts from it down to 0.
     */
    private var count = 3
    private var bottomPadding: Int = 0
    private var topPadding: Int = 0
    private var leftPadding: Int = 0
    private var rightPadding: Int = 0

    private var textColor: Int = Color.WHITE
    private var textSize: Float = 10f


    /**
     * Margins of the badge inside this layout, in pixels; they stay 0 unless set in XML.
     */
    private var rightMargin = 0
    private var leftMargin = 0
    private var topMargin = 0
    private var bottomMargin = 0

    /**
     * The dp defaults must be set before readAttributes, so XML values override them and
     * getDimensionPixelSize falls back to them.
     */
    init {
        // default values
        bottomPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        topPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
        leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        rightPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
        readAttributes()

        // A click anywhere on the layout outside the badge counts as a cancel; the badge has its
        // own listener and takes its own clicks.
        this.setOnClickListener({
            it.notifyCancel()
        })
    }


    /**
     * Walks only the attributes present in XML through getIndex, so any attribute left out keeps
     * the field's current value. It ends by creating the badge, so the badge is built only after
     * every attribute has been read.
     */
    private fun readAttributes() {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AdvertiseView)
        (0 until array.indexCount)
                .asSequence()
                .map { array.getIndex(it) }
                .forEach {
                    when (it) {
                        R.styleable.AdvertiseView_countMsg -> {
                            countFormat = array.getString(it) ?: ""
                        }
                        R.styleable.AdvertiseView_count -> {
                            count = array.getInteger(it, count)
                        }
                        R.styleable.AdvertiseView_countBg -> {
                            countBackground = array.getDrawable(it)
                        }
                        R.styleable.AdvertiseView_bottomPadding -> {
                            bottomPadding = array.getDimensionPixelSize(it, bottomPadding)
                        }
                        R.styleable.AdvertiseView_leftPadding -> {
                            leftPadding = array.getDimensionPixelSize(it, leftPadding)
                        }
                        R.styleable.AdvertiseView_topPadding -> {
                            topPadding = array.getDimensionPixelSize(it, topPadding)
                        }
                        R.styleable.AdvertiseView_rightPadding -> {
                            rightPadding = array.getDimensionPixelSize(it, rightPadding)
                        }
                        R.styleable.AdvertiseView_leftMargin -> {
                            leftMargin = array.getDimensionPixelSize(it, 0)
                        }
                        R.styleable.AdvertiseView_topMargin -> {
                            topMargin = array.getDimensionPixelSize(it, 0)
                        }
                        R.styleable.AdvertiseView_rightMargin -> {
                            rightMargin = array.getDimensionPixelSize(it, 0)
                        }
                        R.styleable.AdvertiseView_bottomMargin -> {
                            bottomMargin = array.getDimensionPixelSize(it, 0)
                        }
                        R.styleable.AdvertiseView_textColor -> {
                            textColor = array.getColor(it, textColor)

                        }
                        R.styleable.AdvertiseView_textSize -> {
                            // Read as a plain float rather than a dimension; TextView.textSize
                            // later applies it in sp.
                            textSize = array.getFloat(it, textSize)
                        }
                    }
                }
        // Recycled before the badge is built; the array must not be read after this.
        array.recycle()
        createCountView()
    }


    /**
     * Builds the badge from the attributes already read and pins it to the top-right corner with
     * the configured margins, then shows the starting count.
     */
    private fun createCountView() {
        countView = TextView(context)
        countView?.background = countBackground
        countView?.setPadding(leftPadding, topPadding, rightPadding, bottomPadding)
        countView?.gravity = Gravity.CENTER
        countView?.setTextColor(textColor)
        countView?.textSize = textSize
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
        params.rightMargin = rightMargin
        params.topMargin = topMargin
        params.bottomMargin = bottomMargin
        params.leftMargin = leftMargin
        countView?.layoutParams = params
        countView?.setOnClickListener {
            it.notifyCountClick()
        }
        addView(countView)
        // Shows the start value right away, before any countdown runs; with the default format and
        // count the badge reads 3.
        setIngCount(count.toLong())

    }

    /**
     * Emits count+1 values, the first after 100 ms and the rest every 1000 ms. Mapping each index
     * i to count - i gives 3, 2, 1, 0 for count 3, about a second apart. Normal completion after
     * the last value calls onComplete, and an error calls onComplete too; a disposed countdown
     * calls neither.
     */
    fun startCountdown() {

        disposable = Observable.intervalRange(0L, (count + 1).toLong(), 100L, 1000L, TimeUnit.MILLISECONDS)
                .map {
                    count - it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.update()
                }, {
                    notifyComplete()
                }, {
                    notifyComplete()
                })
    }

    /**
     * Stops the timer and drops the listener, so no callbacks arrive after the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountdown()
        listener = null
    }

    fun setAdvertiseListener(listener: AdvertiseListener) {
        this.listener = listener
    }

    /**
     * Formats the value with countFormat; with the default "%d" a value of 2 shows as 2.
     */
    private fun setIngCount(it: Long) {
        countView?.text = String.format(countFormat, it)
    }

    private fun Long.update() {
        setIngCount(this)
    }

    /**
     * Disposing stops further updates without calling onComplete, and clearing the field makes a
     * later call do nothing.
     */
    fun cancelCountdown() {
        disposable?.let {
            it.dispose()
        }
        disposable = null
    }

    /**
     * Each notify helper does nothing while no listener is set.
     */
    private fun View.notifyCancel() {
        listener?.onCancel()
    }


    private fun View.notifyComplete() {
        listener?.onComplete()
    }


    private fun View.notifyCountClick() {
        listener?.onCountClick()
    }


    companion object

    /**
     * Receives three outcomes: the countdown finished or failed, the layout was clicked, or the
     * badge was clicked.
     */
    interface AdvertiseListener {
        fun onComplete()
        fun onCancel()
        fun onCountClick()
    }

}
