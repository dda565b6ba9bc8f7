package com.alsabex.selfcare.ui.dialog;

import android.view.View;

import androidx.appcompat.widget.x0_2;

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
        x0_2.g(dialog.viewHolder.passcodeInput, 600L, 0f);
    }

    /**
     * Submit is disabled and progress is shown before the validation request starts, so the button
     * cannot be pressed again while the request runs.
     */
    @Override
    public void onPasscodeEntered(String passcode) {
        final UserPasscodeValidateDialog.ViewHolder holder = dialog.viewHolder;

        holder.submitButton.setEnabled(false);

        x0_2.g(holder.passcodeInput, 700L, 0f);
        holder.progressView.setVisibility(View.VISIBLE);

        dialog.disposables.add(AmApplication.getInstance().getComponents().getNetwork().getAccountService()
                .verifyUserPasscode(passcode));
    }
}
