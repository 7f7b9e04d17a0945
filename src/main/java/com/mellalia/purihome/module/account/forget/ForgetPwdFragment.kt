/*
 * Shows the password-reset form by binding the activity-scoped ForgotPasswordViewModel into its
 * layout. The activity creates it through newInstance.
 */
package com.mellalia.purihome.module.account.forget

import app.account.ForgotPasswordViewModel
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.LoginFormBinding2
import com.mellalia.purihome.R

class ForgetPwdFragment : BaseBindingFragment<ForgotPasswordViewModel, LoginFormBinding2>() {

    // Shared with the hosting activity
    val viewModel: ForgotPasswordViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.forget_pwd_fragment

    override fun setupViews() {
        // Passes the shared instance to the binding, so the form and the hosting activity work on
        // one state.
        binding.setViewModel(viewModel)
    }

    companion object Factory {
        fun newInstance() = ForgetPwdFragment()
    }
}
