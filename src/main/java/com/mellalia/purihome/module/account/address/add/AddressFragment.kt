/*
 * Shows the address form bound to the activity's shared view model. Tapping the container hides
 * the keyboard and opens an AddressDialog. The dialog is filled with the view model's province
 * list and current indices, and it reports selections back to the view model as its listener. The
 * fragment keeps at most one dialog reference and cancels it when its view is destroyed.
 */
package com.mellalia.purihome.module.account.address.add

import android.view.View
import androidx.fragment.app.activityViewModels
import dialog.AddressDialog
import app.address3.AddressViewModel
import app.base3.BaseBindingFragment
import app.binding.PaymentSettingsBinding
import app.location.KeyboardUtils
import com.mellalia.purihome.R

class AddressFragment : BaseBindingFragment<AddressViewModel, PaymentSettingsBinding>() {

    val viewModel: AddressViewModel by activityViewModels()

    companion object {
        fun newInstance(): AddressFragment {
            return AddressFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.address_fragment
    }

    override fun setupViews() {
        // The view lifecycle stops binding updates once the view is gone, even while the fragment
        // instance lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        super.initData()
        binding.container.setOnClickListener { v -> showAddressDialog(v) }
    }

    private var addressDialog: AddressDialog? = null

    @Suppress("UNUSED_PARAMETER")
    private fun showAddressDialog(view: View) {
        KeyboardUtils.hideKeyboard(activity)
        // Any earlier dialog is dropped first, so repeated taps never stack dialogs.
        dismissDialog()
        addressDialog = AddressDialog(requireContext()).apply {
            setOnAddressSelectedListener(viewModel)
        }
        addressDialog?.setProvinces(viewModel.provinces)
        // Applying the province, city and county indices restores the view model's current choice
        // in the new dialog.
        addressDialog?.setSelection(
            viewModel.provinceIndex,
            viewModel.cityIndex,
            viewModel.countyIndex
        )
        addressDialog?.show()
    }

    override fun onDestroyView() {
        // The dialog is cancelled before the view goes away, so it does not outlive the screen.
        dismissDialog()
        super.onDestroyView()
    }

    private fun dismissDialog() {
        addressDialog?.apply {
            if (isShowing) {
                cancel()
            }
            // The reference is cleared even when the dialog was not showing, so the next tap
            // builds a fresh one.
            addressDialog = null
        }
    }
}
