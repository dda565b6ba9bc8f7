/*
 * Six conversions sit behind one RxJava Function, selected by the constructor's int id, with
 * CASE_0 to CASE_5 as shared instances; CASE_5 and any other id read a JSON reply's integer code.
 * Other branches read a valid flag, unwrap a movie search result, and wrap bill history entries
 * and a profile's purchase device as screen items. One branch picks an OTP from a map, with a
 * fallback key.
 */
package app.mapper;

import app.article.ui.BillsHistoryItem;
import movies.MovieSearch;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.repo.network.BaseResponse;
import kotlin.jvm.internal.Intrinsics;
import profile.items.PurchaseItem;
import profile2.ProfileResponse;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ValidityResultMapper implements Function {
    public static final ValidityResultMapper CASE_0 = new ValidityResultMapper(0);
    public static final ValidityResultMapper CASE_1 = new ValidityResultMapper(1);
    public static final ValidityResultMapper CASE_2 = new ValidityResultMapper(2);
    public static final ValidityResultMapper CASE_3 = new ValidityResultMapper(3);
    public static final ValidityResultMapper CASE_4 = new ValidityResultMapper(4);
    public static final ValidityResultMapper CASE_5 = new ValidityResultMapper(5);
    public final int id;

    public ValidityResultMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONObject validityJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(validityJson, "it");
                // optBoolean gives false when valid is missing or cannot be read as a boolean, so
                // absence counts as invalid.
                return Boolean.valueOf(validityJson.optBoolean("valid"));
            case 1:
                BaseResponse response = (BaseResponse) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                // Casts the result to MovieSearch. A null result passes the cast as null, and a
                // result of another type throws ClassCastException.
                return (MovieSearch) response.getResult();
            case 2:
                BillsTimelineResponse bills = (BillsTimelineResponse) obj;
                Intrinsics.checkNotNullParameter(bills, "it");
                // A missing history section and a history with null entries both reach
                // checkNotNull and throw. An empty entries list is allowed and gives an empty
                // history item.
                BillsTimelineResponse.History history = bills.getHistory();
                List<BillsTimelineResponse.BillHistoryItem> entries = history != null ? history.getEntries() : null;
                Intrinsics.checkNotNull(entries);
                return new BillsHistoryItem(entries);
            case 3:
                ProfileResponse profile = (ProfileResponse) obj;
                Intrinsics.checkNotNullParameter(profile, "it");
                ProfileResponse.PurchaseDevice purchaseDevice = profile.getPurchaseDevice();
                // A profile with no purchase device throws instead of producing a PurchaseItem.
                Intrinsics.checkNotNull(purchaseDevice);
                return new PurchaseItem(purchaseDevice);
            case 4:
                Map otpData = (Map) obj;
                Intrinsics.checkNotNullParameter(otpData, "it");
                String str = (String) otpData.get("otp_code");
                // Tries otp_code first and falls back to otp; only when both are missing or null
                // is the text OTP not found! returned. For example, {"otp": "1234"} returns 1234,
                // and {"otp_code": "9", "otp": "1"} returns 9.
                if (str == null && (str = (String) otpData.get("otp")) == null) {
                    return "OTP not found!";
                }
                return str;
            default:
                JSONObject codeJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(codeJson, "it");
                // A missing or non-numeric code reads as 0.
                return Integer.valueOf(codeJson.optInt("code"));
        }
    }
}
