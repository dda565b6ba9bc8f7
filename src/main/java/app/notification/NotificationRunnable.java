/*
 * Defers the controller delegate's showItem call with a fixed notification and sticky flag until
 * the runnable executes. Null controller or notification values throw only when run() executes,
 * not at construction.
 */
package app.notification;

import app.model2.PlanInfo;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationRunnable implements Runnable {

    public final ThreadedNotificationController notificationController;

    public final PlanInfo notificationModel;

    public final boolean isSticky;

    public NotificationRunnable( ThreadedNotificationController controller, PlanInfo notification,  boolean isSticky) {
        this.notificationController = controller;
        this.notificationModel = notification;
        this.isSticky = isSticky;
    }

    @Override
    public final void run() {
        ThreadedNotificationController controller = this.notificationController;
        PlanInfo notification = this.notificationModel;
        boolean isSticky = this.isSticky;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(notification, "$notification");
        controller.delegate
                .showItem(notification, isSticky);
    }
}
