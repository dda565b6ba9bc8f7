/*
 * Runnable that closes one of two screens, chosen by the action code. Code 0 finishes a
 * BillPDFViewActivity. Any other code sets result code 1908 with an empty Intent on a
 * CurrentBillPayDialog and then finishes it.
 */
package app.splash;

import android.content.Intent;

import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog;

public final class ResultFinishRunnable implements Runnable {

    public final int action;

    public ResultFinishRunnable(androidx.appcompat.app.AppCompatActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void run() {
        Object target = this.target;
        switch (action) {
            case 0:
                BillPDFViewActivity billPdfActivity = (BillPDFViewActivity) target;
                int i = BillPDFViewActivity.defaultValue;
                billPdfActivity.finish();
                return;
            default:
                CurrentBillPayDialog currentBillPayDialog = (CurrentBillPayDialog) target;
                int i2 = CurrentBillPayDialog.DEFAULT_VALUE;
                // setResult comes before finish so that the result is delivered. The constructor
                // accepts any AppCompatActivity, so the target's actual type must match the action
                // or the cast fails.
                currentBillPayDialog.setResult(1908, new Intent());
                currentBillPayDialog.finish();
                return;
        }
    }
}
