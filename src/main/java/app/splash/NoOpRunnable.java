/*
 * Runnable whose run does no work; the shared INSTANCE serves wherever a callback is required but
 * nothing should happen.
 */
package app.splash;

import com.alsabex.selfcare.ui.activity.SplashAnimationActivity;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
        int i = SplashAnimationActivity.DEFAULT_FLAG;
    }
}
