/*
 * Holds the currently chosen address as observable state. It is filled either from the account's
 * default address or from the result of the address list screen. loadDefaultAddress fetches the
 * list and publishes the entry flagged default. navigateToAddressList opens that list in check
 * mode under request code 1, and onActivityResult accepts only that code with RESULT_OK.
 */
package app.address2

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.model.net.AddressInfo
import com.mellalia.purihome.model.net.AddressInfos
import app.api.ApiClient
import app.livedata.NavigationHelper

class AddressPicker {

    private val mutableAddress = MutableLiveData<AddressInfo?>()
    val address: LiveData<AddressInfo?> = mutableAddress

    suspend fun loadDefaultAddress() {
        // The !! throws if the API returns null; a null addressList publishes null.
        val addressList = ApiClient.accountApi().listAddresses()!!.addressList
        val defaultAddress = addressList?.find {
            it.defaultX
        }
        // Setting value needs the main thread, so the caller's coroutine must resume there.
        mutableAddress.value = defaultAddress
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != 1 || resultCode != Activity.RESULT_OK) {
            return
        }
        // Missing data or extra clears the selection to null.
        mutableAddress.value = data?.getParcelableExtra<AddressInfo>("extra_address_info")
    }

    /**
     * 跳转地址列表
     */
    fun navigateToAddressList(navigation: NavigationHelper) {
        val selectedId = address.value?.id
        val card = ARouter.getInstance().build("/account/addressList")
        card.withBoolean("extra_address_check", true)
        // With nothing selected the id is null, so no entry is preselected.
        card.withString("extra_address_id", selectedId)
        val navCard = NavCard(card, 1)
        if (navigation.isMainThread) {
            navigation.navigate(navCard)
        } else {
            navigation.navigate(navCard)
        }
    }

}
