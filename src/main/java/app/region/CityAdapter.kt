/*
 * Binds a city row, marking it checked when it is the selected position.
 */
package app.region

import com.mellalia.purihome.model.net.City

class CityAdapter(datas: List<City>) : BaseSelectAdapter<City>(datas) {
    override fun bindContent(holder: ItemViewHolder, position: Int, data: City) {
        holder.isChecked = (position == getSelectedIndex())
        holder.text = data.city
    }
}
