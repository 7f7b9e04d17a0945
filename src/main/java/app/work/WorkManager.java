/*
 * Entry point for scheduling background work. Static methods hand initialization and instance
 * lookup to WorkManagerImpl, and subclasses implement enqueueing and cancelling for lists. The
 * single-request overloads wrap their request in a one-element list and delegate to the list
 * version.
 */
package app.work;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;

public abstract class WorkManager {
    public abstract Operation cancelUniqueWork(String str);

    public abstract Operation enqueue(List<? extends WorkRequest> list);

    public abstract Operation enqueueUniqueWork(String str, ExistingWorkPolicy existingWorkPolicy, List<OneTimeWorkRequest> list);

    protected WorkManager() {
    }

    public static WorkManager getInstance(Context context) {
        return WorkManagerImpl.getInstance(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        WorkManagerImpl.initialize(context, configuration);
    }

    public final Operation enqueue(WorkRequest workRequest) {
        // singletonList gives an immutable list, so implementations must not modify the list they
        // receive.
        return enqueue(Collections.singletonList(workRequest));
    }

    public Operation enqueueUniqueWork(String uniqueWorkName, ExistingWorkPolicy existingWorkPolicy, OneTimeWorkRequest work) {
        return enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }
}
