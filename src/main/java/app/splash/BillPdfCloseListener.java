/*
 * Dialog button handler that finishes the bill PDF activity it was built with. The dialog and the
 * pressed button index are not used, so any button bound to this listener closes that activity.
 */
package app.splash;

import android.app.Activity;
import android.content.DialogInterface;

import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;

public final class BillPdfCloseListener implements DialogInterface.OnClickListener {

    public BillPdfCloseListener(BillPDFViewActivity billPdfActivity) {
        this.billPdfActivity = billPdfActivity;
    }

    public final BillPDFViewActivity billPdfActivity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.billPdfActivity;
        int i = BillPDFViewActivity.defaultValue;
        activity.finish();
    }
}
