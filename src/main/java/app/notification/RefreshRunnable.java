package app.notification;

/**
 * Holds a delegate.refresh call so it can be run later, on the controller's handler, as a Runnable.
 */
public final class RefreshRunnable implements Runnable {

    public final ThreadedNotificationController controller;

    /** mode is the caller's lambda index; there is one job here, so it is not read. */
    public RefreshRunnable(ThreadedNotificationController controller, int mode) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.delegate.refresh();
    }
}
