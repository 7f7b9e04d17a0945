/*
 * Binds the account layout to the DeviceShareViewModel owned by the hosting activity, so it shows
 * the device info that activity stored.
 */
package com.mellalia.purihome.module.device.account

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.ButtonViewModelBinding
import app.device.DeviceShareViewModel
import com.mellalia.purihome.R

class AccountFragment : BaseBindingFragment<DeviceShareViewModel, ButtonViewModelBinding>() {

    // Shared with the hosting activity
    private val vm: DeviceShareViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.account_fragment
    }

    override fun setupViews() {
        // With the view lifecycle as owner, LiveData bindings stop once the view is destroyed,
        // even if the fragment itself stays alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(getViewModel())
    }

    companion object {
        fun create() = AccountFragment()
    }

    fun getViewModel(): DeviceShareViewModel {
        return vm
    }
}
