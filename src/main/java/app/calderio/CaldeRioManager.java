/*
 * Starts and stops a phone-side broadcast of Wi-Fi credentials to nearby devices, reporting every
 * outcome through a CaldeRioCallBack rather than by return values or thrown exceptions. start2
 * checks the parameters, then startConfig arms a timer thread that calls stop2 once the run time
 * passes, hands the data to the shared CaldeRioTransmitter, and, when the phone's IP is being
 * sent, starts an EasyServer on port 8000. stop2 does its work on a new thread, tearing down the
 * timer, transmitter and server in turn. The started flag, the timer thread and the static server
 * are the state shared by these steps, so start2 must come before stop2 for the stop to succeed.
 */
package app.calderio;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import io.fogcloud.sdk.calderio.helper.ComHelper;
import io.fogcloud.sdk.calderio.helper.CaldeRioCallBack;
import io.fogcloud.sdk.calderio.helper.CaldeRioErrCode;
import io.fogcloud.sdk.calderio.helper.CaldeRioParams;
import io.fogcloud.sdk.calderio.jetty.EasyServer;

import app.log.Logger2;

import java.net.NetworkInterface;
import java.net.SocketException;

public class CaldeRioManager {

    /**
     * Set to true only after prepareTransmit returns without throwing, and cleared by stop2; while
     * it is true, any further start is refused with BUSY.
     */
    private boolean started = false;
    private Context context;
    private WifiManager wifiManager;
    private WifiInfo wifiInfo;

    private ComHelper helper = new ComHelper();
    private CaldeRioTransmitter transmitter;
    private Thread configThread = null;
    /**
     * Static, so every manager instance shares it and stop2 stops whichever server was created
     * last.
     */
    private static EasyServer server;

    public CaldeRioManager(Context context) {
        super();
        this.context = context;
    }

    public void start2(final CaldeRioParams params, final CaldeRioCallBack cb) {
        // A failed check sends the failure to the callback and returns, so no timer, transmission
        // or server is started.
        if (!ComHelper.checkPara(params.ssid)) {
            helper.failureCBCaldeRio(CaldeRioErrCode.INVALID_CODE,
                    CaldeRioErrCode.INVALID, cb);
            return;
        }

        if (context == null) {
            helper.failureCBCaldeRio(CaldeRioErrCode.CONTEXT_CODE,
                    CaldeRioErrCode.CONTEXT, cb);
            return;
        }

        startConfig(params.ssid, params.password, params.isSendIP,
                params.runSecond, params.sleeptime, params.extraData,
                params.rc4key, params.isSmallMTU, cb);
    }

    private void startConfig(String ssid, String passwd, boolean sendip,
            int runSecond, int sleep, String extraData, String rc4key,
            boolean isSmallMTU, final CaldeRioCallBack cb) {

        // Checked before the timer is created, so a refused second start leaves the running timer
        // untouched.
        if (started) {
            helper.failureCBCaldeRio(CaldeRioErrCode.BUSY_CODE,
                    CaldeRioErrCode.BUSY, cb);
            return;
        }
        // The timer is only created when no reference is held. Thread.sleep takes milliseconds, so
        // a runSecond of 60000 stops the run after one minute if it is still started by then.
        if (configThread == null) {
            configThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(runSecond);
                        if (started) {

                            stop2(cb);
                        }
                    } catch (InterruptedException e) {
                        Logger2.error(e);
                    }
                }
            });
            configThread.start();
        }


        try {
            prepareTransmit(ssid, passwd, sendip, sleep, extraData, rc4key,
                    isSmallMTU, cb);
            // Set only after prepareTransmit returns; if it throws, started stays false and the
            // timer later wakes without stopping anything.
            started = true;
            if (sendip) {
                try {
                    // A server failure is only logged, so the start is still reported as a
                    // success.
                    server = new EasyServer(8000);
                    server.start(cb);
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }
            helper.successCBCaldeRio(CaldeRioErrCode.START_CODE,
                    CaldeRioErrCode.SUCCESS, cb);
        } catch (Exception e) {
            // Catches the RuntimeException that prepareTransmit throws when transmission fails,
            // passing its message to the callback.
            helper.failureCBCaldeRio(CaldeRioErrCode.EXCEPTION_CODE,
                    e.getMessage(), cb);

        }
    }

    /**
     * Returns the Wi-Fi address as a packed int from WifiInfo, and keeps the manager and info in
     * fields as a side effect.
     */
    private int getLocalIp(Context context) {

        wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo.getIpAddress();
    }

    protected void prepareTransmit(String ssid, String passwd,
            boolean sendIp, int sleep, String extraData, String rc4key,
            boolean isSmallMTU, CaldeRioCallBack cb) {

        // If sendIp is false and extraData is integer text, that number becomes ipInt and
        // extraData is cleared so it is not sent again as user data. For example, sendIp false
        // with extraData "42" gives ipInt 42 and extraData "".
        int ipInt = 1000; // 0x3e8, default IP value when disable send IP.

        if (sendIp) {
            ipInt = getLocalIp(context);
        } else if (extraData != null && ComHelper.isInteger(extraData)) {
            ipInt = Integer.parseInt(extraData);
            extraData = "";
        }

        // This is the process-wide singleton, so every manager drives the same transmitter.
        transmitter = CaldeRioTransmitter.getInstance(context);
        try {
            NetworkInterface iface = NetworkInterface.getByName("wlan0");
            // Small MTU is used when wlan0 reports an MTU below 1500 or the caller asks for it.
            // This method only ever sets it to true. A phone without wlan0 gets null here.
            if ((iface != null && iface.getMTU() < 1500) || isSmallMTU) {
                transmitter.setSmallMTU(true);
            }
        } catch (SocketException e1) {
            Logger2.error(e1);
            // After this failure is reported the method still goes on to transmit, so the callback
            // can get this failure followed by the start success.
            helper.failureCBCaldeRio(CaldeRioErrCode.EXCEPTION_CODE,
                        e1.getMessage(), cb);

        }
        try {
            transmitter.transmit(ssid, passwd, ipInt, sleep, extraData, rc4key);
        } catch (Exception e) {
            Logger2.error(e);
            // Rethrowing as unchecked lets startConfig's catch report the error before started is
            // set.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Returns at once. If nothing is running, CLOSED goes to the callback; otherwise STOP goes to
     * the callback after everything has stopped.
     */
    public void stop2(final CaldeRioCallBack cb) {
        new Thread() {

            @Override
            public void run() {
                super.run();
                if (transmitter == null || !started) {
                    helper.failureCBCaldeRio(
                            CaldeRioErrCode.CLOSED_CODE,
                            CaldeRioErrCode.CLOSED,
                            cb);
                } else {
                    if (configThread != null) {
                        // Clearing the reference lets the next start create a fresh timer thread.
                        // The old thread is interrupted so it cannot stop a later run.
                        configThread.interrupt();
                        configThread = null;
                    }
                    // The timer is interrupted first so it cannot call stop2 again, and started is
                    // cleared only after the transmitter and server have stopped.
                    transmitter.stop();
                    if (server != null && server.isStarted()) {
                        server.stop();
                    }
                    started = false;
                    helper.successCBCaldeRio(CaldeRioErrCode.STOP_CODE, CaldeRioErrCode.SUCCESS, cb);
                }
            }
        }.start();
    }

}
