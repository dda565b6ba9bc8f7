/*
 * One shared, stateless click listener for dialog buttons whose tap should close the dialog and do
 * nothing else.
 */
package dashboardactions;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Keeping no state lets every dialog share this single instance.
     */
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    private DialogDismissListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
