package app.listener

import android.view.View

/** Told which row of a list was tapped; view is null when a selection is made in code. */
fun interface OnItemClickListener {
    fun onItemClick(view: View?, position: Int, data: Any)
}
