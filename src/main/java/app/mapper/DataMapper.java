/*
 * Nine conversions sit behind one RxJava Function, selected by the int id fixed at construction,
 * with CASE_0 to CASE_8 as shared instances; CASE_8 and any unlisted id use the default voucher
 * branch. Inputs range from raw JSON and Retrofit responses to help-centre, bills, profile and
 * voucher models. Most branches pull out one nested part and wrap it in a screen item. Branch 2
 * returns a Completable and branch 6 an Observable, so those two deliver their outcome only when
 * subscribed to.
 */
package app.mapper;

import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog;
import app.article.ui.FirstBillItem;
import app.result.OutstandingBills;
import app.voucher.remote.VoucherDetailResponseDto;
import app.voucher.detail.VoucherDetailDto;
import kotlin.jvm.internal.Intrinsics;
import help.center.GetArticlesResponse;
import help.center.ZendeskTicketChatHistory;
import help.center.ZendeskTicketChatHistoryResponse;
import insurance3.InsuranceDetails;
import profile.items.ProfileInsuranceItem;
import profile2.ProfileResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;

import org.json.JSONObject;

import retrofit2.Response;

public final class DataMapper implements Function {
    public static final DataMapper CASE_0 = new DataMapper(0);
    public static final DataMapper CASE_1 = new DataMapper(1);
    public static final DataMapper CASE_2 = new DataMapper(2);
    public static final DataMapper CASE_3 = new DataMapper(3);
    public static final DataMapper CASE_4 = new DataMapper(4);
    public static final DataMapper CASE_5 = new DataMapper(5);
    public static final DataMapper CASE_6 = new DataMapper(6);
    public static final DataMapper CASE_7 = new DataMapper(7);
    public static final DataMapper CASE_8 = new DataMapper(8);
    public final int id;

    public DataMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONObject it = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // optBoolean returns false when dob_valid is missing or cannot be read as a
                // boolean, so an absent flag counts as invalid.
                return Boolean.valueOf(it.optBoolean("dob_valid"));
            case 1:
                ZendeskTicketChatHistoryResponse historyResponse = (ZendeskTicketChatHistoryResponse) obj;
                Intrinsics.checkNotNullParameter(historyResponse, "it");
                // Only the first result entry is used; its comments, ticket id and count are
                // copied into a new history object. An empty result list throws at get(0).
                return new ZendeskTicketChatHistory(((ZendeskTicketChatHistory) historyResponse.getResult().get(0)).getComments(), ((ZendeskTicketChatHistory) historyResponse.getResult().get(0)).getTicketId(), ((ZendeskTicketChatHistory) historyResponse.getResult().get(0)).getCount());
            case 2:
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                // A 2xx status completes with CompletableEmpty and ignores the body; any other
                // status becomes a CompletableError with a fixed message.
                if (response.isSuccessful()) {
                    return CompletableEmpty.INSTANCE;
                }
                return new CompletableError(new Exception("setMovieFavourite() failed"));
            case 3:
                GetArticlesResponse articleResponse = (GetArticlesResponse) obj;
                Intrinsics.checkNotNullParameter(articleResponse, "articleResponse");
                // Returns the article list as it is, without copying or filtering it.
                return articleResponse.getArticles();
            case 4:
                BillsTimelineResponse bills = (BillsTimelineResponse) obj;
                Intrinsics.checkNotNullParameter(bills, "it");
                BillsTimelineResponse.FirstBillInfo firstBill = bills.getFirstBillInfographic();
                // Throws when the bills response has no first-bill infographic, so the stream
                // errors instead of emitting a FirstBillItem.
                Intrinsics.checkNotNull(firstBill);
                return new FirstBillItem(firstBill);
            case 5:
                ProfileResponse profile = (ProfileResponse) obj;
                Intrinsics.checkNotNullParameter(profile, "it");
                InsuranceDetails insuranceDetails = profile.getInsuranceDetails();
                // Same rule for the profile: missing insurance details throw instead of producing
                // an item.
                Intrinsics.checkNotNull(insuranceDetails);
                return new ProfileInsuranceItem(insuranceDetails);
            case 6:
                OutstandingBills outstandingBills = (OutstandingBills) obj;
                int dialogValue = PayOutstandingBillsDialog.I;
                // This branch does not null-check its input; it emits each outstanding bill item
                // as a separate Observable value, in list order.
                return Observable.fromIterable(outstandingBills.items);
            case 7:
                Intrinsics.checkNotNullParameter(obj, "it");
                // The input's content is ignored, so any non-null value maps to true.
                return Boolean.TRUE;
            default:
                VoucherDetailResponseDto voucherResponse = (VoucherDetailResponseDto) obj;
                Intrinsics.checkNotNullParameter(voucherResponse, "it");
                // Used by CASE_8 and any unlisted id: converts a voucher detail response through
                // VoucherDetailDto.fromResponse.
                return VoucherDetailDto.fromResponse(voucherResponse);
        }
    }
}
