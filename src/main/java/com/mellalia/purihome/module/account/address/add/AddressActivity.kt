/*
 * Hosts the address screen. It shares one AddressViewModel with its fragment, puts AddressFragment
 * into the container, passes the address from the intent to the view model, and then sets up the
 * toolbar. The toolbar setup reads the view model's editing state, so it has to run after
 * initAddress.
 */
package com.mellalia.purihome.module.account.address.add

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.common.widgets.YcToolbar
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.AddressInfo
import app.address3.AddressViewModel
import app.binding.FrameToolbarBinding
import app.location.FragmentReplacer

@Route(path = "/account/address")
class AddressActivity : MvvmBaseActivity<AddressViewModel, FrameToolbarBinding>() {

    /**
     * This view model is scoped to the activity, so AddressFragment's activityViewModels() returns
     * this same instance.
     */
    private val viewModelLazy = viewModels<AddressViewModel>()
    override fun getViewModel(): AddressViewModel = viewModelLazy.value

    override fun getLayoutId(): Int {
        return R.layout.address_activity
    }

    override fun initViews() {
        binding.lifecycleOwner = this
        binding.setViewModel(getViewModel())
        // After recreation the fragment manager restores the old fragment; this check keeps a
        // second copy from being added.
        val fragment = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment !is AddressFragment) {
            val addressFragment = AddressFragment.newInstance()
            FragmentReplacer.replace(supportFragmentManager, addressFragment, R.id.container)
        }
    }

    override fun initData() {
        super.initData()
        // This is null when the extra is absent, and initAddress receives the null unchanged.
        val addressInfo: AddressInfo? = intent.getParcelableExtra("extra_address_info")
        getViewModel().initAddress(addressInfo)
        // The !! throws if the layout has no titleBar view.
        initTitleBar(findViewById<YcToolbar>(R.id.titleBar)!!)
    }

    private fun initTitleBar(titleBar: YcToolbar) {
        if (getViewModel().isEditing) {
            // Editing an existing address offers a delete action in the toolbar
            titleBar.addRightMenuItem(getString(R.string.delete), null)
            titleBar.setOnRightMenuClickListener {
                getViewModel().fetchAddressInfo()
            }
        }
    }
}
