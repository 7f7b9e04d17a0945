/*
 * Links an EditText with a row of InputCodeItem cells. onFinishInflate finds the children with ids
 * ipc_wrap and ipc_et, registers the InputCodeItem children of the wrapper, and listens to the
 * EditText. After every edit, afterTextChanged redraws all cells from the current text: character
 * i goes into cell i, the remaining cells are emptied, and the cell at the text's length shows the
 * cursor.
 */
package com.mellalia.common.widgets.code

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import com.mellalia.common.R

class InputCodeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), TextWatcher {

    private var editText: EditText? = null

    private val itemViews: SparseArray<InputCodeItem> = SparseArray()

    /**
     * Example with 6 cells and the text "12": cells 0 and 1 show "1" and "2", cells 2 to 5 are
     * emptied, and cell 2 blinks. With 6 or more characters every cell is filled and none shows a
     * cursor, since i never equals len.
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            val len = s.length
            for (i in 0 until itemViews.size()) {
                if (len > i) {
                    itemViews.get(i).setText(s[i].toString())
                } else {
                    itemViews[i].setText("")
                }
                if (i == len) {
                    if (i <= itemViews.size() - 1) {
                        itemViews[i].showCursor()
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    override fun onFinishInflate() {
        super.onFinishInflate()

        val wrapView: ViewGroup? = findViewById(R.id.ipc_wrap)
        editText = findViewById(R.id.ipc_et)

        if (null != wrapView) {
            val wrapCount: Int = wrapView.childCount
            for (i in 0 until wrapCount) {
                val v = wrapView.getChildAt(i)
                if (v is InputCodeItem) {
                    // Cells are keyed by their child index inside the wrapper.
                    itemViews.put(i, v)
                }
            }
        }

        editText?.addTextChangedListener(this)
        // Focus goes to the EditText, so typed characters reach the watcher.
        editText?.requestFocus()
        editText?.isFocusable = true

        if (itemViews.size() > 0) {
            // Before any input, the first cell shows the cursor.
            itemViews[0].showCursor()
        }
    }

    fun setCodeListener(listener: OnCodeListener) {

    }

    interface OnCodeListener {
    }
}
