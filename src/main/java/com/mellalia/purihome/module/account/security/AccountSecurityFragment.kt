/*
 * Shows account security settings. The fragment shares the hosting activity's AccountViewModel,
 * binds it into its layout, and forwards account text arriving on the event bus to maskAccount.
 */
package com.mellalia.purihome.module.account.security

import androidx.fragment.app.activityViewModels
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import app.base3.BaseBindingFragment
import app.account3.AccountViewModel
import app.binding.SettingsItemBinding

class AccountSecurityFragment : BaseBindingFragment<AccountViewModel, SettingsItemBinding>() {

    companion object {
        fun newInstance() = AccountSecurityFragment()
    }

    override fun getLayoutId() = R.layout.account_security_fragment

    override fun isEventBusEnabled() = true

    val viewModel: AccountViewModel by activityViewModels()

    override fun onEventBusListener(message: EventMessage<*>) {
        // Event 303 carries the account text to hand to the view model
        if (message.tag == 303) {
            // A null or non-String payload makes this cast throw, so senders of tag 303 must put a
            // String in data.
            viewModel.maskAccount(message.data as String)
        }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }
}
