/*
 * Hosts the language picker. It places a LanguageFragment in its container and observes the locale
 * LiveData of the AppViewModel, passing each emitted Locale to RegionManager as a one-entry locale
 * list.
 */
package com.mellalia.purihome.module.locale.language

import androidx.activity.viewModels
import androidx.core.os.LocaleListCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.RegionManager
import app.base.AppViewModel
import app.binding.PageFrameBinding
import app.location.FragmentReplacer
import java.util.Locale

@Route(path = "/locale/language")
class LanguageActivity : MvvmBaseActivity<AppViewModel, PageFrameBinding>() {

    private val appViewModel: AppViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.language_activity

    override fun getViewModel(): AppViewModel = appViewModel

    override fun initFragment() {
        val containerId = R.id.container
        val fragment = supportFragmentManager.findFragmentById(containerId)
        // Replaces the fragment only when the container holds no LanguageFragment, so a fragment
        // restored after recreation is kept rather than replaced.
        if (fragment !is LanguageFragment) {
            val languageFragment = LanguageFragment.newInstance()
            FragmentReplacer.replace(supportFragmentManager, languageFragment, containerId)
        }
    }

    override fun observeData() {
        super.observeData()
        // The fragment gets this same instance through activityViewModels, so a locale it sets is
        // applied here.
        appViewModel.localeLiveData.observe(this, ::applyLocale)
    }

    private fun applyLocale(locale: Locale) {
        RegionManager.applyLocales(LocaleListCompat.create(locale))
    }
}
