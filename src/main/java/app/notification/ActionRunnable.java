/*
 * Defers a call to the controller delegate's confirmItem so it can run later on whatever thread or
 * executor receives this runnable. Only mode 0 is handled: it casts the three stored objects to
 * the controller, a PlanInfo and a close runnable.
 */
package app.notification;


import app.model2.PlanInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {

    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    public  ActionRunnable(Object task, Object mRetryExecutorService, Object callback, int mode) {
        this.mode = mode;
        this.first = task;
        this.second = mRetryExecutorService;
        this.third = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ThreadedNotificationController tmp = (ThreadedNotificationController) this.first;
                PlanInfo notificationModel = (PlanInfo) this.second;
                Runnable closeDialog = (Runnable) this.third;

                Intrinsics.checkNotNullParameter(tmp, "this$0");
                Intrinsics.checkNotNullParameter(notificationModel, "$notificationModel");
                Intrinsics.checkNotNullParameter(closeDialog, "$closeListener");
                // Hands the notification model and the close runnable to the delegate.
                tmp.delegate.confirmItem(notificationModel, closeDialog);
                break;
            default:
                // Every mode other than 0 fails at run time, not at construction.
                throw new IllegalStateException();
        }
    }
}
