/*
 * Renders the password form bound to the host activity's ChangePasswordViewModel. setupViews sets
 * that model on the binding, so the layout works on the state the activity parsed from its intent.
 */
package com.mellalia.purihome.module.account.password

import androidx.fragment.app.activityViewModels
import com.mellalia.purihome.R
import app.base3.BaseBindingFragment
import app.binding.PasswordFormBinding
import app.password.ChangePasswordViewModel

class ChangePwdFragment :
    BaseBindingFragment<ChangePasswordViewModel, PasswordFormBinding>() {

    // Shared with the hosting activity
    private val changePwdViewModel: ChangePasswordViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.changepwd_fragment
    }

    override fun setupViews() {
        binding.setViewModel(getViewModel())
    }

    /**
     * Returns the activity-scoped model rather than creating a new one.
     */
    fun getViewModel(): ChangePasswordViewModel {
        return changePwdViewModel
    }

    companion object {
        fun newInstance() : ChangePwdFragment {
            return ChangePwdFragment()
        }
    }
}
