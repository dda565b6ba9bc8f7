package app.dashboard.callback2;

/** Callback interface for tick/update events. */
public interface TickCallbacks {
    void onTick(long updatedValue);

    void onUpdate();

    /** Default (no-op) implementation of {@link TickCallbacks}. */
    class TickCallbacksAdapter implements TickCallbacks {

        /**
         * The empty bodies let a subclass override just one of the two events.
         */
        @Override
        public void onTick(long updatedValue) {
            // no-op
        }

        @Override
        public void onUpdate() {
            // no-op
        }
    }
}
