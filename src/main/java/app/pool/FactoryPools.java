/*
 * Wraps an AndroidX SynchronizedPool so that acquire falls back to a factory when the pool is
 * empty and release runs a resetter before returning the object. For Poolable objects, acquire
 * clears and release sets the released flag on their StateVerifier, so throwIfReleased catches use
 * after release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class FactoryPools {
    /**
     * Shared resetter that leaves objects as they are. create casts it to each element type.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        // size is the pool's capacity. Objects released beyond it are not kept.
        return new ReleasingPool<T>(new SynchronizedPool<T>(size), factory, (Resetter<T>) (Resetter) NO_OP_RESETTER);
    }

    public static final class ReleasingPool<T> implements Pool<T> {
        public final Factory<T> factory;
        public final Resetter<T> resetter;
        public final Pool<T> delegate;

        public ReleasingPool(Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
            this.delegate = delegate;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = delegate.acquire();
            if (result == null) {
                // An empty pool makes a new instance each time, so acquire never returns null
                // unless the factory does.
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    // The class name is built but not logged.
                    result.getClass().toString();
                }
            }
            // The verifier must be a DefaultStateVerifier or the cast throws. StateVerifier's
            // constructor is package-private, so subclasses can only come from this package.
            if (result instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) result).getVerifier()).isReleased = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The object is marked released before it is reset, so the resetter and any later
            // holder see it as released.
            if (instance instanceof Poolable) {
                ((StateVerifier.DefaultStateVerifier) ((Poolable) instance).getVerifier()).isReleased = true;
            }
            resetter.reset(instance);
            // SynchronizedPool returns false when full, leaving the object for the garbage
            // collector. It throws IllegalStateException when the same instance is already in the
            // pool.
            return delegate.release(instance);
        }

    }

    public interface Resetter<T> {
        void reset(T object);
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getVerifier();
    }
}
