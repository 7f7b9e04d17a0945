/*
 * Draws a solid divider after each RecyclerView row and reserves the space for it. The Builder
 * turns resource ids into a colour and a pixel size, and build() fixes them in the decoration.
 * getItemOffsets opens a gap on each row's right side (horizontal) or bottom side (vertical), and
 * onDraw fills that same gap. Both methods therefore work out the size the same way: the
 * provider's value for the adapter position, else the fixed size, with the last row skipped unless
 * lastDivider is set.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** A divider of one colour and size after every row (the last only with showLastDivider). */
class RecyclerDecorations private constructor(
    private val color: Int,
    private val size: Int,
    private val orientation: Int,
    private val lastDivider: Boolean,
    private val sizeProvider: ((Int, RecyclerView) -> Int)? = null
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@RecyclerDecorations.color }

    /**
     * With no adapter the item count counts as 0, so the target position is -1.
     */
    private fun isLast(view: View, parent: RecyclerView) =
        parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example: size 8px, no provider, 10 items: positions 0 to 8 get 8px and position 9 gets
        // 0, unless lastDivider is set.
        val s = if (isLast(view, parent) && !lastDivider) 0
            else sizeProvider?.invoke(parent.getChildAdapterPosition(view), parent) ?: size
        if (orientation == RecyclerView.HORIZONTAL) outRect.set(0, 0, s, 0) else outRect.set(0, 0, 0, s)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The gaps are still reserved, so rows stay spaced apart even when nothing is painted.
        if (color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent) && !lastDivider) continue
            // This is worked out per child exactly as in getItemOffsets, so the paint covers the
            // reserved gap.
            val size = sizeProvider?.invoke(parent.getChildAdapterPosition(child), parent) ?: size
            if (orientation == RecyclerView.HORIZONTAL) {
                c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
            } else {
                // Vertical dividers span the parent's width inside its padding, not the child's
                // width.
                c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (child.bottom + size).toFloat(), paint)
            }
        }
    }

    class Builder(private val context: Context?) {
        private var color = 0
        private var size = 0
        private var orientation = RecyclerView.VERTICAL
        private var lastDivider = false
        private var sizeProvider: ((Int, RecyclerView) -> Int)? = null

        /** A colour resource; 0 draws nothing. */
        fun color(colorRes: Int) = apply {
            // A null context also leaves the colour at 0.
            color = if (colorRes == 0) 0 else context?.let { ContextCompat.getColor(it, colorRes) } ?: 0
        }

        /**
         * A null context gives 0, so no gap is made.
         */
        fun size(dimenRes: Int) = apply { size = context?.resources?.getDimensionPixelSize(dimenRes) ?: 0 }
        /**
         * These aliases all set the same size, and the last call wins.
         */
        fun sizeResId(dimenRes: Int) = size(dimenRes)
        fun space(dimenRes: Int) = size(dimenRes)
        fun setSpace(dimenRes: Int) = size(dimenRes)
        fun setSpacing(dimenRes: Int) = size(dimenRes)
        fun setDividerHeight(dimenRes: Int) = size(dimenRes)

        /** The divider size in pixels for each adapter position. */
        fun sizeProvider(provider: (Int, RecyclerView) -> Int) = apply { sizeProvider = provider }
        /**
         * Any value other than HORIZONTAL lays the dividers out vertically.
         */
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun showLastDivider() = apply { lastDivider = true }

        fun build() = RecyclerDecorations(color, size, orientation, lastDivider, sizeProvider)
    }
}
