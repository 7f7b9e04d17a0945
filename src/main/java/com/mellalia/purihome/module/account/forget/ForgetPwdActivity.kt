/*
 * Hosts the forgotten-password flow as an ARouter-routed activity that owns a
 * ForgotPasswordViewModel. It puts a ForgetPwdFragment into the container view, and that fragment
 * shares the same view model through the activity scope.
 */
package com.mellalia.purihome.module.account.forget

import app.account.ForgotPasswordViewModel
import androidx.activity.viewModels
import app.binding.FrameStackBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.location.FragmentReplacer

@Route(path = "/account/forget")
class ForgetPwdActivity : MvvmBaseActivity<ForgotPasswordViewModel, FrameStackBinding>() {

    override fun getLayoutId(): Int = R.layout.forget_pwd_activity

    /**
     * This is activity-scoped, so the fragment's activityViewModels() resolves to this exact
     * instance.
     */
    private val vm: ForgotPasswordViewModel by viewModels()

    override fun getViewModel() = vm

    override fun showFragment() {
        // Skips the replace when the container already shows this fragment, so a present instance
        // is kept rather than swapped out.
        if (supportFragmentManager.findFragmentById(R.id.container) !is ForgetPwdFragment) {
            FragmentReplacer.replace(
                supportFragmentManager,
                ForgetPwdFragment.newInstance(),
                R.id.container
            )
        }
    }
}
