/*
 * Connects to a Bluetooth LE device by MAC address, sends the stored payloads and a fixed command
 * to the device's GATT characteristics, then polls a status characteristic until the device
 * replies. connect() stores the three payloads and queues a connection with retries. On success
 * onDeviceConnected tells the listener, queues the writes and starts a timer. Each timer tick
 * queues a read whose reply goes to onNotificationReceived, which calls listener.startOnlineTest()
 * and stops the timer once the reply matches. The inner BleGattManager finds the five
 * characteristics during service discovery, clears them when services are invalidated, and wraps
 * each read and write in a queued request.
 */
package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.text.TextUtils
import app.config.BleUuids
import com.mellalia.purihome.utils.ByteUtils
import com.mellalia.purihome.utils.RegionManager
import connection.BleConnectionCallback
import connection.LinkListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.SuccessCallback
import no.nordicsemi.android.ble.callback.WriteProgressCallback
import no.nordicsemi.android.ble.data.Data
import app.log.Logger2
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class BleConnector(mac: String, context: Context, private val listener: LinkListener) :
    BleConnectionCallback {
    private val bleGattManager = BleGattManager(context)
    private var device: BluetoothDevice? = null
    /**
     * One callback object serves every connect() call; it runs only after the connection and the
     * service check succeed, and receives the connected device.
     */
    private val connectionCallback = SuccessCallback {
        onDeviceConnected(it)
    }
    /**
     * The payload fields are set by connect() and read only when the connection completes, so a
     * later connect() call replaces them before they are sent.
     */
    private var firstPayload: String? = null
    /**
     * Holds the running polling interval; it is null whenever no polling is active.
     */
    private var timerSubscription: Disposable? = null
    private var secondPayload: String? = null
    private var textPayload: String? = null

    init {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // The device is looked up only if the adapter is enabled at construction. Otherwise device
        // stays null and connect() does nothing, even if Bluetooth is turned on later.
        if (manager.adapter?.isEnabled == true) {
            this.device = manager.adapter?.getRemoteDevice(mac)
        }
    }

    private fun onDeviceConnected(device: BluetoothDevice) {
        listener.startTransmission()
        // The first payload is skipped when it is null or empty.
        if (!TextUtils.isEmpty(this.firstPayload)) {
            val payload = this.firstPayload
            payload?.let {
                this.bleGattManager.sendFirstPacket(BlePackets.packetData(it))
            }
        }
        // The second payload is skipped only when it is null, so an empty string is still packed
        // and sent.
        val second = this.secondPayload
        second?.let {
            this.bleGattManager.sendSecondPacket(BlePackets.packetData(it))
        }
        if (!TextUtils.isEmpty(this.textPayload)) {
            this.textPayload?.let {
                // When the current region's server URL equals this fixed value, a NUL character
                // and two letters are appended before UTF-8 encoding. For example, "abc" becomes 3
                // + 1 + 2 = 6 bytes.
                val text = if ("https://api.de.vendor.example:8445/APIServerV2/v3/" == RegionManager.getServerRegion().serverUrl) {
                    it + "\u0000de"
                } else {
                    it
                }
                // The text goes out as one write request, unlike the two packets, which are split.
                this.bleGattManager.sendText(text.toByteArray(Charset.forName("UTF-8")))
            }

        }
        // The fixed four-byte command is queued after the payload writes, and the manager's
        // request queue runs requests in that order.
        this.bleGattManager.sendCommand(byteArrayOf((-6).toByte(), (-50).toByte(), (-86).toByte(), 0))
        // Polling starts only after every write for this connection has been queued.
        startTimer()
    }

    // Polls the notify characteristic until the device answers with 0x01.
    private fun startTimer() {
        // Any earlier interval is stopped first, so a repeated connection never leaves two pollers
        // running.
        stopTimer()
        // The first tick comes after 250 ms and later ticks every 500 ms, on RxJava's computation
        // scheduler. Stream errors are only logged.
        this.timerSubscription =
            Observable.interval(250, 500, TimeUnit.MILLISECONDS).subscribe(Consumer<Long> { tick ->
                this.pollNotifications(tick)
            }, Consumer<Throwable> { error -> logError(error) })
    }

    private fun pollNotifications(tick: Long) {
        // Each tick queues a new read of the notify characteristic, and its reply is routed to
        // onNotificationReceived. If that characteristic was not found, nothing is queued.
        this.bleGattManager.setNotificationCallback(DataReceivedCallback { device, data ->
            onNotificationReceived(device, data)
        })
    }

    private fun onNotificationReceived(bluetoothDevice: BluetoothDevice, data: Data) {
        val value = data.value
        // A reply needs at least two bytes and a first byte of 1. For example, [1, 0] matches,
        // while [1] or [0, 5] does not and polling continues.
        if (value != null && value.size > 1 && value[0] == 1.toByte()) {
            this.listener.startOnlineTest()
            stopTimer()
        }
    }

    private fun logError(error: Throwable) {
        Logger2.e(error)
    }

    private fun stopTimer() {
        // Disposing and then clearing the field makes this method safe to call again from
        // startTimer and disconnect.
        this.timerSubscription?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            this.timerSubscription = null
        }
    }

    override fun connect(firstPayload: String?, secondPayload: String?, textPayload: String?) {
        this.firstPayload = firstPayload
        this.secondPayload = secondPayload
        this.textPayload = textPayload
        this.device?.let {
            // The connection is retried up to 30 times, 500 ms apart; connectionCallback runs once
            // the connection succeeds.
            this.bleGattManager.connect(it).retry(30, 500).done(this.connectionCallback).enqueue()
        }
    }

    override fun disconnect() {
        // The timer stops before the disconnect request, so no further reads are queued against a
        // closing link.
        stopTimer()
        this.bleGattManager.disconnect().enqueue()
    }

    /**
     * Caches the five characteristics found during discovery. Each send or read method does
     * nothing while its characteristic is null.
     */
    private inner class BleGattManager internal constructor(context: Context) :
        BleManager(context) {
        private val dataSentCallback = DataSentCallback { device, data ->
            logDataSent(
                device, data
            )
        }

        private val writeProgressCallback = WriteProgressCallback { device, data, index ->
            logWriteProgress(
                device, data, index
            )
        }
        private var firstWriteCharacteristic: BluetoothGattCharacteristic? = null
        private val dataReceivedCallback = DataReceivedCallback { device, data ->
            logDataReceived(
                device, data
            )
        }
        private var secondWriteCharacteristic: BluetoothGattCharacteristic? = null
        private var commandCharacteristic: BluetoothGattCharacteristic? = null
        private var textWriteCharacteristic: BluetoothGattCharacteristic? = null
        private var notifyCharacteristic: BluetoothGattCharacteristic? = null

        private fun logWriteProgress(
            bluetoothDevice: BluetoothDevice,
            data: ByteArray?,
            index: Int,
        ) {
            Logger2.log("WriteProgressCallback index: $index, data: ${ByteUtils.toHexString(data)}")
        }

        private fun logDataReceived(bluetoothDevice: BluetoothDevice, data: Data) {
            Logger2.log("DataReceivedCallback  data: ${ByteUtils.toHexString(data.value)}")
        }

        private fun logDataSent(bluetoothDevice: BluetoothDevice, data: Data) {
            Logger2.log("DataSentCallback data: ${ByteUtils.toHexString(data.value)}")
        }


        /**
         * Write type 1 is WRITE_TYPE_NO_RESPONSE. split() breaks data longer than one MTU-sized
         * write into several chunks.
         */
        fun sendFirstPacket(data: ByteArray) {
            this.firstWriteCharacteristic?.let {
                writeCharacteristic(
                    it,
                    data,
                    1
                ).split().enqueue()
            }
        }

        fun sendSecondPacket(data: ByteArray) {
            this.secondWriteCharacteristic?.let {
                writeCharacteristic(
                    it,
                    data,
                    1
                ).split().enqueue()
            }
        }

        /**
         * The command uses a single write with no response and no splitting.
         */
        fun sendCommand(data: ByteArray) {
            this.commandCharacteristic?.let {
                writeCharacteristic(
                    it,
                    data,
                    1
                ).enqueue()
            }
        }

        // Keeps the first match of each characteristic across all services.
        override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
            for (bluetoothGattService in gatt.services) {
                if (this.firstWriteCharacteristic == null) {
                    this.firstWriteCharacteristic =
                        bluetoothGattService.getCharacteristic(BleUuids.characteristic1Uuid)
                }
                if (this.secondWriteCharacteristic == null) {
                    this.secondWriteCharacteristic =
                        bluetoothGattService.getCharacteristic(BleUuids.characteristic2Uuid)
                }
                if (this.textWriteCharacteristic == null) {
                    this.textWriteCharacteristic =
                        bluetoothGattService.getCharacteristic(BleUuids.characteristic3Uuid)
                }
                if (this.commandCharacteristic == null) {
                    this.commandCharacteristic =
                        bluetoothGattService.getCharacteristic(BleUuids.characteristic4Uuid)
                }
                if (this.notifyCharacteristic == null) {
                    this.notifyCharacteristic =
                        bluetoothGattService.getCharacteristic(BleUuids.characteristic5Uuid)
                }
            }
            // All five characteristics must be present. If any is missing, the library treats the
            // device as unsupported, the connection does not complete and connectionCallback never
            // runs.
            return this.firstWriteCharacteristic != null && this.secondWriteCharacteristic != null && this.textWriteCharacteristic != null && this.commandCharacteristic != null && this.notifyCharacteristic != null
        }

        override fun log(priority: Int, message: String) {
            Logger2.log("priority: $priority, message: $message")
        }

        /**
         * Clearing these lets the next discovery resolve them again; otherwise the null checks in
         * isRequiredServiceSupported would keep the old objects.
         */
        override fun onServicesInvalidated() {
            this.firstWriteCharacteristic = null
            this.secondWriteCharacteristic = null
            this.textWriteCharacteristic = null
            this.commandCharacteristic = null
            this.notifyCharacteristic = null
        }

        fun setNotificationCallback(dataReceivedCallback: DataReceivedCallback) {
            this.notifyCharacteristic?.let {
                // This queues a single read with the given callback, not a notification
                // subscription, so the caller must call it repeatedly to keep receiving values.
                readCharacteristic(
                    it
                ).with(dataReceivedCallback).enqueue()
            }

        }

        /**
         * The text goes out unsplit, with write type 1.
         */
        fun sendText(data: ByteArray) {
            this.textWriteCharacteristic?.let {
                writeCharacteristic(
                    it,
                    data,
                    1
                ).enqueue()
            }
        }
    }
}
