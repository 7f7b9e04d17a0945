/*
 * Hosts the account verification screen. Its activity-scoped AccountViewModel is the instance the
 * verification fragment reaches through activityViewModels, and fragment setup puts an
 * AccountVerificationFragment into the container unless one is already there.
 */
package com.mellalia.purihome.module.account.verification

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.account4.AccountViewModel
import app.binding.FrameLayoutBinding2
import app.location.FragmentReplacer

@Route(path = "/account/accountVerification")
class AccountVerificationActivity : MvvmBaseActivity<AccountViewModel, FrameLayoutBinding2>() {

    override fun getLayoutId(): Int = R.layout.account_verification_activity

    private val vm: AccountViewModel by viewModels()

    override fun getViewModel() = vm

    override fun initFragment() {
        val container = R.id.container
        val accountFragment = supportFragmentManager.findFragmentById(container)
        // Keeping a fragment that was restored after recreation avoids adding a second copy over
        // it.
        if (accountFragment == null || accountFragment !is AccountVerificationFragment) {
            FragmentReplacer.replace(
                supportFragmentManager,
                AccountVerificationFragment.newInstance(),
                container
            )
        }
    }
}
