package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** A divider of one colour and height below every row but the last. */
class RecyclerDecorations private constructor(private val color: Int, private val size: Int) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = this@RecyclerDecorations.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, 0, if (last) 0 else size)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight).toFloat(), (child.bottom + size).toFloat(), paint)
        }
    }

    class Builder(private val context: Context?) {
        private var color = 0
        private var size = 0

        fun color(colorRes: Int) = apply { color = context?.let { ContextCompat.getColor(it, colorRes) } ?: 0 }

        fun size(dimenRes: Int) = apply { size = context?.resources?.getDimensionPixelSize(dimenRes) ?: 0 }

        fun build() = RecyclerDecorations(color, size)
    }
}
