/*
 * Binds a province row, showing its province name and marking it checked when selected.
 */
package app.region

import com.mellalia.purihome.model.net.Province

class ProvinceAdapter(datas: List<Province>) : BaseSelectAdapter<Province>(datas) {
    override fun bindContent(holder: ItemViewHolder, position: Int, data: Province) {
        holder.isChecked = (position == getSelectedIndex())
        holder.text = data.province
    }
}
