/*
 * A Runnable whose run method does nothing when it is called.
 */
package app.dashboard5;

public class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }
}
