/*
 * Backs an add-or-edit address screen: initAddress sets the title and copies any existing address
 * into the observable address, then downloads the region JSON, which parseAddresses turns into the
 * provinces list and the positions of the current province, city and county. The picker later
 * reports choices through onAddressSelected, which overwrites both those positions and the address
 * fields. saveAddress and fetchAddressInfo call the account API with the address and set RESULT_OK
 * on the router once the call returns without throwing.
 */
package app.address3

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.address.AddressPicker
import app.api.ApiClient
import app.base3.BaseViewModel
import app.extensions.launchCatching
import app.log.Logger2
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.AddressInfo
import com.mellalia.purihome.model.net.City
import com.mellalia.purihome.model.net.ObservableAddress
import com.mellalia.purihome.model.net.Province
import org.json.JSONException
import org.json.JSONObject

class AddressViewModel(application: Application) : BaseViewModel(application), AddressPicker {

    /**
     * True only when initAddress received an existing address.
     */
    var isEditing: Boolean = false
        private set
    /**
     * Position of the chosen province in provinces; it stays -1 until a parse finds a match or the
     * picker reports one, and cityIndex and countyIndex follow the same rule within the chosen
     * province and city.
     */
    var provinceIndex: Int = -1
        private set
    var cityIndex: Int = -1
        private set
    var countyIndex: Int = -1
        private set
    private val titleState = MutableLiveData<String>()
    val titleLiveData: LiveData<String> = titleState
    val address = ObservableAddress()

    val provinces = ArrayList<Province>()

    private fun fetchAddressJson() {
        viewModelScope.launchCatching({
            val json = ApiClient.toolApi().getToolAddress()!!.string()
            parseAddresses(json)
        }, {
            Logger2.logError(it)
        })
    }

    // Builds the province -> city -> county tree and remembers the indexes of the current address
    @Throws(JSONException::class)
    private fun parseAddresses(data: String) {
        provinces.clear()
        val addressJson = JSONObject(data).getString("address_json")
        val addressObject = JSONObject(addressJson)
        val keys = addressObject.keys()
        // Each counter is the entry's position in JSONObject key order, so the stored indexes
        // point into the lists built here; a name that is never found leaves its index unchanged.
        var pi = 0
        while (keys.hasNext()) {
            val pk = keys.next() as String
            if (address.province == pk) {
                provinceIndex = pi
            }
            val cities = ArrayList<City>()
            val cityObject = addressObject.getJSONObject(pk)
            val values = cityObject.keys()
            var ci = 0
            while (values.hasNext()) {
                val ck = values.next() as String
                // A city matches only under the address's own province, so a city name shared by
                // two provinces sets cityIndex just for the right one.
                if (address.city == ck && address.province == pk) {
                    cityIndex = ci
                }
                val countys = ArrayList<String>()
                val countyObject = cityObject.getJSONObject(ck)
                val countyItems = countyObject.keys()
                var ct = 0
                while (countyItems.hasNext()) {
                    // Counties are the string values of the city object, not its keys, so the
                    // value is what gets compared; if the address's county is the third value
                    // under its city, countyIndex becomes 2.
                    val cunit = countyObject.getString(countyItems.next() as String)
                    if (address.county == cunit &&
                            address.city == ck && address.province == pk) {
                        countyIndex = ct
                    }
                    countys.add(cunit)
                    ct++
                }
                cities.add(City(ck, countys))
                ci++
            }
            provinces.add(Province(pk, cities))
            pi++
        }
    }

    fun initAddress(info: AddressInfo?) {
        isEditing = info != null
        if (info == null) {
            titleState.value = getString(R.string.add_address)
        } else {
            titleState.value = getString(R.string.edit_address)
            address.setInfo(info)
        }
        // Fetching after setInfo lets parseAddresses compare against the edited address and so
        // preselect its indexes.
        fetchAddressJson()
    }

    fun saveAddress() {
        // A telephone shorter than 11 characters stops the save and only posts the format error
        // message.
        if (address.telephone!!.length < 11) {
            notifier.value = getString(R.string.account_fmt_error)
            return
        }
        // A null id adds a new address, otherwise the existing one is modified. RESULT_OK is set
        // only if the call returns without throwing, and failures are logged and shown as a toast.
        viewModelScope.launchCatching({
            val id = address.id
            if (id != null) {
                ApiClient.accountApi().modifyAddress(id, address.getInfo())
            } else {
                ApiClient.accountApi().addAddress(address.getInfo())
            }
            router.setResult(Activity.RESULT_OK)
        }, {
            Logger2.logError(it)
            notifier.value = it.message ?: it.toString()
        })
    }

    /**
     * Deletes the address with the current id and sets RESULT_OK on success; with no id nothing
     * happens, and a failure runs the empty handler, so no result is set.
     */
    fun fetchAddressInfo() {
        val id = address.id
        if (id != null) {
            viewModelScope.launchCatching({
                ApiClient.accountApi().deleteAddress(id)
                router.setResult(Activity.RESULT_OK)
            }, {
            })
        }
    }

    /**
     * The picker supplies names and their positions together; a null province or city clears the
     * matching address field.
     */
    override fun onAddressSelected(p: Province?, pi: Int, c: City?, ci: Int, u: String?, ui: Int) {
        provinceIndex = pi
        cityIndex = ci
        countyIndex = ui
        address.province = p?.province
        address.city = c?.city
        address.county = u
    }

}
