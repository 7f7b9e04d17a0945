/*
 * Binds a plain string row, checked when at the selected position.
 */
package app.region

class TextAdapter(datas: List<String>) : BaseSelectAdapter<String>(datas) {
    override fun bindContent(holder: ItemViewHolder, position: Int, data: String) {
        holder.isChecked = (position == getSelectedIndex())
        holder.text = data
    }
}
