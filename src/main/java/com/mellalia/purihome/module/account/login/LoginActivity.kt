/*
 * Hosts the login screen and shares one LoginViewModel with the LoginFragment it places in the
 * container. initView binds the view model and adds the fragment. initData and onNewIntent pass
 * each intent to the view model. Locale flows both ways: the view model's currentLocale is
 * observed and applied through RegionManager, and onResume reports a RegionManager locale of
 * another language back to the view model.
 */
package com.mellalia.purihome.module.account.login

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.LocaleListCompat
import app.binding.BaseFrameTextBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import com.mellalia.purihome.utils.RegionManager
import app.location.FragmentReplacer
import account.login.LoginViewModel
import java.util.Locale

@Route(path = "/account/login")
class LoginActivity : MvvmBaseActivity<LoginViewModel, BaseFrameTextBinding>() {

    private val vm: LoginViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.login_activity

    override fun getViewModel(): LoginViewModel = vm

    override fun initView() {
        getBinding().setViewModel(getViewModel())

        val containerId = R.id.container
        val containerFragment = supportFragmentManager.findFragmentById(containerId)
        // After recreation the fragment manager restores the existing LoginFragment, so adding
        // another one would stack a duplicate.
        if (containerFragment is LoginFragment) {
            return
        }
        // else replace fragment
        val loginFragment = LoginFragment.newInstance()
        FragmentReplacer.replace(supportFragmentManager, loginFragment, containerId)
    }

    override fun initData() {
        getViewModel().readIntentExtras(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reads the extras of an intent delivered to this running instance, the same way initData
        // reads the launching one.
        getViewModel().readIntentExtras(intent)
    }

    override fun observeData() {
        super.observeData()
        getViewModel().currentLocale.observe(this) { applyLocale(it) }
    }

    private fun applyLocale(locale: Locale) {
        RegionManager.applyLocales(LocaleListCompat.create(locale))
    }

    override fun onResume() {
        super.onResume()

        var locale = RegionManager.currentLocale
        // Returns early on a matching language, so the view model only hears of a language change
        // made while this screen was not in front.
        if (RegionManager.isSameLanguage(locale, getViewModel().currentLocale.value!!)) return

        getViewModel().onLocaleChanged(locale)
    }

    override fun navigate(postcard: Postcard, requestCode: Int) {
        super.navigate(postcard, requestCode)
        // Going to the home route closes this activity and those below it in the task, so Back
        // cannot return to login.
        if(postcard.path == "/main/home") finishAffinity()
    }

}
