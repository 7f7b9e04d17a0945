/*
 * Wraps a Provider so that the first result of its delegate is cached and returned by every later
 * get, using double-checked locking on the wrapper. The volatile instance field starts at a
 * private sentinel; only while it holds the sentinel does get lock, recheck, call the delegate and
 * store the result through resolve.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheck implements Provider {

    /**
     * A sentinel that no delegate can return, not even null, so a cached null still counts as
     * initialized.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider delegate;

    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider of(Provider delegate) {
        Preconditions.checkNotNull(delegate);
        // Wrapping a DoubleCheck again would only add a second lock and cache, so the existing one
        // is returned as is.
        if (delegate instanceof DoubleCheck) {
            return delegate;
        } else {
            return new DoubleCheck(delegate);
        }
    }

    /**
     * If a re-entrant get already stored a value, a different object, compared by identity, means
     * two instances were produced, so it throws.
     */
    public static Object resolve(Object previous, Object instance) {
        if (previous == UNINITIALIZED) {
            return instance;
        } else {
            if (previous != instance) {
                throw new IllegalStateException(
                        "Scoped provider was invoked recursively returning "
                                + "different results: "
                                + previous
                                + " & "
                                + instance
                                + ". This is likely due to a circular dependency.");
            } else {
                return previous;
            }
        }
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Rechecked under the lock because another thread may have finished initializing
                // between the first read and taking the lock.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // This rereads the field rather than using the local, so resolve sees any
                    // value stored by a re-entrant get during delegate.get.
                    instance = resolve(instance, result);
                    // Null out the reference to the provider. We are never going to need it again, so we
                    // can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
