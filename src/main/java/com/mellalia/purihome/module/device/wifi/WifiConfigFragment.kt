/*
 * Lets the user enter the Wi-Fi name and password for device setup, reading and writing the
 * WifiConnectViewModel shared with the host activity. Outside direct-link mode, initData creates a
 * network receiver and hooks up the arrow. The receiver and onResume both call autoFillWifi, which
 * copies the phone's current SSID and any saved password for it into the inputs. The arrow opens a
 * drop-down of wifiList entries, built on first use, and picking an entry fills both fields.
 */
package com.mellalia.purihome.module.device.wifi

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import app.base3.BaseBindingFragment
import app.binding.WifiBaseBinding
import app.extensions.dpToPxRounded
import adapter.WifiAdapter
import app.location.KeyboardUtils
import app.location.LocationSettingsOpener
import app.location.AccountValidator
import app.location.WifiUtils
import app.wifisetup.WifiConnectViewModel
import com.mellalia.purihome.R
import com.mellalia.purihome.receiver.NetWorkReceiver

/**
 * Wi-Fi名称/密码编辑界面
 */
class WifiConfigFragment : BaseBindingFragment<WifiConnectViewModel, WifiBaseBinding>() {

    /**
     * Built the first time the list opens and reused after that; onDestroyView clears it so the
     * next view gets a new popup.
     */
    private var popupWindow: PopupWindow? = null
    private var netWorkReceiver: NetWorkReceiver? = null
    /**
     * Each Wi-Fi connect or disconnect re-runs the auto-fill, so the SSID field follows the
     * network the phone is on.
     */
    private val networkListener = object : NetWorkReceiver.NetworkStateListenerAdapter() {
        override fun onWifiConnectionChanged(connected: Boolean) {
            autoFillWifi()
        }
    }
    private val wifiViewModel: WifiConnectViewModel by activityViewModels()

    companion object WifiConfigFragmentFactory {
        fun newInstance(): WifiConfigFragment = WifiConfigFragment()
    }

    override fun getLayoutId(): Int = R.layout.set_wifi_fragment

    override fun setupViews() {
        mBinding.setViewModel(getViewModel())
    }

    override fun initData() {
        // In direct-link mode neither the receiver nor the arrow listener is created, so the
        // null-safe calls in onStart and onStop do nothing and the list cannot be opened.
        if (getViewModel().isDirectLink()) return
        netWorkReceiver = NetWorkReceiver(networkListener)
        mBinding.arrowView.setOnClickListener { onArrowClicked(it) }
    }

    override fun initListeners() {
        mBinding.passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    fun getViewModel(): WifiConnectViewModel = wifiViewModel

    /**
     * The arrow is flipped once here, and the popup's dismiss listener flips it back, so it stays
     * selected only while the list is open.
     */
    private fun onArrowClicked(v: View) {
        val isExpand = mBinding.arrowView.isSelected
        showWifiPopup()
        mBinding.arrowView.isSelected = isExpand.not()
    }

    /**
     * Wi-Fi列表
     */
    private fun showWifiPopup() {
        if (popupWindow == null) {
            // The width is read from the SSID container when the popup is first created, and the
            // height is fixed at 158dp. Later size changes are not applied because the popup is
            // reused.
            popupWindow = PopupWindow(
                mBinding.ssidContainer.width,
                requireContext().dpToPxRounded(158F)
            )
            LayoutInflater.from(context).inflate(R.layout.pop_wifi_list, null).apply {
                popupWindow?.contentView = this
                this.findViewById<ListView>(R.id.wifi_rv)?.apply {
                    this.adapter = WifiAdapter(getViewModel().wifiList)
                    onItemClickListener = itemClickListener
                }
            }
            popupWindow?.apply {
                setOnDismissListener(dismissListener)
                isOutsideTouchable = true
                isFocusable = true
                isTouchable = true
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        KeyboardUtils.hideKeyboard(requireActivity())
        // The drop-down is shown 100 ms after the keyboard hide is requested, posted on the anchor
        // view.
        mBinding.popupAnchor.postDelayed({
            showPopupAsDropDown()
        }, 100)
    }

    private val dismissListener = PopupWindow.OnDismissListener { toggleArrow() }
    private fun toggleArrow() {
        mBinding.arrowView.isSelected = mBinding.arrowView.isSelected.not()
    }
    private fun showPopupAsDropDown() {
        popupWindow?.showAsDropDown(mBinding.popupAnchor)
    }
    private val itemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        onWifiItemClicked(parent, view, position, id)
    }

    private fun onWifiItemClicked(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Row 0 opens the location settings, and any other row n reads wifiList[n - 1]; for
        // example, tapping row 3 fills the fields from wifiList[2]. Both paths then close the
        // popup.
        if (position == 0) {
            LocationSettingsOpener.openSettings(requireContext())
        } else {
            getViewModel().wifiList[position - 1].let {
                mBinding.ssidInput.setText(it.ssid)
                mBinding.ssidInput.setSelection(mBinding.ssidInput.text.length)
                mBinding.passwordInput.setText(it.password)
                mBinding.passwordInput.setSelection(mBinding.passwordInput.text.length)
            }
        }
        popupWindow?.dismiss()
    }

    /**
     * 当前wifi名称在wifi收藏列表中，直接填充wifi名称/密码
     */
    fun autoFillWifi() {
        if (getViewModel().isDirectLink()) return
        val ssid = WifiUtils.getSsid(requireContext())
        if (TextUtils.isEmpty(ssid)) return
        // 名称匹配该规则的Wi-Fi不自动填充
        if (AccountValidator.matches(ssid!!, "(.+_dmiot_.+(?<!_s|_S)\$)|(^WiFi-AP\\w{8}\$)")) return

        mBinding.ssidInput.setText(ssid)
        mBinding.passwordInput.requestFocus()
        // Only the first saved entry whose SSID equals the current one supplies a password. With
        // no match, the SSID is still filled and the password field keeps its text.
        getViewModel().wifiList.filter { et -> et.ssid == ssid }.let {
            if (it.isEmpty()) return
            mBinding.passwordInput.setText(it[0].password)
            mBinding.passwordInput.setSelection(mBinding.passwordInput.text.length)
        }
    }

    override fun onStart() {
        super.onStart()
        netWorkReceiver?.registerWifiConnectionReceiver(context)
    }

    override fun onStop() {
        netWorkReceiver?.unregister(context)
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        autoFillWifi()
    }

    override fun onDestroyView() {
        popupWindow?.dismiss()
        popupWindow = null
        super.onDestroyView()
    }

}
