/*
 * Routed screen for direct device connection that places UserAgreementFragment in its container
 * and applies each Locale emitted by SetupViewModel through RegionManager. The view model is
 * activity-scoped, so the fragment shares it.
 */
package com.mellalia.purihome.module.device.direct

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.RegionManager
import app.binding.ContentFrameBinding
import app.location.FragmentReplacer
import app.wifi.setup.SetupViewModel
import java.util.Locale

@Route(path = "/energy/directConnect")
class DirectConnectActivity : MvvmBaseActivity<SetupViewModel, ContentFrameBinding>() {
    /**
     * UserAgreementFragment reaches this same instance through the activity's ViewModelStore.
     */
    private val vm: SetupViewModel by viewModels()

    override fun getViewModel() = vm

    override fun getLayoutId(): Int {
        return R.layout.direct_connect_activity
    }

    override fun setupFragment() {
        val fm = supportFragmentManager
        val containerId = R.id.container
        var fragment: Fragment? = fm.findFragmentById(containerId)
        // After recreation the fragment manager restores the fragment itself, so this check keeps
        // it from being replaced by a fresh one.
        if (fragment is UserAgreementFragment) return
        fragment = UserAgreementFragment.newInstance()
        FragmentReplacer.replace(fm, fragment, containerId)
    }

    override fun observeData() {
        super.observeData()
        vm.localeLiveData.observe(this) { locale: Locale -> applyLocale(locale) }
    }

    private fun applyLocale(locale: Locale) {
        // A single-entry locale list holding just the emitted locale.
        val locales = androidx.core.os.LocaleListCompat.create(locale)
        RegionManager.applyLocales(locales)
    }
}
