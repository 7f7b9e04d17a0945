/*
 * Extends EditText with an eye icon in the right compound-drawable slot that switches the text
 * between masked and plain when tapped. Both icons come from required XML attributes. The view
 * registers itself as its own focus listener and text watcher and shows the icon only while it has
 * focus and holds text. A tap on the icon swaps the transformation method and the icon together,
 * and an outside focus listener is reached only through setFocusChangeListener, which this view
 * forwards to.
 */
package com.mellalia.common.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.mellalia.common.R

class PasswordEditText @JvmOverloads constructor(context: Context,
                                                 private val attrs: AttributeSet? = null,
                                                 defStyle: Int = android.R.attr.editTextStyle) :
        EditText(context, attrs, defStyle), View.OnFocusChangeListener, TextWatcher {
    private var passwordVisible: Boolean = false
    private var focused = false
    private var focusChangeListener: OnFocusChangeListener? = null
    private var showDrawable: Drawable? = null
    private var hideDrawable: Drawable? = null


    init {
        loadDrawables()
    }

    private fun loadDrawables() {
        context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText).run {
            showDrawable = getDrawable(R.styleable.PasswordEditText_showPwd)
            hideDrawable = getDrawable(R.styleable.PasswordEditText_hidePwd)
            recycle()
        }
        if (showDrawable == null || hideDrawable == null)
            throw NullPointerException("You must add showPwd and hidePwd attribute in XML")
        // setCompoundDrawables draws with each drawable's own bounds, which start empty, so they
        // are set here to the intrinsic size.
        showDrawable?.setBounds(0, 0, showDrawable!!.intrinsicWidth, showDrawable!!.intrinsicHeight)
        hideDrawable?.setBounds(0, 0, hideDrawable!!.intrinsicWidth, hideDrawable!!.intrinsicHeight)
        setIconVisible(false)

        // Because the public listener is this view, a caller who assigns onFocusChangeListener
        // directly replaces the icon logic; setFocusChangeListener is the path that gets
        // forwarded.
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    private fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        transformationMethod = if (passwordVisible) HideReturnsTransformationMethod.getInstance()
        else PasswordTransformationMethod.getInstance()
        setIconVisible(text.isNotEmpty())
        // Moves the cursor back to the end after the transformation swap.
        setSelection(length())
    }

    /**
     * Plain text shows showDrawable, and masked text shows hideDrawable.
     */
    private fun getEyeDrawable() = if (passwordVisible) showDrawable else hideDrawable

    private fun setIconVisible(isVisible: Boolean) {
        val iconDrawable: Drawable? = if (isVisible) getEyeDrawable() else null
        // compoundDrawables is ordered left, top, right, bottom, so only the right slot changes.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], iconDrawable, compoundDrawables[3])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Removing first keeps the watcher from being registered twice, since init already added
        // it.
        removeTextChangedListener(this)
        addTextChangedListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeTextChangedListener(this)
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        focused = hasFocus
        focusChangeListener?.onFocusChange(view, hasFocus)
        if (hasFocus) {
            setIconVisible(text.isNotEmpty())
        } else {
            setIconVisible(false)
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (focused) {
            setIconVisible(s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable) {}
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit area runs from the icon's left edge to the inner edge of the right padding. For
        // example, width 400, paddingRight 16, a 48px icon and 8px drawable padding give
        // totalPaddingRight 72, so a tap at 328 < x < 384 toggles.
        if (event.action == MotionEvent.ACTION_UP &&
                compoundDrawables[2] != null &&
                event.x > width - totalPaddingRight &&
                event.x < width - paddingRight) {
            togglePasswordVisibility()
            // super still handles the up event so focus and cursor behave as usual, but the result
            // is forced to true.
            super.onTouchEvent(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setFocusChangeListener(focusChangeListener: OnFocusChangeListener) {
        this.focusChangeListener = focusChangeListener
    }

}
