/*
 * Drives the link-success form, which is bound to the activity-scoped DeviceInfoViewModel. Tapping
 * the subtitle opens an installer picker and tapping the hint opens an inverter picker; both list
 * items from viewModel.simpleInfo, and the chosen item is written back to the view model. Each
 * picker blocks repeat taps while it is open: the installer picker uses a flag and the inverter
 * picker makes the hint view unclickable. Both are re-enabled when their dialog is dismissed.
 */
package com.mellalia.purihome.module.device.success

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.FormBinding
import app.device.ui.DeviceInfoViewModel
import app.device.ui.InstallerPickerDialog
import app.device.ui.InverterPickerDialog
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Installer
import com.mellalia.purihome.model.net.Inverter

class LinkSuccessFragment : BaseBindingFragment<DeviceInfoViewModel, FormBinding>() {

    companion object {

        fun newInstance(): LinkSuccessFragment {
            return LinkSuccessFragment()
        }
    }

    // Shared with the hosting activity
    val viewModel: DeviceInfoViewModel by activityViewModels()

    /**
     * True while no installer picker is showing; it is cleared when one opens and set again on
     * dismiss, so rapid taps open just one dialog.
     */
    private var installerDialogReady: Boolean = true


    override fun getLayoutId(): Int {
        return R.layout.link_success_fragment
    }

    override fun initData() {
        super.initData()

        binding.subtitleView
            .setOnClickListener {
                onShowInstallersClick(it)
            }

        binding.hintView
            .setOnClickListener {
                onShowInvertersClick(it)
            }

    }

    override fun setupViews() {
        // Binds the shared view model into the layout, and viewLifecycleOwner ties the layout's
        // observable bindings to the lifetime of the fragment's view.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
    }


    private fun onShowInstallersClick(view: View) {

        val simpleInfo = viewModel.simpleInfo

        // Requires simpleInfo and its installers to be loaded; if either is null, the tap is
        // ignored.
        showInstallerPicker(simpleInfo?.installers ?: return)

    }


    private fun onShowInvertersClick(view: View) {

        val simpleInfo = viewModel.simpleInfo

        // The list may be null here; showInverterPicker ignores the tap when simpleInfo or its
        // inverters are not loaded.
        showInverterPicker(simpleInfo?.inverters)

    }

    private fun showInstallerPicker(installers: List<Installer>) {

        if (!installerDialogReady) {
            return
        }

        installerDialogReady = false

        InstallerPickerDialog(requireContext()).apply {
            this.setTitle(this.context.getString(R.string.pls_choice_installer))
            this.setHint(this.context.getString(R.string.search))
            this.setDatas(installers)
            // The dialog hands back untyped items, so this cast relies on it only returning
            // entries from the Installer list given to setDatas.
            this.setListener { position, data ->
                onInstallerSelected(position, data as Installer)
            }

            // Runs on every dismissal, whether an item was picked or the dialog was cancelled, and
            // re-arms the flag.
            this.setOnDismissListener {
                onInstallerDialogDismissed(it)
            }

        }.show()

    }

    private fun onInstallerSelected(position: Int, data: Installer) {

        viewModel.setSelectedInstaller(data)
    }

    private fun onInstallerDialogDismissed(it: DialogInterface?) {

        installerDialogReady = true
    }


    private fun showInverterPicker(inverters: List<Inverter>?) {

        if (inverters == null) {
            return
        }

        // Repeat taps are blocked by disabling the hint view itself until the dismiss listener
        // turns it back on.
        binding.hintView.isClickable = false

        InverterPickerDialog(requireContext()).apply {
            this.setTitle(this.context.getString(R.string.pls_choice_inverter))
            this.setHint(this.context.getString(R.string.search_device_sn))
            this.setDatas(inverters)
            this.setListener { position, data ->

                onInverterSelected(position, data as Inverter)
            }


            this.setOnDismissListener {

                onInverterDialogDismissed(it)

            }

        }.show()
    }

    private fun onInverterSelected(position: Int, data: Inverter) {

        // The list position is ignored; only the chosen inverter is stored.
        viewModel.setSelectedInverter(data)
    }

    private fun onInverterDialogDismissed(it: DialogInterface?) {

        binding.hintView.isClickable = true
    }

}
