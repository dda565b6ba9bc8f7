/*
 * Handles a dialog button on the subscription bill screen. It finishes the dialog, restarts
 * polling in the fragment's view model and pops the fragment's back stack. Polling starts before
 * the pop, while the fragment is still attached.
 */
package app.listeners4;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.sweetner.circlesinfinite.view.SubscriptionBillFragment;
import com.alsabex.selfcare.ui.dialog.CustomDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements CustomDialog.Builder.OnButtonClickListener {
    public final SubscriptionBillFragment fragment;

    public DialogButtonListener(SubscriptionBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onButtonClick(CustomDialog dialog, View view) {
        SubscriptionBillFragment fragment = this.fragment;
        int requestCode = SubscriptionBillFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        dialog.finish();
        fragment.getViewModel().startPolling();
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            // popBackStackImmediate runs synchronously. The pop is skipped when the fragment has
            // no manager, for example when it is already detached.
            fragmentManager.popBackStackImmediate();
        }
        return false;
    }
}
