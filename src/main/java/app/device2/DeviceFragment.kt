/*
 * Hosts a device list screen that takes its sections, navigation targets and toast messages from
 * the view model and passes them to a list adapter, to the router and to toasts. On start it
 * re-runs a location check left pending after a visit to system settings, then starts the view
 * model, then starts Bluetooth and Wi-Fi scans only when location services and the needed runtime
 * permissions are already present. onStop stops the scanning. Location permission is asked through
 * a rationale dialog; a denial or dismissal stores false under "home_location_request", and
 * initData passes that stored value on as the request argument. Event bus tags 601 and 202 either
 * refresh weather visibility and location or select a device.
 */
package app.device2

import decoration.RecyclerDecorations
import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.SectionAdapter2
import app.base3.BaseBindingFragment
import com.mellalia.common.arch.NavCard
import com.mellalia.common.bean.EventMessage
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.Device
import com.mellalia.purihome.module.home.HomeActivity
import com.mellalia.purihome.utils.isLocationEnabled
import com.mellalia.purihome.utils.showPermissionDialog
import com.gyf.immersionbar.ImmersionBar
import app.config.AppBuildConfig
import app.config.Permissions
import app.binding.ListPageBinding2
import ui.dialog.DeviceActionDialog
import app.extensions.applySlideTransition as applyDefaultTransition
import app.extensions.dpToPxRounded
import app.location.AppInitializer
import app.location.LocationSettingsOpener
import app.immersion.statusBarHeight
import com.tbruyelle.rxpermissions2.RxPermissions
import org.json.JSONObject
import app.ui.dialog.BottomMessageDialog

class DeviceFragment : BaseBindingFragment<HomeViewModel, ListPageBinding2>() {
    val viewModel: HomeViewModel by viewModels()
    /**
     * Set when the user taps the settings button in the GPS dialog; onStart consumes it once, so
     * the permission check runs again after returning from system settings.
     */
    private var pendingLocationCheck = false

    private val clickListener = View.OnClickListener { showConnectDialog(it) }

    private fun showConnectDialog(view: View) {
        val ctx = requireContext()
        val dialog = DeviceActionDialog(ctx)
        // The dialog is checked only when the user is an admin and addStationVisible holds; an
        // admin with the station entry hidden gets it unchecked.
        dialog.setChecked(viewModel.isAdmin() && viewModel.addStationVisible.get())
        // Each action dismisses the dialog first and then asks the view model to navigate.
        dialog.setDeviceNetworkListener {
            dialog.dismiss()
            viewModel.openAddDevice()
        }
        dialog.setNewPowerStationListener {
            dialog.dismiss()
            viewModel.openPowerStationPage()
        }
        dialog.setDeviceConnectListener {
            dialog.dismiss()
            viewModel.openDirectScan()
        }
        dialog.show()
    }

    override fun setupViews() { mBinding.setModel(viewModel) }

    override fun initPresenter() { viewModel.resetAndReload() }

    override fun getLayoutId(): Int = R.layout.device_fragment

    override fun initData() {
        super.initData()
        mBinding.titleView.setOnClickListener { requestLocation(it) }

        mBinding.contentFrame.setOnClickListener(clickListener)
        mBinding.actionFirst.textView.setText(R.string.equipment_distribution_network)
        mBinding.actionSecond.textView.setText(R.string.device_direct_connection)
        mBinding.actionThird.textView.setText(R.string.new_power_station)
        // Swipe-to-refresh may start only at the top of the list, because canScrollVertically(-1)
        // stays true while rows remain above and blocks the pull.
        mBinding.swipeLayout.setOnChildScrollUpCallback { _, _ ->
            mBinding.itemRecycler.canScrollVertically(-1)
        }

        // A null card from the router finishes the host activity rather than navigating; see
        // handleNavCard.
        viewModel.router.observe(this) { handleNavCard(it) }

        viewModel.notifier.observe(this) { showMessage(it) }

        // Defaults to true when nothing is stored, and reads false after an earlier denial or
        // dismissal.
        checkLocationPermission(AppInitializer.getBoolean("home_location_request", true))
    }

    override fun initListeners() {
        super.initListeners()
        // Pushes the header below the status bar: with a 24px status bar and a density of 3, the
        // margin is 24 + 30 = 54px.
        mBinding.headerContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = statusBarHeight + requireContext().dpToPxRounded(10f)
        }

        mBinding.cardFirst.visibility = View.GONE
        mBinding.cardSecond.visibility = View.GONE
        mBinding.cardThird.visibility = View.GONE

        // The decoration is transparent (color 0). Each row's gap is the view model's bottom
        // margin for that position, and the gap is also drawn after the last row.
        mBinding.itemRecycler.addItemDecoration(
            RecyclerDecorations.Builder(context)
                .color(0)
                .sizeProvider { position, parent -> getItemSpan(position, parent) }
                .showLastDivider()
                .build())

        // The adapter shows viewModel.sections, and its click, long-click and control callbacks
        // report positions or devices back to the view model.
        val adapter = SectionAdapter2(viewModel.sections)
        adapter.setOnItemClickListener { view, holder, position ->
            onItemClicked(view, holder, position)
        }
        adapter.setOnItemLongClickListener { view, holder, position ->
            onItemLongClicked(view, holder, position)
        }
        adapter.setOnControlListener { device, params -> onDeviceSelected(device, params) }
        mBinding.itemRecycler.adapter = adapter

        updateWeatherVisibility()
    }

    override fun isEventBusEnabled() = true

    override fun onEventBusListener(message: EventMessage<*>) {
        // Tags other than 601 and 202 are ignored. A 202 message whose data is not a Device is
        // dropped as well.
        when (message.tag) {
            601 -> {
                updateWeatherVisibility()
                viewModel.requestLocation()
            }
            202 -> {
                if (message.data is Device) {
                    viewModel.onDeviceSelected(message.data as Device)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupImmersionBar()
    }

    override fun onStart() {
        super.onStart()
        if (pendingLocationCheck) {
            // Cleared before the check runs, so one settings visit triggers only one re-check.
            pendingLocationCheck = false
            checkLocationPermission(true)
        }
        // The view model is started before either scan is attempted.
        viewModel.start()
        requestScanPermissions()
        requestLocationScan()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the scans started in onStart, so scanning stops while the fragment is not
        // visible.
        viewModel.stopScanning()
    }

    private fun setupImmersionBar() {
        // Called from onResume, so the status bar styling is applied again each time the page
        // returns to the foreground.
        ImmersionBar.with(this, false).apply {
            titleBar(mBinding.iconView)
            statusBarDarkFont(false)
        }.init()
    }

    private fun getItemSpan(position: Int, recyclerView: RecyclerView): Int {
        // Only the position is used to size the gap; the RecyclerView argument is ignored.
        return viewModel.getItemBottomMargin(position)
    }

    private fun onItemClicked(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        viewModel.onDeviceClick(position)
    }

    private fun onItemLongClicked(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
        viewModel.openEditDevice(position)
        // Returns true to report the long click as handled.
        return true
    }

    private fun onDeviceSelected(
        device: Device,
        params: JSONObject,
    ) {
        viewModel.sendCommand(device, params)
    }

    private fun updateWeatherVisibility() {
        if (AppBuildConfig.isDevMode()) {
            mBinding.subtitleView.visibility = View.VISIBLE
            mBinding.titleView.visibility = View.VISIBLE
        } else {
            mBinding.subtitleView.visibility = View.GONE
            mBinding.titleView.visibility = View.GONE
        }
    }

    private fun isHomeIndex(): Boolean = HomeActivity.getSelectedTab() == 0

    // Shows the permission rationale; confirming it requests the location permissions.
    private fun checkLocationPermission(request: Boolean) {
        // A GPS prompt is allowed only when the caller asks for it and tab 0 is the selected home
        // tab.
        val requestLocation = request && isHomeIndex()
        val scene = if (AppBuildConfig.isDevMode()) {
            getString(R.string.dis_device_show_env)
        } else {
            getString(R.string.discovering_nearby_devices)
        }

        // The same callback is handed to showPermissionDialog and reused after RxPermissions
        // reports a grant.
        val requestScanCallback: () -> Unit = { onPermissionGranted(requestLocation) }
        context?.let {
            it.showPermissionDialog(
                getString(
                    R.string.permission_explain_fmt,
                    getString(R.string.permission_location), scene),
                Permissions.INSTANCE.locationPermissions,
                requestLocation,
                requestScanCallback,
                DialogInterface.OnClickListener { _, _ ->
                    requestLocationPermissions(requestScanCallback)
                },
                DialogInterface.OnClickListener { _, _ ->
                    onPermissionRationaleDismissed()
                })
        }
    }

    private fun onPermissionGranted(requestLocation: Boolean) {
        // Guards against the callback arriving after detach. With location on, it requests a
        // location. With location off, it shows the GPS dialog only when requestLocation is true,
        // and otherwise does nothing.
        if (isAdded) {
            if (isLocationEnabled(context)) {
                viewModel.requestLocation()
            } else if (requestLocation) {
                showGpsDialog()
            }
        }
    }

    private fun requestLocationPermissions(requestScanCallback: () -> Unit) {
        if (!isAdded) {
            return
        }
        // Emits true only if every requested location permission is granted. The error consumer is
        // empty, so an error triggers neither the toast nor the stored flag.
        RxPermissions(this)
            .request(*Permissions.INSTANCE.locationPermissions)
            .subscribe({ granted ->
                if (granted) {
                    requestScanCallback.invoke()
                } else {
                    showToastRes(R.string.location_permission_deny)
                    // Stores false so that the next initData check passes false for the request
                    // argument.
                    AppInitializer.putBoolean("home_location_request", false)
                }
            }, { })
    }

    private fun onPermissionRationaleDismissed() {
        // Dismissing the rationale has the same lasting effect as denying the permission.
        AppInitializer.putBoolean("home_location_request", false)
    }

    private fun showGpsDialog() {
        context?.let {
            val messageDialog = BottomMessageDialog(
                it,
                com.mellalia.common.R.style.DH_Bottom_Animation,
                Gravity.BOTTOM)
            messageDialog.setTitleText(getString(R.string.gps_not_open))
            messageDialog.setMessage(getString(R.string.need_gps_msg))
            messageDialog.setPositiveButton(getString(R.string.to_set)) { _, _ ->
                pendingLocationCheck = true
                LocationSettingsOpener.openSettings(messageDialog.context)
            }
            messageDialog.show()
        }
    }

    // Scans only when location is on and location and Bluetooth permissions are granted.
    private fun requestScanPermissions() {
        // Requires location services plus coarse and fine location. From Android 12 (API S) it
        // also requires BLUETOOTH_SCAN and BLUETOOTH_CONNECT. If anything is missing it returns
        // without prompting, so the scan waits for a later onStart.
        if (!isLocationEnabled(context) ||
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        requireContext(), Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED))) {
            return
        }
        viewModel.startBleScan()
    }

    private fun requestLocationScan() {
        // The Wi-Fi scan needs only location services and both location permissions; no Bluetooth
        // permission is checked.
        if (!isLocationEnabled(context) ||
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            return
        }
        viewModel.startWifiScan()
    }

    private fun handleNavCard(card: NavCard?) {
        if (card != null) {
            val (postcard, requestCode) = card
            // Both animations at -1 means none was set, so the default slide transition is
            // applied; otherwise the postcard's own animations are kept.
            if (postcard.enterAnim == -1 &&
                postcard.exitAnim == -1) {
                postcard.applyDefaultTransition()
                    .navigation(activity, requestCode)
            } else {
                postcard.navigation(activity, requestCode)
            }
        } else {
            // A null card finishes the host activity, if one is attached.
            activity?.finish()
        }
    }

    private fun showMessage(message: String) {
        showToast(message)
    }

    private fun requestLocation(view: View) {
        // A title tap always passes true and ignores the stored "home_location_request" flag.
        checkLocationPermission(true)
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): DeviceFragment {
            return DeviceFragment()
        }
    }
}
