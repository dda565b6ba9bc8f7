/*
 * Six conversions sit behind one RxJava Function, chosen by the constructor's int id, with CASE_0
 * to CASE_5 as shared instances; CASE_5 and any other id use the checkout branch. JSON objects go
 * whole into ShopActionResult and RateSummary. A Retrofit response body is read and parsed into a
 * data screen page paired with its HTTP code. A bill PDF response is flattened into a
 * BillFileModel, and a roaming response is reduced to its first parental control option. apply
 * declares IOException and JSONException because the body branch reads and parses text.
 */
package app.mapper;

import app.billing.BillingFile;
import app.billing.BillPdfResponse;
import parser.RateParser;
import app.parsing.RateSummary;
import app.parsing.ShopActionResult;
import app.roaming.model.RoamingResponse;
import app.sphere.action.Action;
import app.sphere.model.SphereCheckOut;
import com.alsabex.api.model.account.BillFileModel;
import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.api.model.settings.ParentalControlOption;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class ResponseBodyMapper implements Function {
    public static final ResponseBodyMapper CASE_0 = new ResponseBodyMapper(0);
    public static final ResponseBodyMapper CASE_1 = new ResponseBodyMapper(1);
    public static final ResponseBodyMapper CASE_2 = new ResponseBodyMapper(2);
    public static final ResponseBodyMapper CASE_3 = new ResponseBodyMapper(3);
    public static final ResponseBodyMapper CASE_4 = new ResponseBodyMapper(4);
    public static final ResponseBodyMapper CASE_5 = new ResponseBodyMapper(5);
    public final int id;

    public ResponseBodyMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) throws IOException, JSONException {
        switch (this.id) {
            case 0:
                JSONObject it = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return new ShopActionResult(it);
            case 1:
                JSONObject summaryJson = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(summaryJson, "it");
                return new RateSummary(summaryJson);
            case 2:
                Response response = (Response) obj;
                // The name onSuccess only labels the null-check message; both successful and
                // failed responses are handled below.
                Intrinsics.checkNotNullParameter(response, "onSuccess");
                Pair<Integer, DataScreenPageModel> pair;
                // On a 2xx status the body is read once as a string and parsed, so a 200 with a
                // valid page yields Pair(200, page). string() consumes the body, so it cannot be
                // read again. A missing body throws at checkNotNull, and malformed JSON throws
                // JSONException.
                if (response.isSuccessful()) {
                    ResponseBody responseBody = (ResponseBody) response.body();
                    String body = responseBody != null ? responseBody.string() : null;
                    Intrinsics.checkNotNull(body);
                    pair = new Pair<>(response.code(), RateParser.parseDataScreenPage(new JSONObject(body)));
                } else {
                    // Non-2xx statuses keep only the code, as in Pair(404, null); the error body
                    // is not read.
                    pair = new Pair<>(response.code(), null);
                }
                return pair;
            case 3:
                BillPdfResponse billResponse = (BillPdfResponse) obj;
                Intrinsics.checkNotNullParameter(billResponse, "it");
                // The billing file is read three times, each time null-safe, so a missing file
                // gives a BillFileModel with all three fields null instead of an error.
                BillingFile billingFile = billResponse.getBillingFile();
                String str = null;
                String id2 = billingFile != null ? billingFile.getId() : null;
                BillingFile billingFile2 = billResponse.getBillingFile();
                String fileFormat = billingFile2 != null ? billingFile2.getFileFormat() : null;
                BillingFile billingFile3 = billResponse.getBillingFile();
                if (billingFile3 != null) {
                    str = billingFile3.getFile();
                }
                return new BillFileModel(id2, fileFormat, str);
            case 4:
                RoamingResponse roaming = (RoamingResponse) obj;
                Intrinsics.checkNotNullParameter(roaming, "it");
                // Returns the first parental control option, or null when the option block or its
                // list is missing or the list is empty. If this runs inside an RxJava 2 map, a
                // null return is reported downstream as a NullPointerException error.
                ParentalControlOption.Option firstOption = null;
                ParentalControlOption parentalControl = roaming.getParentalControlOption();
                if (parentalControl != null) {
                    List<ParentalControlOption.Option> options = parentalControl.getOptions();
                    if (options != null) {
                        firstOption = (ParentalControlOption.Option) CollectionsKt.firstOrNull(options);
                    }
                }
                return firstOption;
            default:
                SphereCheckOut checkOut = (SphereCheckOut) obj;
                Intrinsics.checkNotNullParameter(checkOut, "it");
                // Wraps the checkout in an Order.CheckOut action without reading its contents.
                return new Action.Order.CheckOut(checkOut);
        }
    }
}
