/*
 * Contract for putting the work with the given id into the foreground.
 */
package app.work;

import android.content.Context;

import java.util.UUID;

public interface ForegroundUpdater {
    ha.a_2 setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo);
}
