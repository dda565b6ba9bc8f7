package app.ui2;

/** Holds a running job that a posted {@link DelayedAction} (kind 0) stops. */
public class StoppableOwner {
    public final Stoppable stoppable;

    public StoppableOwner(Stoppable stoppable) {
        this.stoppable = stoppable;
    }

    /** A job that can be stopped. */
    public interface Stoppable {
        void stop();
    }
}
