/*
 * Shows the shared view model's devices in a horizontal list, with the header icon spinning while
 * the view exists. initListeners starts the endless rotation and attaches an adapter built on
 * viewModel.devices. onDestroyView cancels that rotation. Tapping an item hands its position to
 * openWifiSetup, and tapping the header subtitle calls openServiceWeb.
 */
package com.mellalia.purihome.module.device.nearby

import decoration.RecyclerDecorations
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.base3.BaseBindingFragment
import app.binding.ListBindingBase
import app.home.adapter.ScanDeviceAdapter2
import com.mellalia.purihome.R
import ui.devicesetup.DeviceSetupViewModel

class NearbyDeviceFragment : BaseBindingFragment<DeviceSetupViewModel, ListBindingBase>() {

    /**
     * Scoped to the host activity, so this is the same instance that NearbyDeviceActivity scans
     * with and reads its intent into.
     */
    val viewModel: DeviceSetupViewModel by activityViewModels()
    private var rotateAnimator : ObjectAnimator? = null

    companion object{
        fun newInstance():NearbyDeviceFragment{
            return NearbyDeviceFragment()
        }
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.nearby_device_fragment


    override fun onDestroyView() {
        // The animator repeats forever and holds the header icon, so it must be cancelled before
        // the view goes away or it keeps running on a dead view.
        rotateAnimator?.cancel()
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()
        binding.header.subtitleText.setOnClickListener(::onRefreshClick)
    }

    private fun onRefreshClick(view: View?) {
        viewModel.openServiceWeb()
    }

    override fun initListeners() {
        startRotation()
        binding.list.addItemDecoration(
            RecyclerDecorations.Builder(context!!)
                .setOrientation(RecyclerView.HORIZONTAL)
                .setDividerHeight(R.dimen.device_divider)
                .build())
        binding.list.setHasFixedSize(true)
        val adapter = ScanDeviceAdapter2(viewModel.devices)
        adapter.setOnItemClickListener(::onItemClick)
        binding.list.adapter = adapter
    }

    private fun startRotation() {
        // Turns the icon from 0 to 360 degrees every 2000 ms with a linear interpolator, so it
        // spins at a steady 180 degrees per second with no easing at each loop.
        rotateAnimator = ObjectAnimator.ofFloat(binding.header.icon, "rotation", 0f, 360f)
        rotateAnimator?.apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 2000L
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Only the position is used; the view and holder are ignored.
     */
    private fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        viewModel.openWifiSetup(position)
    }
}
