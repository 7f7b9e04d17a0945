/*
 * A dialog offering device actions: a new-station entry, device networking, connecting, and
 * cancel. Callers store the listeners and the checked flag through the setters. setListeners reads
 * those stored values when it runs, so values set after that point are not applied to the views.
 */
package ui.dialog

import android.content.Context
import android.view.View
import app.binding.DialogAddDeviceBinding
import app.ui.dialog.BaseDialog
import com.mellalia.common.R

class DeviceActionDialog(ctx: Context) : BaseDialog(ctx, R.style.DH_Bottom_Animation) {

    private var newPowerStationListener: View.OnClickListener? = null
    private var deviceConnectListener: View.OnClickListener? = null
    private var deviceNetworkListener: View.OnClickListener? = null
    private var checked: Boolean = false
    private lateinit var binding: DialogAddDeviceBinding

    override fun setListeners() {
        // When checked is false, the new-station entry and its divider line are hidden instead of
        // wired.
        if (this.checked) {
            this.binding.tvNewStation.setOnClickListener(newPowerStationListener)
        } else {
            this.binding.tvNewStation.visibility = View.GONE
            this.binding.newStationLine.visibility = View.GONE
        }
        this.binding.tvDeviceNetwork.setOnClickListener(deviceNetworkListener)
        this.binding.tvConnect.setOnClickListener(deviceConnectListener)
        this.binding.tvCancel.setOnClickListener { dismiss() }
    }

    override fun initView() {
        // Inflated against the content frame so that the root receives layout params, which are
        // then passed to setContentView together with the root.
        this.binding =
            DialogAddDeviceBinding.inflate(layoutInflater,
                this.findViewById(android.R.id.content),
                false)
        with(this.binding.root) {
            setContentView(this, this.layoutParams)
        }
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    fun setDeviceConnectListener(listener: View.OnClickListener) {
        this.deviceConnectListener = listener
    }

    fun setDeviceNetworkListener(listener: View.OnClickListener) {
        this.deviceNetworkListener = listener
    }

    fun setNewPowerStationListener(listener: View.OnClickListener) {
        this.newPowerStationListener = listener
    }
}
