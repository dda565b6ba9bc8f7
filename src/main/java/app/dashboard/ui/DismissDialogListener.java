/*
 * Closes the dialog when any of its buttons is pressed.
 */
package app.dashboard.ui;

import android.content.DialogInterface;

import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so a single shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE
            = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog,  int which) {
        int requestCode = BaseDashBoardFragment.CONTACTS_PERMISSION_REQUEST;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}
