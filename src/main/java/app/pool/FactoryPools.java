/*
 * Wraps androidx object pools so that an empty pool creates objects through a factory and released
 * objects are reset first. acquire takes a pooled object or makes one, marking Poolable objects as
 * not recycled. release marks them recycled, runs the resetter, then offers them to the inner
 * pool. createPool pairs a thread-safe SynchronizedPool with a resetter that does nothing, while
 * list pools clear each list on release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public abstract class FactoryPools {
    private static final Resetter NO_OP_RESETTER = new Resetter() {
        @Override
        public void reset(Object object) {
        }
    };

    private static final class FactoryPool implements Pools.Pool {
        private final Factory factory;
        private final Pools.Pool pool;
        private final Resetter resetter;

        FactoryPool(Pools.Pool pool2, Factory factory2, Resetter resetter2) {
            this.pool = pool2;
            this.factory = factory2;
            this.resetter = resetter2;
        }

        @Override
        public Object acquire() {
            Object result = this.pool.acquire();
            // The inner pool returns null when empty, so the factory fills the gap; a new object
            // enters the pool only once released.
            if (result == null) {
                result = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(Object instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().setRecycled(true);
            }
            // The reset runs even if the inner pool is full and rejects the object, in which case
            // release returns false and the object is dropped.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public static Pools.Pool createPool(int size, Factory factory) {
        return withNoOpResetter(new Pools.SynchronizedPool(size), factory);
    }

    public static Pools.Pool createDefaultListPool() {
        // At most twenty lists are kept, and any extra released lists are discarded.
        return createListPool(20);
    }

    public static Pools.Pool createListPool(int size) {
        return newFactoryPool(new Pools.SynchronizedPool(size), new Factory<List>() {
            @Override
            public List create() {
                return new ArrayList();
            }
        }, new Resetter<List>() {
            @Override
            public void reset(List object) {
                object.clear();
            }
        });
    }

    private static Pools.Pool withNoOpResetter(Pools.Pool pool, Factory factory) {
        return newFactoryPool(pool, factory, getNoOpResetter());
    }

    private static Pools.Pool newFactoryPool(Pools.Pool pool, Factory factory, Resetter resetter) {
        return new FactoryPool(pool, factory, resetter);
    }

    private static Resetter getNoOpResetter() {
        return NO_OP_RESETTER;
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }

    public interface Resetter<T> {
        void reset(T t);
    }
}
