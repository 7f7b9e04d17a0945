/*
 * Hosts the nickname-setting screen. It creates an activity-scoped VerifyViewModel and places a
 * NickNameFragment, which reads the same instance through activityViewModels, in the container.
 */
package com.mellalia.purihome.module.account.nickname

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.account2.VerifyViewModel
import app.binding.FrameBinding3
import app.location.FragmentReplacer

/**
 * 设置昵称
 *
 */
@Route(path = "/account/nickname")
class NickNameActivity : MvvmBaseActivity<VerifyViewModel, FrameBinding3>() {

    private val vm:VerifyViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.nickname_activity
    }

    override fun getViewModel(): VerifyViewModel {
        return vm
    }

    override fun setupFragment() {
        val fragment = supportFragmentManager
            .findFragmentById(R.id.container)
        // Skips the replace when the container already holds a NickNameFragment, such as one
        // restored after recreation.
        if (fragment !is NickNameFragment) {
            FragmentReplacer.replace(
                supportFragmentManager,
                NickNameFragment.newInstance(),
                R.id.container
            )
        }
    }
}
