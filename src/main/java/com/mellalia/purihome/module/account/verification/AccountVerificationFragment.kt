/*
 * Presents account verification. The fragment binds the activity-shared AccountViewModel into its
 * layout, and because isEventBusEnabled returns true it passes account text from tag-303 messages
 * to updateMaskedAccount.
 */
package com.mellalia.purihome.module.account.verification

import androidx.fragment.app.activityViewModels
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import app.base3.BaseBindingFragment
import app.account4.AccountViewModel
import app.binding.BaseViewModelBinding

class AccountVerificationFragment :
    BaseBindingFragment<AccountViewModel, BaseViewModelBinding>() {

    companion object {
        fun newInstance() = AccountVerificationFragment()
    }

    val viewModel: AccountViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.account_verification_fragment

    override fun isEventBusEnabled() = true

    override fun onEventBusListener(message: EventMessage<*>) {
        // Event 303 carries the account text to hand to the view model
        if (message.tag == 303) {
            // A null or non-String payload makes this cast throw.
            viewModel.updateMaskedAccount(message.data as String)
        }
    }

    override fun setupViews() {
        // Reading viewModel needs the fragment attached to an activity, since activityViewModels
        // resolves through it.
        binding.setViewModel(viewModel)
    }
}
