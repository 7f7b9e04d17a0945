/*
 * EditText that shows its right or end compound drawable as a clear button only while it has focus
 * and holds text, and empties the text when that drawable is tapped. The drawable is captured once
 * at construction. After that, setClearIconVisible removes or restores it, driven by the focus
 * listener and text watcher that the view registers on itself. Because the view is its own
 * OnFocusChangeListener, an outside focus listener must go through setFocusChangeListener, which
 * onFocusChange forwards to.
 */
package com.mellalia.common.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    private Drawable clearDrawable; // 右侧删除图标
    private boolean focused;
    private OnFocusChangeListener focusChangeListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs once from the three-argument constructor, which the other two chain to. Bounds are set
     * to the intrinsic size here because setCompoundDrawables draws with each drawable's existing
     * bounds.
     */
    private void init() {
        // 获取右侧删除图标
        Drawable drawable = getCompoundDrawables()[2];
        // Index 2 is the right slot of the absolute set and the end slot of the relative set; the
        // absolute one wins when both exist, so a drawableEnd alone still works.
        Drawable drawableRelative = getCompoundDrawablesRelative()[2];
        clearDrawable = (drawable == null) ? drawableRelative : drawable;
        // Construction fails without a right or end drawable, since there would be no icon to
        // toggle.
        if (clearDrawable == null) {
            throw new NullPointerException("You can add drawableRight attribute in XML");
        }
        //设置图片的间距
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        //默认设置隐藏图标
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the watcher registered only once when the view is attached again,
        // because init already added it.
        removeTextChangedListener(this);
        addTextChangedListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // While detached the view gets no text callbacks; onAttachedToWindow registers the watcher
        // again.
        removeTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // focused gates onTextChanged, so text changes while the view is unfocused never show the
        // icon.
        this.focused = b;
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(view, b);
        }
        // Gaining focus shows the icon only if there is text; losing focus always hides it.
        if (b) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        //empty
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int count, int after) {
        if (focused) {
            setClearIconVisible(charSequence.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //empty
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The right slot is null while the icon is hidden, so taps in that area are treated as
            // normal touches then.
            if (getCompoundDrawables()[2] != null) {
                // The hit area runs from the left edge of the right drawable area to the inner
                // edge of the right padding. For example, with width 500, right padding 20, a
                // 40-pixel icon and 10 drawable padding, totalPaddingRight is 70 and x must fall
                // between 430 and 480.
                boolean touchable =
                        event.getX() > (getWidth() - getTotalPaddingRight())
                                && (event.getX() < (getWidth() - getPaddingRight()));
                if (touchable) {
                    this.setText("");
                    // The base view still receives the ACTION_UP so it finishes its own touch
                    // handling, and the event is reported consumed.
                    super.onTouchEvent(event);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        // Slots 0, 1 and 3 are read back so the left, top and bottom drawables are kept unchanged.
        Drawable clearCompound = visible ? clearDrawable : null;
        setCompoundDrawables(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                clearCompound,
                getCompoundDrawables()[3]);
    }

    /**
     * Receives every focus change after the clear icon state is updated.
     */
    public void setFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }
}
