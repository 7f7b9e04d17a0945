/*
 * Holds the address list for an address screen and turns row-index actions into API calls or
 * navigation cards. updateSelection stores the selected id and editing flag and then reloads the
 * list. loadAddresses replaces the LiveData list with the API result. deleteAddress removes an
 * entry only after its delete call returns. editAddress and selectAddress look up the row in the
 * current list and hand a NavCard to router: one opens the address page with that entry, the other
 * carries it back as a result. Load and delete pass failure handlers with empty bodies.
 */
package app.address4

import android.app.Application
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base3.BaseViewModel
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.model.net.AddressInfo
import app.extensions.launchCatching
import app.extensions.removeFromList

/**
 * Address viewmodel
 *
 */
class AddressViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Written only by updateSelection; nothing in this class reads it except its getter.
     */
    private var selectedId: String? = null

    private var isEditing = false

    private val mutableAddresses = MutableLiveData(ArrayList<AddressInfo>())
    /**
     * Read-only view of the same object as mutableAddresses, so observers see every value assigned
     * to it.
     */
    private val addresses: LiveData<ArrayList<AddressInfo>> = mutableAddresses

    /**
     * Opens address page
     *
     */
    fun openAddressPage() {
        // Request code 1 matches the NavCard built in editAddress.
        router.navigateForResult(
            "/account/address",
            1
        )
    }

    /**
     * Gets selected id
     *
     * @return [String?]
     */
    fun getSelectedId(): String? {
        return selectedId
    }

    /**
     * Gets addresses
     *
     * @return [LiveData<ArrayList<AddressInfo>>]
     */
    fun getAddresses(): LiveData<ArrayList<AddressInfo>> {
        return addresses
    }

    fun isEditing(): Boolean {
        return isEditing
    }

    /**
     * Both fields are stored before the reload, so the reload runs even if neither value changed.
     */
    fun updateSelection(selectedId: String?, isEditing: Boolean) {
        this.selectedId = selectedId
        this.isEditing = isEditing
        loadAddresses()
    }

    fun deleteAddress(index: Int) {
        // ArrayList.get throws for an index outside the current list. An entry without an id skips
        // the call.
        val selected = addresses.value?.get(index)
        selected?.id?.let {
            viewModelScope.launchCatching(
                {
                    ApiClient.accountApi().deleteAddress(it)
                    // Runs only if the delete call returns normally, so the list keeps the entry
                    // otherwise.
                    mutableAddresses.removeFromList(selected)
                },
                this::ignoreDeleteError
            )
        }
    }

    private fun ignoreDeleteError(it: Throwable) {
    }

    fun editAddress(index: Int) {
        val selected = addresses.value?.get(index)
        val navigator = router
        val postcard = ARouter.getInstance().build("/account/address").apply {
            // Passes null if the current list holds no value.
            withParcelable("extra_address_info", selected)
        }
        val card = NavCard(postcard, 1)
        // Deliver directly on the main thread, otherwise post it
        if (navigator.isMainThread) {
            navigator.setValue(card)
            return
        }
        navigator.postValue(card)
    }

    fun selectAddress(index: Int) {
        val selected = addresses.value?.get(index)
        val navigator = router
        // -1 is the value of Activity.RESULT_OK.
        val postcard = Postcard("set_result", null).withInt("result_code", -1)
        val intent = Intent().putExtra("extra_address_info", selected)
        val resultPostcard = postcard.withParcelable("result_data", intent)
        val card = NavCard(resultPostcard, -1)
        // Deliver directly on the main thread, otherwise post it
        if (navigator.isMainThread) {
            navigator.setValue(card)
            return
        }
        navigator.postValue(card)
    }

    fun loadAddresses() {
        viewModelScope.launchCatching(
            {
                val x = ApiClient.accountApi().listAddresses()
                // Replaces the whole list with a new ArrayList, so a null addressList becomes an
                // empty list. A null response throws at !! and goes to ignoreLoadError.
                mutableAddresses.value = ArrayList(x!!.addressList.orEmpty())
            },
            this::ignoreLoadError
        )
    }

    private fun ignoreLoadError(it: Throwable) {
    }

    companion object
}
