/*
 * A Clock that reads wall-clock time in milliseconds since the Unix epoch.
 */
package app.work;

public class SystemClock implements Clock {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
