/*
 * Hosts the account security screen. The activity supplies its layout and an AccountViewModel
 * scoped to itself, and when setting up fragments it makes sure the container holds an
 * AccountSecurityFragment.
 */
package com.mellalia.purihome.module.account.security

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.account3.AccountViewModel
import app.binding.FrameBinding
import app.location.FragmentReplacer

@Route(path = "/account/accountSecurity")
class AccountSecurityActivity : MvvmBaseActivity<AccountViewModel, FrameBinding>() {

    override fun getLayoutId(): Int = R.layout.account_security_activity

    /**
     * Created lazily on first read and kept across configuration changes; a hosted fragment asking
     * activityViewModels for this class gets this same instance.
     */
    private val vm: AccountViewModel by viewModels()

    override fun getViewModel() = vm

    override fun initFragment() {
        val container = R.id.container
        val accountFragment = supportFragmentManager.findFragmentById(container)
        // After recreation the restored fragment is left in place, so no duplicate copy is stacked
        // in the container.
        if (accountFragment == null || accountFragment !is AccountSecurityFragment) {
            FragmentReplacer.replace(
                supportFragmentManager, AccountSecurityFragment.newInstance(), container
            )
        }
    }
}
