package app.location.client

import androidx.core.util.Consumer
import com.soltazo.location.Location

/**
 * A one-shot location source; GeoLocator is the implementation.
 */
interface LocationClient {
    /**
     * Delivers one resolved location to [resultMonitor], or nothing when none can be found.
     */
    fun requestLocation(resultMonitor: Consumer<Location>)

    /**
     * Cancels a running request; safe to call when none is running.
     */
    fun stop()
}
