/*
 * Hosts the registration screen with one RegisterFragment and owns the RegisterViewModel that the
 * fragment shares. Besides placing the fragment, it observes the view model's localeLiveData. For
 * each value it wraps the Locale in a LocaleListCompat and passes that to
 * RegionManager.applyLocales, so the view model, not this class, decides when the app locale
 * changes.
 */
package com.mellalia.purihome.module.account.register

import androidx.activity.viewModels
import androidx.core.os.LocaleListCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.RegionManager
import app.location.FragmentReplacer
import app.binding.FrameContentAltBinding
import app.register.RegisterViewModel
import java.util.Locale

@Route(path = "/account/register")
class RegisterActivity:
    MvvmBaseActivity<RegisterViewModel, FrameContentAltBinding>() {

    private val registerViewModel: RegisterViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.register_activity
    }

    override fun getViewModel(): RegisterViewModel {
        return registerViewModel
    }

    override fun showFragment() {
        val fm = supportFragmentManager
        val contentLayoutId = R.id.container
        // An existing RegisterFragment in the container is kept, so the screen is not rebuilt
        // twice.
        val fragment = fm.findFragmentById(contentLayoutId)
        if (fragment != null && fragment is RegisterFragment) {
            return
        }
        val contentFragment = RegisterFragment.newInstance()
        FragmentReplacer.replace(fm, contentFragment, contentLayoutId)
    }

    override fun observeData() {
        // Base observers are registered before the locale observer.
        super.observeData()

        getViewModel().localeLiveData.observe(this) {
            // Emitted values must be non-null Locale objects; the cast has no fallback.
            val region = it as Locale
            applyLocale(region)
        }
    }

    private fun applyLocale(region: Locale) {
        // The list holds only this one locale, for example a single entry for the chosen region.
        val lc = LocaleListCompat.create(region)
        RegionManager.applyLocales(lc)
    }
}
