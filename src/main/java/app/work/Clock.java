package app.work;

/**
 * Source of the current time, so that it can be replaced.
 */
public interface Clock {
    long currentTimeMillis();
}
