/*
 * Confirm-button handler for the date-of-birth check: it locks the dialog into a busy state, then
 * sends the picked date to the user service for validation.
 */
package app.dispatch;

import android.view.View;


import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.ui.dialog.UserDOBValidateDialog;

public class DobConfirmListener implements View.OnClickListener {
    public final UserDOBValidateDialog dialog;

    public DobConfirmListener(UserDOBValidateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        UserDOBValidateDialog.ViewHolder doneHolder = dialog.viewHolder;

        // Outside touches and the close button are disabled so the dialog cannot be closed while
        // validation is pending.
        doneHolder.outer.setFinishOnTouchOutside(false);
        doneHolder.outer.binding.closeButton.setClickable(false);

        doneHolder.outer.viewHolder.confirmButton.setEnabled(false);
        doneHolder.outer.viewHolder.confirmButton.animate().alpha(0.3f).setDuration(100L);

        doneHolder.outer.viewHolder.progressView.setVisibility(View.VISIBLE);
        doneHolder.outer.viewHolder.confirmText.setAlpha(0.0f);

        // For a pick of 5 March 1990, getMonth reads 2, so the call below sends day 5, month 3,
        // year 1990.
        int month = dialog.viewHolder.datePicker.getMonth();
        int dayOfMonth = dialog.viewHolder.datePicker.getDayOfMonth();
        int year = dialog.viewHolder.datePicker.getYear();

        // DatePicker months are zero-based
        dialog.disposables.add(AmApplication.getInstance().getComponent().getApiProvider().getUserService().validateDateOfBirth(dayOfMonth, month + 1, year));
    }
}
