package app.notification;

import android.content.Intent;

import com.alsabex.selfcare.v2.splash.LaunchActivity;

/** "View" button of the in-app notification dialog: opens the app on the notification. */
public final class ConfirmRunnable implements Runnable {

    public final CareNotificationController controller;

    /** mode is the caller's lambda index; there is one job here, so it is not read. */
    public ConfirmRunnable(CareNotificationController controller, int mode) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.setCurrentNotification(null);
        Intent intent = new Intent(controller.getAppContext(), LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        controller.getAppContext().startActivity(intent);
    }
}
