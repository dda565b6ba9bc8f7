/*
 * Each instance is a one-method RxJava Function, and the int id given to the constructor picks its
 * behaviour; the shared CASE_0 to CASE_8 constants carry ids 0 to 8. apply switches on that id and
 * casts its argument to the type that branch expects, so an input of the wrong type fails with a
 * ClassCastException. The branches turn a plan-upgrade JSONObject, promo and bills responses, a
 * referral summary and quilt results into models, items or lists. Several branches return an
 * Observable instead of a plain value.
 */
package app.mapper;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import app.asset.QuiltDataSource;
import app.json.JsonHelper;
import app.quilt2.SanitizedQuiltResponse;
import app.model.PromoResult;
import app.ui.suspension.SuspensionItem;
import app.util3.AppUtils;
import com.alsabex.api.model.account.PlanUpgradeModel;
import com.alsabex.api.model.account.UpgradePlanDetailsModel;
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.ErrorData;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import data.referral.ReferralSummary;
import kotlin.jvm.internal.Intrinsics;
import portin.PortInStatusViewModel;
import promo.code.PromoCodeResponse;
import io.reactivex.Observable;
import referrals.DescriptionItem;
import referrals.LeaderboardItem;
import referrals.ReferralCodeItem;
import referrals.RewardItem;
import referrals.SummaryItem;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no mutable state, so the final id alone decides which branch apply runs.
 */
public final class ApiResponseMapper implements Function {
    /**
     * CASE_n is built with id n. There is no case 8 label, so CASE_8 reaches the default branch.
     */
    public static final ApiResponseMapper CASE_0 = new ApiResponseMapper(0);
    public static final ApiResponseMapper CASE_1 = new ApiResponseMapper(1);
    public static final ApiResponseMapper CASE_2 = new ApiResponseMapper(2);
    public static final ApiResponseMapper CASE_3 = new ApiResponseMapper(3);
    public static final ApiResponseMapper CASE_4 = new ApiResponseMapper(4);
    public static final ApiResponseMapper CASE_5 = new ApiResponseMapper(5);
    public static final ApiResponseMapper CASE_6 = new ApiResponseMapper(6);
    public static final ApiResponseMapper CASE_7 = new ApiResponseMapper(7);
    public static final ApiResponseMapper CASE_8 = new ApiResponseMapper(8);
    /**
     * Fixed at construction. Ids 0 to 7 hit named cases, and any other value, including 8 or a
     * negative number, takes the default branch.
     */
    public final int id;

    public ApiResponseMapper(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                JSONObject json = (JSONObject) obj;
                Intrinsics.checkNotNullParameter(json, "it");
                json.optInt("code");
                JsonHelper.getString(json, "status");
                // A missing result object is read as an empty one, so a model is still returned.
                JSONObject resultObj = json.optJSONObject("result");
                if (resultObj == null) {
                    resultObj = new JSONObject();
                }
                if (resultObj != null) {
                    String bannerImageUrl = JsonHelper.getString(resultObj, "banner_image_url");
                    // plan_details is optional. When it is absent the model gets a null plan; when
                    // present, its id string and numeric amount fill an UpgradePlanDetailsModel.
                    // optDouble gives NaN for a missing or non-numeric amount, so {"id":"p1"}
                    // yields amount NaN.
                    JSONObject planDetailsObj = resultObj.optJSONObject("plan_details");
                    UpgradePlanDetailsModel planDetails = planDetailsObj != null
                            ? new UpgradePlanDetailsModel(JsonHelper.getString(planDetailsObj, "id"), planDetailsObj.optDouble("amount"))
                            : null;
                    // Arguments follow the constructor's order: banner image, title, subtitle, the
                    // two no-card error texts, button title, then the plan details.
                    return new PlanUpgradeModel(bannerImageUrl, JsonHelper.getString(resultObj, "title"), JsonHelper.getString(resultObj, "subtitle"), JsonHelper.getString(resultObj, "no_card_error_header"), JsonHelper.getString(resultObj, "no_card_error_message"), JsonHelper.getString(resultObj, "button_title"), planDetails);
                }
                return null;
            case 1:
                // Copies the validity flag, title, subtitle, message and image URLs into a
                // PromoResult without changing them.
                PromoCodeResponse promo = (PromoCodeResponse) obj;
                Intrinsics.checkNotNullParameter(promo, "it");
                return new PromoResult(promo.getCodeValid(), promo.getTitle(), promo.getSubtitle(), promo.getMessage(), promo.getImageUrls());
            case 2:
                BillsTimelineResponse bills = (BillsTimelineResponse) obj;
                Intrinsics.checkNotNullParameter(bills, "it");
                BillsTimelineResponse.Summary summary = bills.getSummary();
                // A response with no summary throws here. Inside an RxJava operator that becomes a
                // stream error instead of an item.
                Intrinsics.checkNotNull(summary);
                String title = summary.getTitle();
                // The text is the title, a newline, then the subtitle, so title "Suspended" and
                // subtitle "Pay by Friday" give "Suspended\nPay by Friday". A null subtitle is
                // appended as the word null, while a null title throws later at title.length().
                String str = title + "\n" + bills.getSummary().getSubtitle();
                SpannableString suspensionInfo = new SpannableString(str);
                // The span runs from 0 to title.length(), so only the
                // title is bold; for "Due" it covers 0 to 3 and leaves the newline and subtitle
                // plain.
                suspensionInfo.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), 0);
                return new SuspensionItem(suspensionInfo);
            case 3:
                ReferralSummary referralSummary = (ReferralSummary) obj;
                Intrinsics.checkNotNullParameter(referralSummary, "it");
                // Builds the referral screen rows in a fixed order. The code row comes first, then
                // the reward, friends-summary and leaderboard rows only when each is present, and
                // the description row last.
                ArrayList items = new ArrayList();
                // The code row is added unconditionally, so the returned list always holds at
                // least one item.
                items.add(new ReferralCodeItem(referralSummary.getReferralCodeSummary()));
                ReferralSummary.ReferralReward referralCodeSummary = referralSummary.getReferralReward();
                if (referralCodeSummary != null) {
                    items.add(new RewardItem(referralCodeSummary));
                }
                ReferralSummary.ReferredFriendsSummary referredFriendsSummary = referralSummary.getReferredFriendsSummary();
                if (referredFriendsSummary != null) {
                    items.add(new SummaryItem(referredFriendsSummary));
                }
                ReferralSummary.LeaderBoardSummary leaderBoardSummary = referralSummary.getLeaderboardSummary();
                if (leaderBoardSummary != null) {
                    items.add(new LeaderboardItem(leaderBoardSummary));
                }
                // The description row needs both the description text and the terms. If either is
                // null, the row is left out entirely.
                if (referralSummary.getDescription() != null && referralSummary.getTermsAndCondition() != null) {
                    String description = referralSummary.getDescription();
                    ReferralSummary.TermsAndCondition termsAndCondition = referralSummary.getTermsAndCondition();
                    items.add(new DescriptionItem(description, termsAndCondition));
                }
                // With every optional part present the list holds five items; with none present it
                // holds only the code row.
                return items;
            case 4:
                // Passes the input through unchanged and rejects only a null list; the same list
                // instance is returned.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                return list;
            case 5:
                // Emits one LoadedState only for a Success whose widget list is non-empty. Any
                // other result type, or an empty Success, becomes an error Observable carrying a
                // Throwable with no message. The return value is an Observable, so it yields data
                // only when flattened, as by flatMap.
                QuiltDataSource.QuiltResult result = (QuiltDataSource.QuiltResult) obj;
                Intrinsics.checkNotNullParameter(result, "it");
                if ((result instanceof QuiltDataSource.QuiltResult.Success) && (!((QuiltDataSource.QuiltResult.Success) result).response.getWidgetList().isEmpty())) {
                    return Observable.just(new PortInStatusViewModel.PortInState2.LoadedState(((QuiltDataSource.QuiltResult.Success) result).response));
                }
                return Observable.error(new Throwable());
            case 6:
                // Wraps a sanitized quilt response in a QuiltResult. A code of -44001 selects
                // Maintenance, and every other code selects Success, which is the type the id 5
                // branch accepts.
                SanitizedQuiltResponse response = (SanitizedQuiltResponse) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                QuiltDataSource.QuiltResult quiltResult;
                // In the -44001 branch the error payload must be present; a null error throws
                // instead of building a Maintenance result.
                if (response.getCode() == -44001) {
                    ErrorData errorData = response.getError();
                    Intrinsics.checkNotNull(errorData);
                    quiltResult = new QuiltDataSource.QuiltResult.Maintenance(errorData, response.getCode());
                } else {
                    quiltResult = new QuiltDataSource.QuiltResult.Success(response);
                }
                return quiltResult;
            case 7:
                // Hands the Observable itself to AppUtils.flatMapValues; this branch adds only the
                // null check.
                Observable observable = (Observable) obj;
                Intrinsics.checkNotNullParameter(observable, "it");
                return AppUtils.flatMapValues(observable);
            default:
                // Used by CASE_8 and any unlisted id. Turns a List into an Observable that emits
                // its elements in order; for an empty list it completes at once.
                return Observable.fromIterable((List) obj);
        }
    }
}
