/*
 * Dialog button handler that reads the password typed into the bill PDF activity's
 * passwordEditText and loads the bill at billUri again with it through loadPdf.
 */
package app.splash;

import android.content.DialogInterface;
import android.widget.EditText;

import com.alsabex.selfcare.ui.activity.BillPDFViewActivity;

public final class BillPdfSubmitListener implements DialogInterface.OnClickListener {

    public BillPdfSubmitListener(BillPDFViewActivity billPdfActivity) {
        this.billPdfActivity = billPdfActivity;
    }

    public final BillPDFViewActivity billPdfActivity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BillPDFViewActivity billPdfActivity = this.billPdfActivity;
        int i = BillPDFViewActivity.defaultValue;
        EditText passwordEditText = billPdfActivity.passwordEditText;
        // When passwordEditText is null, String.valueOf(Object) turns the null into the text
        // "null", and loadPdf receives that text. An empty field gives an empty string.
        String obj = String.valueOf(passwordEditText != null ? passwordEditText.getText() : null);
        billPdfActivity.loadPdf(billPdfActivity.billUri, obj);
    }
}
