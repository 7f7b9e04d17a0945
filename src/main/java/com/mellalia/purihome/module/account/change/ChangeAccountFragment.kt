/*
 * Shows the account-change view by binding the activity-scoped VerifyCodeViewModel into its
 * layout. The hosting activity creates it through newInstance.
 */
package com.mellalia.purihome.module.account.change

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.SearchBarBinding
import com.mellalia.purihome.R
import app.login.VerifyCodeViewModel

class ChangeAccountFragment : BaseBindingFragment<VerifyCodeViewModel, SearchBarBinding>() {

    // Shared with the hosting activity
    val viewModel: VerifyCodeViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.change_account_fragment

    override fun setupViews() {
        // Gives the binding the instance the activity also holds, so the layout and the activity
        // act on one state.
        binding.setViewModel(viewModel)
    }

    companion object Factory {
        fun newInstance() = ChangeAccountFragment()
    }
}
