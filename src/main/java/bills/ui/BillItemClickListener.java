/*
 * Turns a tap on a row of one of two adapters into selection or navigation, using the row position
 * captured at construction; the constructor takes the position before the kind. Kind 0 publishes
 * the bill id and date of a bill history row as one pair. Any other kind handles a dynamic FAQ row
 * by picking a Zendesk id and destination, recording an analytics event and asking the support
 * fragment's navigator to open that destination.
 */
package bills.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.fragment.SupportHelpFragment;
import com.alsabex.selfcare.ui.support.SupportDynamicFaqs;
import help.center.DynamicFaqsResponse;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    public BillItemClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        kind = i2;
        owner = adapter;
        position = i;
    }

    @Override
    public final void onClick(android.view.View view) {
        int i = kind;
        if (i == 0) {
            BillHistoryAdapter billHistoryAdapter = (BillHistoryAdapter) owner;
            int itemPosition = position;
            Intrinsics.checkNotNullParameter(billHistoryAdapter, "this$0");
            BillsViewModel billsViewModel = billHistoryAdapter.billsViewModel;
            String billId = billHistoryAdapter.billHistory.get(itemPosition).getBillId();
            String billDate = billHistoryAdapter.billHistory.get(itemPosition).getBillDate();
            billsViewModel.billDate.setValue(new Pair<>(billId, billDate));
            return;
        } else {
            SupportDynamicFaqs.Adapter adapter = (SupportDynamicFaqs.Adapter) owner;
            int itemPosition = position;
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            DynamicFaqsResponse.Item item = adapter.items.get(itemPosition);
            DynamicFaqsResponse.Action action = item.getAction();
            DynamicFaqsResponse.Data data;
            DynamicFaqsResponse.Zendesk zendesk;
            // Any missing link in action, data or zendesk yields a null type instead of an
            // exception.
            String type = (action == null || (data = action.getData()) == null || (zendesk = data.getZendesk()) == null) ? null : zendesk.getType();
            long l = 0L;
            int destinationId;
            // Type "article" uses article_id and 2054, any other non-null type uses category_id
            // and 2055, and a null type keeps id 0 and destination 0. For example a category item
            // with id 17 gives l = 17 and 2055.
            if (type != null) {
                if (Intrinsics.areEqual(type, "article")) {
                    // The chain is read again without checks; it is non-null here because type
                    // came from it.
                    Number articleId = item.getAction().getData().getZendesk().getArticle_id();
                    if (articleId != null) {
                        l = articleId.longValue();
                    }
                    destinationId = 2054;
                } else {
                    Number categoryId = item.getAction().getData().getZendesk().getCategory_id();
                    if (categoryId != null) {
                        l = categoryId.longValue();
                    }
                    destinationId = 2055;
                }
            } else {
                destinationId = 0;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("identifier", l).put("identifierType", "zendesk" + type);
            } catch (JSONException e) {
                throw rethrow(e);
            }
            adapter.analytics.trackDynamicFaqClick(l, type == null ? "" : type);
            SupportDynamicFaqs.FaqListener listener = adapter.listener;
            Bundle bundle = new Bundle();
            bundle.putLong("item_id", l);
            ((SupportHelpFragment) listener).navigator.createFragment(destinationId, false, bundle);
        }
    }

    // JSONObject.put declares a checked exception; it is passed on unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown as is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
