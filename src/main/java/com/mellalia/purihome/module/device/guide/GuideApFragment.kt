/*
 * Shows the access-point instructions and sends the user to the system Wi-Fi settings. When the
 * user comes back, it compares the current value from WifiUtils.getSsidMac with the one held in
 * the shared view model. It asks the view model to open the link page only when the two match.
 * Because the view model belongs to the activity, values loaded from the activity's intent are
 * visible here.
 */
package com.mellalia.purihome.module.device.guide

import android.content.Intent
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.BaseConnectApBinding
import app.devicelink.WifiLinkViewModel
import app.location.WifiUtils
import com.mellalia.purihome.R

class GuideApFragment : BaseBindingFragment<WifiLinkViewModel, BaseConnectApBinding>() {
    val viewModel: WifiLinkViewModel by activityViewModels()

    companion object {
        fun newInstance() =
            GuideApFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.guide_ap_fragment
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun initData() {
        super.initData()
        binding.confirmButton.setOnClickListener { openWifiSettings() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 256 is the request code that openWifiSettings uses, so results with any other request
        // code are ignored.
        if (requestCode == 256) {
            val currentSsidMac = WifiUtils.getSsidMac(requireContext())
            val requiredSsidMac = viewModel.ssidMacLiveData.value
            // If the view model holds no required value yet, nothing happens, even when the phone
            // is connected to the right network.
            if (requiredSsidMac != null) {
                // Equality uses equals, so on a mismatch the user stays on this page and can press
                // the button again.
                if (currentSsidMac == requiredSsidMac) {
                    viewModel.openLinkPage()
                }
            }
        }
    }

    private fun openWifiSettings() {
        val intent = Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
        startActivityForResult(intent, 256)
    }
}
