package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.base3.BaseViewModel
import app.scan.ProductScanner
import com.mellalia.purihome.model.ConnectType
import com.mellalia.purihome.model.net.ScanDevice
import com.mellalia.purihome.utils.BluetoothUtils

/**
 * Finds devices nearby with a BLE scanner, a Wi-Fi scanner or both, and keeps what they found in
 * [devices]. A screen that sets no BLE (Wi-Fi) scanner has a null [bluetoothState]
 * ([networkState]), so it neither listens to nor asks for that radio.
 */
open class BaseScanViewModel(application: Application) : BaseViewModel(application) {

    val devices = ObservableArrayList<ScanDevice>()

    var bluetoothState: ObservableBoolean? = null
        private set

    var networkState: ObservableBoolean? = null
        private set

    var bleScanner: ProductScanner? = null
        set(value) {
            field?.stop()
            field = value
            bluetoothState = value?.let { ObservableBoolean(BluetoothUtils.isBluetoothEnabled()) }
        }

    var wifiScanner: ProductScanner? = null
        set(value) {
            field?.stop()
            field = value
            networkState = value?.let { ObservableBoolean(false) }
        }

    open fun start() {
        startBleScan()
        startWifiScan()
    }

    fun startBleScan() {
        val scanner = bleScanner ?: return
        bluetoothState?.set(true)
        scanner.start()
    }

    fun startWifiScan() {
        val scanner = wifiScanner ?: return
        networkState?.set(true)
        scanner.start()
    }

    fun stopScanning() {
        bleScanner?.stop()
        wifiScanner?.stop()
    }

    /** Bluetooth went off: the BLE scan ends and the devices it found are dropped. */
    fun onBluetoothOff() {
        bluetoothState?.set(false)
        bleScanner?.stop()
        devices.removeAll { it.connectType == ConnectType.ESP_BLE }
    }

    /** Wi-Fi went off: the Wi-Fi scan ends and the access points it found are dropped. */
    fun onWifiDisconnected() {
        networkState?.set(false)
        wifiScanner?.stop()
        devices.removeAll { it.connectType != ConnectType.ESP_BLE }
    }

    /** One BLE device: added unless a device with the same address is listed already. */
    open fun onBleScanResult(result: ScanDevice) {
        if (devices.none { it.ssidMac == result.ssidMac }) {
            devices.add(result)
        }
    }

    /** A batch of BLE results replaces the BLE devices listed before. */
    fun onBatchScanResults(results: List<ScanDevice>) {
        devices.removeAll { it.connectType == ConnectType.ESP_BLE }
        devices.addAll(results)
    }

    /** Each Wi-Fi scan replaces the access points listed before. */
    open fun onWifiScanResult(results: List<ScanDevice>) {
        devices.removeAll { it.connectType != ConnectType.ESP_BLE }
        devices.addAll(results)
    }

    override fun onCleared() {
        stopScanning()
        super.onCleared()
    }
}
