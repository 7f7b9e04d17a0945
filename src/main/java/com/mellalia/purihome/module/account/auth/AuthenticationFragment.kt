/*
 * Shows the verification form by binding its layout to the LogoffViewModel taken from the hosting
 * activity. It therefore works on the same state for which the activity called loadPhoneHint, and
 * the view lifecycle owner ties bound observable data to this fragment's view.
 */
package com.mellalia.purihome.module.account.auth

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.ButtonEditBinding
import com.mellalia.purihome.R
import logoff.LogoffViewModel

/**
 * 验证
 */
class AuthenticationFragment : BaseBindingFragment<LogoffViewModel, ButtonEditBinding>() {

    val viewModel: LogoffViewModel by activityViewModels()


    override fun getLayoutId(): Int {
        return R.layout.authentication_fragment
    }


    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    companion object {
        fun newInstance(): AuthenticationFragment {
            return AuthenticationFragment()
        }
    }


}
