/*
 * Wraps two SDK encoders, version 2 and version 3, behind one process-wide singleton. transmit
 * encodes the SSID, password and optional user data, then runs a loop on a single-thread executor.
 * Each round drives both encoders together for 10 seconds, stops them, and pauses 3 seconds, until
 * stop clears the volatile running flag and shuts the executor down. Because the encoders are held
 * in static fields and the executor is replaced after a shutdown, start and stop cycles can repeat
 * on the same instance.
 */
package app.calderio;

import android.content.Context;

import io.fogcloud.sdk.calderio.plus.CaldeRio_v2;
import io.fogcloud.sdk.calderio.plus.CaldeRio_v3;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaldeRioTransmitter {

    /**
     * Static and set in the constructor; if either getInstence call throws, the error is printed
     * and the field keeps its previous value.
     */
    private static CaldeRio_v2 caldeRioV2;
    private static CaldeRio_v3 caldeRioV3;
    private static CaldeRioTransmitter instance;
    /**
     * Volatile so the loop thread sees the false written by stop on another thread.
     */
    volatile boolean running = true;
    /**
     * Replaced in transmit once it has been shut down, because a shut-down executor rejects new
     * tasks.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();

    private CaldeRioTransmitter(Context ctx) {

        try {
            caldeRioV2 = CaldeRio_v2.getInstence();
            caldeRioV3 = CaldeRio_v3.getInstence();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static CaldeRioTransmitter getInstance(Context ctx) {
        if(instance == null){
            instance = new CaldeRioTransmitter(ctx);
        }
        return instance;
    }

    public void setSmallMTU(boolean isSmall) {
        caldeRioV3.SetSmallMTU(isSmall);
    }

    public void stop() {
        // shutdown does not interrupt the running loop, so the loop ends at its next check of
        // running; the stopTransmitting calls end the current round right away.
        running = false;
        executor.shutdown();
        caldeRioV2.stopTransmitting();
        caldeRioV3.stopTransmitting();
    }

    public void transmit(String ssid, String passwd, int ipInt, final int sleepTime,
            String extraData, final String rc4key) {

        byte[] ssidBytes = null;
        byte[] passwdBytes = null;
        byte[] userData = null;

        try {
            ssidBytes = ssid.getBytes("UTF-8");
            passwdBytes = passwd.getBytes("UTF-8");
            // User data is built only when ipInt is nonzero and extraData is non-empty; for
            // example, extraData "abc" gives 3 bytes. This uses the platform default charset,
            // while the SSID and password use UTF-8.
            if (ipInt != 0 && extraData != null && !"".equals(extraData)) {
                userData = new byte[extraData.getBytes().length];
                System.arraycopy(extraData.getBytes(), 0, userData, 0,
                        extraData.getBytes().length);
            }
        } catch (UnsupportedEncodingException uee) {

            // UTF-8 is a charset every Java platform must support, so this return is not expected
            // in practice.
            uee.printStackTrace();
            return;
        }
        final byte[] ssidBytesFinal = ssidBytes;
        final byte[] passwdBytesFinal = passwdBytes;
        final byte[] userDataFinal = userData;

        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        running = true;
        // The loop checks the executor it was started on, so a later replacement made by transmit
        // does not keep an old loop alive.
        final ExecutorService current = executor;
        executor.execute(new Runnable() {
            public void run() {
                // Each round lasts about 13 seconds. An interrupt during either sleep is printed,
                // and the loop then goes back to checking running.
                while (running && !current.isShutdown()) {
                    try {
                        getCaldeRioV2().transmitSettings(ssidBytesFinal,
                                    passwdBytesFinal, userDataFinal, sleepTime);
                            
                        getCaldeRioV3().transmitSettings(ssidBytesFinal,
                                    passwdBytesFinal, userDataFinal,
                                    rc4key, sleepTime);

                        // transmit for 10 s, then pause for 3 s before the next round
                        try {
                            Thread.sleep(10000L);
                            getCaldeRioV2().stopTransmitting();
                            getCaldeRioV3().stopTransmitting();
                            Thread.sleep(3000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    static CaldeRio_v2 getCaldeRioV2() {
        return caldeRioV2;
    }

    static CaldeRio_v3 getCaldeRioV3() {
        return caldeRioV3;
    }
}
