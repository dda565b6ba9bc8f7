/*
 * Runnable that takes a dialog when built but neither keeps it nor acts on it when run.
 */
package app.dialog;

import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;

public class DismissDialogTask implements Runnable {
    public DismissDialogTask(CommonActionDialog dialog) {
    }

    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
