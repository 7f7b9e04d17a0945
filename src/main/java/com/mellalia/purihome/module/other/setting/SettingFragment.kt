package com.mellalia.purihome.module.other.setting

import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.SettingsBinding
import app.ui.dialog.BottomMessageDialog
import com.mellalia.purihome.R
import ui.nav.NavigationViewModel

class SettingFragment : BaseBindingFragment<NavigationViewModel, SettingsBinding>() {

    companion object {
        fun newInstance() = SettingFragment()
    }

    /** Shared with SettingActivity, whose base observes its router. */
    private val viewModel by activityViewModels<NavigationViewModel>()

    override fun getLayoutId(): Int = R.layout.setting_fragment

    override fun setupViews() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun initListeners() {
        // The logout button has no binding: it asks first, then signs out and opens the login.
        binding.actionButton.setOnClickListener {
            BottomMessageDialog(requireContext())
                .setMessage(getString(R.string.logout_confirm))
                .setPositiveButton(null) { _, _ -> viewModel.openLogin() }
                .show()
        }
    }
}
