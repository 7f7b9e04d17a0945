/*
 * Hosts the verification screen: the activity owns a LogoffViewModel and binds it to its layout.
 * It adds an AuthenticationFragment to R.id.container unless one is already there, and the
 * fragment shares this view model. initData then asks the view model to load the phone hint.
 */
package com.mellalia.purihome.module.account.auth

import androidx.activity.viewModels
import app.binding.FrameHolderBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.mellalia.common.base.MvvmBaseActivity
import com.mellalia.purihome.R
import app.location.FragmentReplacer
import logoff.LogoffViewModel

/**
 * 验证
 */
@Route(path = "/account/authentication")
class AuthenticationActivity : MvvmBaseActivity<LogoffViewModel, FrameHolderBinding>() {

    override fun getLayoutId() = R.layout.authentication_activity
    private val vm: LogoffViewModel by viewModels()
    override fun getViewModel() = vm

    override fun setupViews() {
        binding.setViewModel(vm)
        // Checking the container first avoids adding a second fragment when the system has already
        // restored one.
        val fragment = getSupportFragmentManager().findFragmentById(R.id.container)
        if (fragment != null && fragment is AuthenticationFragment) {
        } else {
            FragmentReplacer.replace(getSupportFragmentManager(), AuthenticationFragment.newInstance(), R.id.container)
        }
    }

    override fun initData() {
        vm.loadPhoneHint()
    }


}
