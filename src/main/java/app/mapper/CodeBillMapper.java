/*
 * A single RxJava Function whose int id picks one of three conversions: the integer code field of
 * a JSON reply, the email section of a bills timeline wrapped as a BillsEmailItem, or a BillItem
 * passed through unchanged. CASE_0 to CASE_2 are the shared instances, and any id other than 0 or
 * 1 takes the pass-through branch.
 */
package app.mapper;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import app.article.ui.BillItem;
import app.article.ui.BillsEmailItem;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

import org.json.JSONObject;

public final class CodeBillMapper implements Function {
    public static final CodeBillMapper CASE_0 = new CodeBillMapper(0);
    public static final CodeBillMapper CASE_1 = new CodeBillMapper(1);
    public static final CodeBillMapper CASE_2 = new CodeBillMapper(2);
    public final int id;

    public CodeBillMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONObject codeJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(codeJson, "it");
                // optInt yields 0 when code is missing or cannot be read as a number, so a 0 here
                // looks the same as an absent code.
                return Integer.valueOf(codeJson.optInt("code"));
            case 1:
                BillsTimelineResponse it = (BillsTimelineResponse) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                BillsTimelineResponse.Email emailInfo = it.getEmail();
                // A bills response with no email section throws here instead of emitting an item.
                Intrinsics.checkNotNull(emailInfo);
                return new BillsEmailItem(emailInfo);
            default:
                BillItem billItem = (BillItem) obj;
                Intrinsics.checkNotNullParameter(billItem, "it");
                // Returns the same BillItem instance; only a null input is rejected.
                return billItem;
        }
    }
}
