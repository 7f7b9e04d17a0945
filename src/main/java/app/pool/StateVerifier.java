package app.pool;

/**
 * Tracks whether a pooled object is currently released to its pool.
 */
public abstract class StateVerifier {

    public abstract void setRecycled(boolean isRecycled);
}
