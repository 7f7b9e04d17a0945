/*
 * Fills the about-us screen with a fixed version title, plus the phone number and website read
 * from AccountCache. Tapping the setting row starts a service phone call.
 */
package com.mellalia.purihome.module.other.aboutus

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import app.account5.AccountCache
import app.base2.SimpleViewModel
import app.base3.BaseBindingFragment
import app.binding.BaseSettingBinding
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.CustomerServiceUtils

class AboutUsFragment: BaseBindingFragment<SimpleViewModel, BaseSettingBinding>() {

    companion object {
        fun newInstance(): AboutUsFragment {
            return AboutUsFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.aboutus_fragment
    }

    /**
     * Shared with the host activity, so the layout binds the same SimpleViewModel instance the
     * activity created.
     */
    val viewModel by activityViewModels<SimpleViewModel>()

    override fun initListeners() {
        // The version is a fixed literal formatted into R.string.version_format, not read from
        // package info.
        binding.titleView.text = getString(R.string.version_format, "1.7.5")

        // A transparent highlight stops selected or tapped subtitle text from showing a colored
        // background.
        binding.subtitleView.highlightColor = Color.TRANSPARENT
    }

    override fun initPresenter() {
        super.initPresenter()
        val accountCache = AccountCache
        binding.settingLayout.setRightText(accountCache.getDmPhone())
        binding.subtitleView.text = accountCache.getDmWebsite()
    }

    override fun initData() {
        binding.settingLayout.setOnClickListener { CustomerServiceUtils.callServicePhone(activity) }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
        // Setting the lifecycle owner lets bound LiveData update the layout only while the
        // fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
    }
}
