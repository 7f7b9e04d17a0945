/*
 * Hosts the link-help screen. It reads the product, screen type, serial and link type from the
 * launching intent and passes them to the activity-scoped CaldeRioViewModel. It then places
 * LinkHelpFragment in the container. The activity layout binds the same view model as its
 * presenter, and the fragment reads it through activityViewModels().
 */
package com.mellalia.purihome.module.device.help

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Product
import app.binding.PresenterBindingBase
import app.rennoza.CaldeRioViewModel
import app.location.FragmentReplacer

@Route(path = "/device/linkHelp")
class LinkHelpActivity : MvvmBaseActivity<CaldeRioViewModel, PresenterBindingBase>() {
    private val caldeRioViewModel: CaldeRioViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.link_help_activity
    }

    override fun getViewModel(): CaldeRioViewModel {
        return caldeRioViewModel
    }

    override fun initFragment() {
        // The activity's own layout is bound to the same view model instance that LinkHelpFragment
        // binds, so both reflect one state.
        binding.setPresenter(caldeRioViewModel)
        val id = R.id.container
        val fragment = supportFragmentManager.findFragmentById(id)
        // An existing LinkHelpFragment in the container, for example one restored after
        // recreation, is kept.
        if (fragment == null || fragment !is LinkHelpFragment) {
            val fragment = LinkHelpFragment.newInstance()
            FragmentReplacer.replace(supportFragmentManager, fragment, id)
        }
    }

    override fun initData() {
        // Missing extras reach openCaldeRio as null, and link_type defaults to 0.
        val productInfo = intent.getParcelableExtra<Product>("product_info")
        val screnType = intent.getStringExtra("screen_type")
        val deviceSn = intent.getStringExtra("device_sn")
        val linkType = intent.getIntExtra("link_type", 0)
        caldeRioViewModel.openCaldeRio(productInfo, screnType, deviceSn, linkType)
        // Checking productName first is what makes the !! below hold. A product without a name
        // leaves the view model's product name unset here.
        if (productInfo != null && productInfo.productName != null) {
            caldeRioViewModel.setProductName(productInfo.productName!!)
        }

    }
}
