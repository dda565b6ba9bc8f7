package app.notification;

/**
 * Holds a delegate.goBack call so it can be run later, on the controller's handler, as a Runnable.
 */
public final class GoBackRunnable implements Runnable {

    public final ThreadedNotificationController controller;

    /** mode is the caller's lambda index; there is one job here, so it is not read. */
    public GoBackRunnable(ThreadedNotificationController controller, int mode) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        controller.delegate.goBack();
    }
}
