/*
 * Picks fields out of response objects as an RxJava Function, with one static instance per
 * extraction and apply switching on the stored case number. The input must be the type that case
 * casts to, otherwise a ClassCastException is thrown. Case 1 returns the string "1" and case 6
 * returns the shared SuccessResult, whatever the input. Case 4 returns an Observable over the list
 * items rather than a single value.
 */
package app.mapper;

import app.article.ui.InstantChargeItem;
import app.json.PayloadResponse;
import app.model.ListResult;
import app.result.SuccessResult;
import com.alsabex.selfcare.help.data.HelpResponse;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class ResponseMapper3 implements Function {
    public static final ResponseMapper3 PAYLOAD_DATA = new ResponseMapper3(0);
    public static final ResponseMapper3 CONSTANT_ONE = new ResponseMapper3(1);
    public static final ResponseMapper3 FEATURED_FAQS = new ResponseMapper3(2);
    /** The featured FAQ items of a help response, under the name the help list builder uses. */
    public static final ResponseMapper3 faqItemsExtractor = FEATURED_FAQS;
    public static final ResponseMapper3 INSTANT_CHARGE = new ResponseMapper3(3);
    public static final ResponseMapper3 LIST_ITEMS = new ResponseMapper3(4);
    public static final ResponseMapper3 LIST_SUMMARY = new ResponseMapper3(5);
    public static final ResponseMapper3 ERROR_TO_SUCCESS = new ResponseMapper3(6);
    public final int caseIndex;

    public ResponseMapper3(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object apply(Object object) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                JSONObject it = (JSONObject) object;
                return new PayloadResponse(it).data;
            case 1:
                return "1";
            case 2:
                HelpResponse it2 = (HelpResponse) object;
                HelpResponse.FaqItems faqItems = it2.getFaqItems();
                // Kotlin's checkNotNull throws a NullPointerException when the response has no FAQ
                // items, which fails the stream instead of emitting null.
                Intrinsics.checkNotNull(faqItems);
                return faqItems.getFeatured();
            case 3:
                BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse) object;
                BillsTimelineResponse.InstantCharges instantCharge = billsTimelineResponse.getInstantCharges();
                // Same check: a response without instant charges throws rather than building an
                // empty item.
                Intrinsics.checkNotNull(instantCharge);
                return new InstantChargeItem(instantCharge);
            case 4:
                ListResult it3 = (ListResult) object;
                return Observable.fromIterable(it3.items);
            case 5:
                ListResult it4 = (ListResult) object;
                // Only the summary is kept; the items are dropped.
                return it4.summary;
            default:
                // Reached for case 6 and any other index not listed above.
                return SuccessResult.INSTANCE;
        }
    }
}
