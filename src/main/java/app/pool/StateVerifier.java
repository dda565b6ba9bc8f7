/*
 * Flags whether a pooled object has been released. throwIfReleased throws IllegalStateException
 * while the flag is set.
 */
package app.pool;

public abstract class StateVerifier {
    StateVerifier() { }

    public abstract void throwIfReleased();

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile, so a release on one thread is seen by a check on another.
         */
        public volatile boolean isReleased;

        public DefaultStateVerifier() {
        }

        @Override
        public void throwIfReleased() {
            if (this.isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
