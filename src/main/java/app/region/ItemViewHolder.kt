package app.region

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView

/** One row of the region picker (R.layout.item_area): a label that shows whether it is chosen. */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val label = itemView as CheckedTextView

    var isChecked: Boolean
        get() = label.isChecked
        set(value) {
            label.isChecked = value
        }

    var text: CharSequence?
        get() = label.text
        set(value) {
            label.text = value
        }
}
