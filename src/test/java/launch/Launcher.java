/*
 * Runs LaunchApp under JUnitCore from a plain main method, prints each failure's trace to stderr,
 * and exits with 0 on success or 1 otherwise.
 */
package launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command: runs {@link LaunchApp} under Robolectric outside of surefire. */
public final class Launcher {
    public static void main(String[] args) {
        // A value given with -D on the command line is kept; false is set only when none is given.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
