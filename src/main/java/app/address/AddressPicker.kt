package app.address

import com.mellalia.purihome.model.net.City
import com.mellalia.purihome.model.net.Province

/** Told the province, city and county chosen in the region selector, with their positions. */
interface AddressPicker {
    fun onAddressSelected(p: Province?, pi: Int, c: City?, ci: Int, u: String?, ui: Int)
}
