package com.mellalia.purihome.module.other.splash

import androidx.activity.viewModels
import app.binding.LicensePolicyBinding
import app.launch.LaunchViewModel
import app.location.AppInitializer
import app.privacy.PrivacyPolicy
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.App
import com.mellalia.purihome.R

/**
 * The first screen. Until the user has agreed to the licence and privacy policy it shows the
 * agreement; then LaunchViewModel decides between login and home.
 */
@Route(path = "/main/splash")
class SplashActivity : MvvmBaseActivity<LaunchViewModel, LicensePolicyBinding>() {

    private val launchViewModel: LaunchViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun getViewModel(): LaunchViewModel = launchViewModel

    override fun initData() {
        launchViewModel.handleIntent(intent)
        if (AppInitializer.getBoolean("license_policy_allow", false)) {
            launch()
            return
        }
        binding.licensePolicy.apply {
            setupViews()
            setPositiveListener {
                AppInitializer.putBoolean("license_policy_allow", true)
                App.getInstance().initializeApp()
                launch()
            }
            // Without the agreement the app is left.
            setNegativeListener { finish() }
        }
    }

    private fun launch() {
        PrivacyPolicy.setAgreed(true)
        launchViewModel.checkAutoLogin()
    }

    override fun navigate(postcard: Postcard, requestCode: Int) {
        super.navigate(postcard, requestCode)
        finish()
    }
}
