/*
 * Captures the arguments for the controller delegate's openScreen so the call can be posted and
 * run later. Title, message and bundle are null-checked only when run() executes, so a null passed
 * to the constructor surfaces as an exception on the thread that runs this.
 */
package app.notification;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class DialogRunnable implements Runnable {

    public final ThreadedNotificationController bottomSheetRetry;

    public final String title;

    public final String msg;

    public final boolean dismissible;

    public final Bundle bundle;

    public final int screenType;

    public DialogRunnable(ThreadedNotificationController bottomSheetRetry, String title, String msg, boolean dismissible, Bundle bundle, int screenType) {
        this.bottomSheetRetry = bottomSheetRetry;
        this.title = title;
        this.msg = msg;
        this.dismissible = dismissible;
        this.bundle = bundle;
        this.screenType = screenType;
    }

    @Override
    public final void run() {
        ThreadedNotificationController controller = this.bottomSheetRetry;
        String title = this.title;
        String msg = this.msg;
        boolean dismissible = this.dismissible;
        Bundle bundle = this.bundle;
        int screenType = this.screenType;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        Intrinsics.checkNotNullParameter(title, "$title");
        Intrinsics.checkNotNullParameter(msg, "$msg");
        // dismissible and screenType are primitives, so only the reference values need null
        // checks.
        Intrinsics.checkNotNullParameter(bundle, "$bundle");
        controller.delegate.openScreen(title, msg, dismissible, bundle, screenType);
    }
}
