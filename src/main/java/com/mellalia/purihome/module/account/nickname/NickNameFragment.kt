/*
 * Binds the nickname layout to the VerifyViewModel shared with NickNameActivity, so the activity
 * and the fragment act on one model instance.
 */
package com.mellalia.purihome.module.account.nickname

import androidx.fragment.app.activityViewModels
import app.account2.VerifyViewModel
import app.base3.BaseBindingFragment
import app.binding.ButtonBinding
import com.mellalia.purihome.R

class NickNameFragment : BaseBindingFragment<VerifyViewModel, ButtonBinding>() {

    private val vm: VerifyViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.nickname_fragment
    }

    override fun setupViews() {
        // Exposes the shared model to the layout's data-binding expressions as its viewModel
        // variable.
        binding.setViewModel(vm)
    }

    fun getViewModel(): VerifyViewModel {
        return vm
    }

    companion object {
        fun newInstance(): NickNameFragment {
            return NickNameFragment()
        }
    }
}
