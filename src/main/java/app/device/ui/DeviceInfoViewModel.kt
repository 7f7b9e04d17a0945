/*
 * Backs a device naming screen. setActiveState stores the product and device ids, seeds the name
 * and icon, and fetches the device's simple info, which sets the installer and inverter
 * availability flags and preselects the default installer. Inverter and installer choices live in
 * LiveData. submit checks the name, posts a rename request with any chosen inverter serial and
 * installer id, then navigates home and posts an event with the renamed device.
 */
package app.device.ui

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.mellalia.common.arch.NavCard
import com.mellalia.purihome.R
import com.mellalia.purihome.model.net.ActiveState
import com.mellalia.purihome.model.net.Installer
import com.mellalia.purihome.model.net.Inverter
import com.mellalia.purihome.model.net.SimpleInfo
import com.mellalia.purihome.network.ApiException
import io.reactivex.functions.Consumer
import app.api.ApiClient
import app.api.toJsonRequestBody
import org.json.JSONObject
import app.base3.BaseViewModel
import app.rx.SchedulerTransformers

class DeviceInfoViewModel(application: Application) : BaseViewModel(application) {
    private var activeState: ActiveState? = null
    /**
     * Starts false and is set true only when the info load or a submit finishes, so submit does
     * nothing before the first load completes or while a request is in flight.
     */
    private var submittable = false
    val deviceName = MutableLiveData<String?>()
    var simpleInfo: SimpleInfo? = null
        private set
    private val installerSelection = MutableLiveData<Installer?>()
    val installerSelectionData: LiveData<Installer?> = installerSelection
    private val inverterSelection = MutableLiveData<Inverter?>()
    val inverterSelectionData: LiveData<Inverter?> = inverterSelection
    private val installersAvailable = MutableLiveData(false)
    val installersAvailableData: LiveData<Boolean> = installersAvailable
    private val invertersAvailable = MutableLiveData(false)
    val invertersAvailableData: LiveData<Boolean> = invertersAvailable
    var iconUrl: String? = null
        private set

    fun submit() {
        if (!submittable) return
        if (TextUtils.isEmpty(deviceName.value)) {
            notifier.value = getString2(R.string.pls_input_device_name)
            return
        }
        submitDevice()
    }

    private fun submitDevice() {
        // Cleared first so repeated taps are ignored until doFinally sets it back, after either
        // success or failure.
        submittable = false
        val productId = activeState?.productId
        val deviceId = activeState?.deviceId
        if (productId == null || deviceId == null) return
        val body = JSONObject().apply {
            put("product_id", productId)
            put("device_id", deviceId)
            put("deviceName", deviceName.value)
            val inverter = inverterSelectionData.value
            // Optional keys are added only when a selection exists.
            if (inverter != null) put("supDeviceId", inverter.sn)
            val installer = installerSelectionData.value
            if (installer != null) put("installerId", installer.id)
        }
        val disposable = ApiClient.deviceApi().renameDeviceBind(body.toString().toJsonRequestBody())
            .compose(SchedulerTransformers.singleTransformer())
            .doFinally(::onSubmitFinished)
            .subscribe(::navigateHome, Consumer(::handleSubmitError))
        disposable.addTo()
    }

    private fun handleSubmitError(throwable: Throwable) {
        // Only error code 802 produces a message; all other failures are dropped without feedback.
        if (throwable is ApiException && throwable.code == 802) {
            notifier.value = getString2(R.string.device_name_too_long)
        }
    }

    private fun navigateHome(any: Any) {
        val navRouter = router
        val path = ARouter.getInstance().build("/main/home").apply {
            withTransition(R.anim.enter_left_to_right, R.anim.exit_left_to_right)
        }
        navRouter.navigate(NavCard(path, -1))
        val device = simpleInfo
        if (device != null) {
            // The local copy is renamed so that the device posted with event 202 carries the new
            // name.
            device.deviceName = deviceName.value
        }
        postEventWithData(202, simpleInfo?.toDevice())
    }

    private fun onSubmitFinished() {
        submittable = true
    }

    private fun loadDeviceInfo() {
        val productId = activeState?.productId
        val deviceId = activeState?.deviceId
        if (productId == null || deviceId == null) return
        val disp = ApiClient.deviceApi().getSimpleInfo(productId, deviceId)
            .compose(SchedulerTransformers.singleTransformer())
            .doFinally(::onLoadFinished)
            .subscribe(::onDeviceInfoLoaded, Consumer(::ignoreError))
        disp.addTo()
    }

    // Load failures are ignored.
    private fun ignoreError(throwable: Throwable) {
    }

    private fun onLoadFinished() {
        submittable = true
    }

    private fun onDeviceInfoLoaded(simpleInfo: SimpleInfo) {
        simpleInfo.state = "1"
        this.simpleInfo = simpleInfo
        installersAvailable.value = !simpleInfo.installers.isNullOrEmpty()
        invertersAvailable.value = !simpleInfo.inverters.isNullOrEmpty()
        // This runs after simpleInfo is assigned because the lookup reads the installer list from
        // that field.
        selectDefaultInstaller(simpleInfo.defaultInstaller)
    }

    fun setActiveState(activeState: ActiveState?) {
        this.activeState = activeState
        deviceName.value = activeState?.deviceName
        iconUrl = activeState?.iconUrl
        loadDeviceInfo()
    }

    fun setSelectedInstaller(installer: Installer?) {
        installerSelection.value = installer
    }

    fun setSelectedInverter(inverter: Inverter?) {
        inverterSelection.value = inverter
        // An inverter carries its own installer id, so picking one replaces the installer choice,
        // and clearing the inverter also clears the installer.
        selectDefaultInstaller(inverter?.installerId)
    }

    /**
     * For example, id "7" with installers "3" and "7" selects the second. A null id, a null list
     * or an id not in the list clears the selection; missing info leaves it unchanged.
     */
    private fun selectDefaultInstaller(installerId: String?) {
        if (installerId == null) {
            setSelectedInstaller(null)
            return
        }
        val info = simpleInfo ?: return
        val selected = info.installers?.firstOrNull { it.id == installerId }
        setSelectedInstaller(selected)
    }
}
