package servicerepair

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.address2.AddressPicker
import app.extensions.launchCatching
import com.mellalia.purihome.model.net.AddressInfo
import web.BaseViewModel

/**
 * The repair page: the user's default address for the page's form, and the address list to pick
 * another one (request code 1).
 */
class RepairViewModel(application: Application) : BaseViewModel(application) {

    private val picker = AddressPicker()

    val addressResult: LiveData<AddressInfo?> get() = picker.address

    fun loadAddresses() {
        // Without an address (or on an error) the page keeps its own empty form.
        viewModelScope.launchCatching({ picker.loadDefaultAddress() }, {})
    }

    fun selectAddress() = picker.navigateToAddressList(router)
}
