/*
 * Hosts the account-change screen as an ARouter-routed activity that owns a VerifyCodeViewModel.
 * It places a ChangeAccountFragment in the container view, and that fragment reads the same view
 * model through the activity scope.
 */
package com.mellalia.purihome.module.account.change

import androidx.activity.viewModels
import app.binding.FrameBinding2
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.location.FragmentReplacer
import app.login.VerifyCodeViewModel

@Route(path = "/account/changeAccount")
class ChangeAccountActivity :
    MvvmBaseActivity<VerifyCodeViewModel, FrameBinding2>() {

    /**
     * This is scoped to the activity, so the fragment's activityViewModels() call gets this same
     * instance.
     */
    private val vm: VerifyCodeViewModel by viewModels()

    override fun getViewModel() = vm

    override fun getLayoutId(): Int = R.layout.change_account_activity

    override fun showFragment() {
        // Replaces only when the container lacks this fragment, so an existing one (for example,
        // one the fragment manager restored) is not swapped out for a fresh copy.
        if (supportFragmentManager.findFragmentById(R.id.container) !is ChangeAccountFragment) {
            FragmentReplacer.replace(
                supportFragmentManager,
                ChangeAccountFragment.newInstance(),
                R.id.container
            )
        }
    }
}
