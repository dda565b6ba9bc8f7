/*
 * Runs one of three completion steps when an RxJava Action fires, chosen by the kind given at
 * construction. The steps post the value 8 to a chat help view model's visibility LiveData,
 * dismiss a profile edit fragment's progress dialog, or set 8 on a promo view model's visibility
 * holder. The target is cast without a type check, so it must match the kind.
 */
package app.ui.listeners2;

import android.app.ProgressDialog;

import app.rx.PromoViewModel;
import com.alsabex.selfcare.help.ChatHelpViewModel;
import com.alsabex.selfcare.ui.fragment.ProfileEditFragment;

/**
 * Shared completion action; {@code kind} selects which target is updated.
 */
public final class ActionRunnable implements io.reactivex.functions.Action {

    /**
     * Selects the branch in run: 0, 1 or 2; any other value makes run throw IllegalStateException.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Integer num = 8;
        if (kind == 0) {
            ChatHelpViewModel chatHelpViewModel = (ChatHelpViewModel) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatHelpViewModel, "this$0");
            // postValue queues the update, so this completion may run on a background thread;
            // LiveData delivers the value on the main thread.
            chatHelpViewModel.visibilityLiveData.postValue(num);
        } else if (kind == 1) {
            ProgressDialog progressDialog = ((ProfileEditFragment) this.target).progressDialog;
            // The dialog may never have been created, in which case nothing is dismissed.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else if (kind != 2) {
            throw new IllegalStateException();
        } else {
            PromoViewModel promoViewModel = (PromoViewModel) this.target;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promoViewModel, "this$0");
            promoViewModel.getVisibility().set(num);
        }
    }
}
