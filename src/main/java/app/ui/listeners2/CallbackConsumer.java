/*
 * Runs one of two reactions to an emitted value, chosen by the kind given at construction; target
 * and payload must have the types that kind expects, or the casts in accept fail. Kind 0 confirms
 * a support callback: it shows a long toast, stores the current time under a preference key when
 * the fragment has a helper, and dismisses the progress dialog. Any other kind gives a list
 * adapter a read-only copy of the payload list and redraws it.
 */
package app.ui.listeners2;

import android.app.ProgressDialog;
import android.widget.Toast;

import adapters.BaseListAdapter;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.tw.R;
import kotlin.jvm.internal.Intrinsics;
import app.support2.ZendeskSupportResponse;
import app.payment.prefs.PaymentPrefsHelper;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Object target, payload;

    public CallbackConsumer(Object obj, Object obj2, int i) {
        kind = i;
        target = obj;
        payload = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i = kind;
        if (i == 0) {
            IntlHelpFragment intlHelpFragment = (IntlHelpFragment) target;
            ProgressDialog progressDialog = (ProgressDialog) payload;
            ZendeskSupportResponse zendeskSupportResponse = (ZendeskSupportResponse) obj;
            int i2 = IntlHelpFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(intlHelpFragment, "this$0");
            // The response object is not read; getting a
            // value at all is what triggers the toast.
            Toast.makeText(intlHelpFragment.getActivity(), intlHelpFragment.getString(R.string.support_callback_toast_text), Toast.LENGTH_LONG).show();
            PaymentPrefsHelper analyticsTracker = intlHelpFragment.helper;
            // A missing helper only skips the timestamp; the dialog is still dismissed.
            if (analyticsTracker != null) {
                analyticsTracker.putLong("callback_timestamp_key", System.currentTimeMillis());
            }
            progressDialog.dismiss();
        } else {
            BaseListAdapter baseListAdapter = (BaseListAdapter) target;
            List list = (List) payload;
            List list2 = (List) obj;
            Intrinsics.checkNotNullParameter(baseListAdapter, "this$0");
            Intrinsics.checkNotNullParameter(list, "$newList");
            // Copying before wrapping keeps later changes to the caller's list away from the
            // adapter, and the adapter cannot change what it holds.
            List unmodifiableList = Collections.unmodifiableList(new ArrayList(list));
            Intrinsics.checkNotNullExpressionValue(unmodifiableList, "unmodifiableList(ArrayList(list))");
            baseListAdapter.items = unmodifiableList;
            baseListAdapter.notifyDataSetChanged();
        }
    }
}
