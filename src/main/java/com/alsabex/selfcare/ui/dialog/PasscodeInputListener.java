/*
 * Reacts to the passcode widget. Clearing the passcode fades the input out. A complete entry
 * disables submit, fades the input, shows progress and starts server verification of the passcode.
 */
package com.alsabex.selfcare.ui.dialog;

import android.view.View;


import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.ui.widget.PasscodeInputView;

/**
 * Listens for events of the passcode input view.
 */
public class PasscodeInputListener implements PasscodeInputView.PasscodeInputListener {

    public final UserPasscodeValidateDialog dialog;

    public PasscodeInputListener(UserPasscodeValidateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPasscodeCleared() {
        dialog.viewHolder.passcodeInput.animate().alpha(0f).setDuration(600L);
    }

    @Override
    public void onPasscodeEntered(String passcode) {
        final UserPasscodeValidateDialog.ViewHolder holder = dialog.viewHolder;

        // Submit is disabled first so the same passcode cannot be sent again while verification
        // runs.
        holder.submitButton.setEnabled(false);

        holder.passcodeInput.animate().alpha(0f).setDuration(700L);
        holder.progressView.setVisibility(View.VISIBLE);

        // The request handle is kept in the dialog's disposables, and the verification result is
        // handled outside this listener.
        dialog.disposables.add(AmApplication.getInstance().getComponents().getNetwork().getAccountService()
                .verifyUserPasscode(passcode));
    }
}
