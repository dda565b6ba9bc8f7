/*
 * Click handler that calls finish on the credit-card update dialog it was built with, closing that
 * screen.
 */
package app.dispatch;

import android.view.View;

import com.alsabex.selfcare.ui.dialog.CreditCardUpdateDialog;

public class DialogFinishListener implements View.OnClickListener {
    public final CreditCardUpdateDialog dialog;

    public DialogFinishListener(CreditCardUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
