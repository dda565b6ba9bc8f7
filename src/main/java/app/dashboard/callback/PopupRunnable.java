/*
 * Runs a deferred popup action picked by kind: kind 0 forwards a PopupModel to a
 * DiscountAddonDialogFragment's popupListener, and any other kind only casts the target to
 * TaskQueue.Task and checks it for null.
 */
package app.dashboard.callback;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import tasks.TaskQueue;

public final class PopupRunnable implements Runnable {
    public final int kind;

    public PopupRunnable(Object target, Object obj, int kind) { this.kind = kind; this.target = target; this.obj = obj; }

    public final Object target;
    public final Object obj;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DiscountAddonDialogFragment fragment =
                        (DiscountAddonDialogFragment) target;
                // For kind 0, obj must be a PopupModel; it is forwarded unchanged, and a null is
                // passed on as is.
                PopupModel popupModel = (PopupModel) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                DiscountAddonDialogFragment.PopupListener popupListener = fragment.popupListener;
                // With no popupListener set, the popup is dropped without error.
                if (popupListener != null) {
                    popupListener.showPopup(popupModel);
                }
                return;
            }
            default: {
                TaskQueue.Task this_ = (TaskQueue.Task) target;
                Objects.requireNonNull(this_);
                // This branch always ends in an exception.
                throw null;
            }
        }
    }
}
