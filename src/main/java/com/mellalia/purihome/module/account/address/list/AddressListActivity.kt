/*
 * Hosts the address list screen: the activity owns an AddressViewModel and puts an
 * AddressListFragment in R.id.container, and that fragment gets the same instance through
 * activityViewModels(). Intent extras set the initial selection, and a successful return for
 * request code 1 reloads the addresses.
 */
package com.mellalia.purihome.module.account.address.list

import app.address4.AddressViewModel
import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import app.binding.ModelFrameBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.location.FragmentReplacer

/**
 * 地址管理
 */
@Route(path = "/account/addressList")
class AddressListActivity : MvvmBaseActivity<AddressViewModel, ModelFrameBinding>() {

    private val vm: AddressViewModel by viewModels()

    override fun getViewModel() = vm

    override fun getLayoutId() = R.layout.address_list_activity

    override fun setupViews() {
        binding.setModel(vm)
        // Adding is skipped when the container already holds an AddressListFragment, such as one
        // the fragment manager restored, so a second copy is never stacked on top.
        val fragment = getSupportFragmentManager().findFragmentById(R.id.container)
        if (fragment != null && fragment is AddressListFragment) {
        } else {
            FragmentReplacer.replace(getSupportFragmentManager(), AddressListFragment.newInstance(), R.id.container)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK triggers a reload; cancelled results and other codes
        // leave the list as it is.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            vm.loadAddresses()
        }
    }

    override fun initData() {
        super.initData()
        // A missing id gives null and a missing flag gives false, and both go to updateSelection
        // unchanged.
        val selectedId = intent.getStringExtra("extra_address_id")
        val fromOrder = intent.getBooleanExtra("extra_address_check", false)
        vm.updateSelection(selectedId, fromOrder)
    }

}
