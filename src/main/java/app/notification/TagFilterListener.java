package app.notification;

import android.view.View;

/** Close button of the in-app notification dialog: the shown notification is no longer current. */
public final class TagFilterListener implements View.OnClickListener {

    public final CareNotificationController controller;

    /** mode is the caller's lambda index; there is one job here, so it is not read. */
    public TagFilterListener(CareNotificationController controller, int mode) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        controller.setCurrentNotification(null);
    }
}
