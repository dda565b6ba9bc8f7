/*
 * Maps single values inside RxJava chains: each shared instance carries a kind number, and apply()
 * switches on it to pick one conversion. The conversions parse a rates JSON object into a
 * RatesModel, turn a Retrofit response into a completed or failed Completable, and chain the next
 * article page. Others build header, referral and voucher view models, or choose between a retry
 * stream and a plain error for a thrown failure. Instances hold no state beyond the kind, so the
 * static constants can be shared between streams. ResultExtractor uses the kind-8 instance to turn
 * each voucher item into a VoucherListItemDto.
 */
package app.mapper;

import com.alsabex.api.model.account.RateContainerModel;
import com.alsabex.api.model.account.RateItemModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.modules.login.api.model.login.LoginResponse;
import com.alsabex.selfcare.data.model.RatesModel;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.fragment.BonusFragmentKt;
import com.alsabex.selfcare.v2.sphere.view.base.exception.RetryException;

import app.article.ui.CurrentHeaderItem;
import app.billing.CurrentBill;
import app.faq.FaqRepository;
import app.response.handlers.ValueMapper;
import app.sphere.model.MoneyAmount;
import app.sphere.vouchers.VouchersItem;
import app.util3.AppUtils;
import app.voucher.VoucherListItemDto;
import data.referral.ReferralSummary;
import help.center.GetArticlesResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.observable.ObservableJust;
import parser.RateParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Any kind without its own case falls into the final voucher branch, so new ModelMapper4(n) for
 * any n above 7 behaves like TO_PLAN_ENTRY.
 */
public final class ModelMapper4 implements Function {
    public static final ModelMapper4 TO_RATES_MODEL = new ModelMapper4(0);
    public static final ModelMapper4 TO_REMOVE_FAVOURITE_RESULT = new ModelMapper4(1);
    public static final ModelMapper4 WITH_NEXT_ARTICLE_PAGES = new ModelMapper4(2);
    public static final ModelMapper4 TO_CURRENT_HEADER_ITEM = new ModelMapper4(3);
    public static final ModelMapper4 TO_REFERRAL_PAYLOAD = new ModelMapper4(4);
    public static final ModelMapper4 RETRY_ON_RETRY_EXCEPTION = new ModelMapper4(5);
    public static final ModelMapper4 FLAT_MAP_VALUES = new ModelMapper4(6);
    public static final ModelMapper4 TO_LOGIN_RESULT = new ModelMapper4(7);
    public static final ModelMapper4 TO_PLAN_ENTRY = new ModelMapper4(8);

    /**
     * Fixed at construction and read on every apply() call; being final, an instance never changes
     * branch.
     */
    public final int kind;

    public ModelMapper4(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // Declared outside the switch and assigned only in the rates branch; it stays null when
        // the JSON has no roaming object.
        RateContainerModel rateContainerModel;
        switch (this.kind) {
            case 0:
                JSONObject it = (JSONObject) o;

                // The gentwo, idd002 and idd021 sections all go through
                // RateParser.parseRateContainer with a null second argument; optJSONObject returns
                // null for a missing key instead of throwing, so what a missing section yields is
                // up to RateParser.
                JSONObject genTwoObject = it.optJSONObject("gentwo");
                RateContainerModel gentwo = RateParser.parseRateContainer(genTwoObject, null);
                RateContainerModel iddObject002 = RateParser.parseRateContainer(it.optJSONObject("idd002"), null);
                RateContainerModel idd021Object = RateParser.parseRateContainer(it.optJSONObject("idd021"), null);

                JSONObject roamingObject = it.optJSONObject("roaming");
                if (roamingObject != null) {
                    String roamingTitle = roamingObject.optString("title");
                    String roamingSubtitle = roamingObject.optString("subtitle");

                    JSONArray list = roamingObject.optJSONArray("list");
                    ArrayList<RateItemModel> items = new ArrayList<>();
                    // A missing list leaves items empty, giving a roaming container with title and
                    // subtitle but no rows.
                    if (list != null) {
                        for (int index = 0; index < list.length(); index++) {
                            JSONObject entry = list.optJSONObject(index);
                            entry.optString("title");
                            entry.optString("subtitle");
                            entry.optInt("prefix");
                            RateParser.parsePrice(entry.optJSONObject("price"));

                            // Each roaming entry can add up to four rows, always in the order
                            // data, data roamer, calls, SMS, and a null parse result skips that
                            // row. Example: an entry whose data_roamer and calls parse to null
                            // adds two items, data then SMS.
                            RateItemModel dataRateItem = RateParser.parseDataItem(entry.optJSONObject("data"), null);
                            RateItemModel dataRoamerRateItem = RateParser.parseDataItem(entry.optJSONObject("data_roamer"), null);
                            RateItemModel callsRateItem = RateParser.parseUsageItem(entry.optJSONObject("calls"), null);
                            RateItemModel smsRateItem = RateParser.parseUsageItem(entry.optJSONObject("sms"), null);

                            if (dataRateItem != null) {
                                items.add(dataRateItem);
                            }
                            if (dataRoamerRateItem != null) {
                                items.add(dataRoamerRateItem);
                            }
                            if (callsRateItem != null) {
                                items.add(callsRateItem);
                            }
                            if (smsRateItem != null) {
                                items.add(smsRateItem);
                            }
                        }
                    }

                    rateContainerModel = new RateContainerModel(roamingTitle, roamingSubtitle, items);
                } else {
                    rateContainerModel = null;
                }
                // optInt and optString fall back to 0 and an empty string for missing code,
                // planID, providers or prefix, so a sparse object still yields a RatesModel.
                int code = it.optInt("code");
                int planId = it.optInt("planID");

                String providers = it.optString("providers");

                String prefix = it.optString("prefix");
                // The constructor takes prefix before providers, the reverse of the order they are
                // read above.
                RatesModel ratesModel = new RatesModel(code, planId, prefix, providers, gentwo, iddObject002, idd021Object, rateContainerModel);
                return ratesModel;
            case 1:
                Response response = (Response) o;
                // A successful HTTP status, as judged by Retrofit's isSuccessful, completes at
                // once; any other status becomes a failed Completable whose message names the
                // call, so the failure reaches the subscriber instead of being thrown here.
                return response.isSuccessful() ? CompletableEmpty.INSTANCE : new CompletableError(new Exception("removeMovieFavourite() failed"));
            case 2:
                GetArticlesResponse firstPageResponse = (GetArticlesResponse) o;
                // Emits the first page and, while page is below pageCount, appends the stream from
                // fetchArticlePage for page + 1 with the same page size. Example: page 1 of 3
                // emits page 1 followed by whatever the fetch for page 2 emits, while page 3 of 3
                // emits only itself.
                return firstPageResponse.getPage() < firstPageResponse.getPageCount() ? new FlowableJust<>(firstPageResponse).concatWith(FaqRepository.INSTANCE.fetchArticlePage(firstPageResponse.getPage() + 1L, firstPageResponse.getPerPage())) : new FlowableJust<>(firstPageResponse);
            case 3:
                BillsTimelineResponse timeline = (BillsTimelineResponse) o;
                CurrentBill currentBill = timeline.getCurrentBill();
                // The logo falls back to an empty string when there is no current bill or the bill
                // has no logo URL.
                String logo = "";
                if (currentBill != null) {
                    String logoURL = currentBill.getLogoUrl();
                    if (logoURL != null) {
                        logo = logoURL;
                    }
                }
                CurrentBill currentBill2 = timeline.getCurrentBill();
                MoneyAmount amount;
                // With no bill or no amount, the header shows a zero amount in SGD with the S$
                // symbol instead of null; BigDecimal.valueOf(0.0) gives 0.0 with scale 1.
                if (currentBill2 == null || (amount = currentBill2.getAmount()) == null) {
                    BigDecimal zero = BigDecimal.valueOf(0.0d);
                    amount = new MoneyAmount("SGD", zero, "S$");
                }
                return new CurrentHeaderItem(logo, amount);
            case 4:
                ReferralSummary referralSummary = (ReferralSummary) o;
                // getReferralCodeSummary() and getShareButton() are used without null checks,
                // while everything from the share button's action downward is treated as optional.
                ReferralSummary.ReferralCodeSummary summary = referralSummary.getReferralCodeSummary();
                String referralCode = summary.getReferralCode();
                Action action = summary.getShareButton().getAction();
                Action.Data data;
                Action.ShareOnIG shareOnIG;
                String igImageUrl;
                // The image URL, ratio and sticker URL each re-walk action, data and shareOnIG on
                // their own and fall back to an empty string or 0.0 when any link is null, so a
                // share button without Instagram data still builds a payload.
                if (action == null || (data = action.getData()) == null || (shareOnIG = data.getShareOnIG()) == null
                        || (igImageUrl = shareOnIG.getImageUrl()) == null) {
                    igImageUrl = "";
                }
                double igImageRatio = 0.0d;
                Action action2 = summary.getShareButton().getAction();
                if (action2 != null) {
                    Action.Data data2 = action2.getData();
                    if (data2 != null) {
                        Action.ShareOnIG shareOnIG2 = data2.getShareOnIG();
                        if (shareOnIG2 != null) {
                            Double ratio = shareOnIG2.getImageRatio();
                            if (ratio != null) {
                                igImageRatio = ratio;
                            }
                        }
                    }
                }
                Action action3 = summary.getShareButton().getAction();
                Action.Data data3;
                Action.ShareOnIG shareOnIG3;
                String igStickerUrl;
                if (action3 == null || (data3 = action3.getData()) == null || (shareOnIG3 = data3.getShareOnIG()) == null
                        || (igStickerUrl = shareOnIG3.getStickerUrl()) == null) {
                    igStickerUrl = "";
                }
                // Text and link are joined with no separator: text "Code: " and link "L1" give
                // "Code: L1".
                String shareText = summary.getReferralText() + summary.getReferralLink();
                return new BonusFragmentKt.NewReferralPayload(referralCode, igImageUrl, igImageRatio, igStickerUrl, shareText);
            case 5:
                Throwable error = (Throwable) o;
                Observable retry;
                // Only a RetryException gets a retry stream; each call creates a fresh AtomicLong,
                // so no counter is shared between separate errors.
                if (error instanceof RetryException) {
                    AtomicLong counter = new AtomicLong();
                    // The error is zipped with the numbers 1 to 10 through ValueMapper.INSTANCE_1,
                    // and zip ends as soon as the shorter source ends; each pair is then
                    // flat-mapped through a ResultMapper built with this counter and 3.
                    retry = new ObservableJust<>(error)
                            .zipWith(Observable.rangeLong(1L, 10L), ValueMapper.INSTANCE_1).flatMap(new ResultMapper(counter, 3));
                } else {
                    // Any other error is logged through Timber and re-emitted unchanged as an
                    // error stream.
                    timber.log.Timber.e(error);
                    retry = Observable.error(error);
                }
                return retry;
            case 6:
                Observable source = (Observable) o;
                // Passes the whole observable to AppUtils.flatMapValues and returns its result as
                // is.
                return AppUtils.flatMapValues(source);
            case 7:
                LoginResponse loginResponse = (LoginResponse) o;
                // Unwraps the login response to its data field.
                return loginResponse.getData();
            default:
                // Builds a voucher row in which each missing string becomes an empty string and a
                // missing creation timestamp becomes 0, so the DTO gets no null fields from here.
                VouchersItem item = (VouchersItem) o;
                String title = item.getTitle();
                if (title == null) {
                    title = "";
                }
                String description = item.getDescription();
                if (description == null) {
                    description = "";
                }
                String status = item.getStatus();
                if (status == null) {
                    status = "";
                }
                String id = item.getId();
                if (id == null) {
                    id = "";
                }
                String imageUrl = item.getImageUrl();
                if (imageUrl == null) {
                    imageUrl = "";
                }
                String validity = item.getValidity();
                if (validity == null) {
                    validity = "";
                }
                Long createTs = item.getCreateTs();
                long longValue = createTs != null ? createTs.longValue() : 0L;
                VoucherListItemDto voucherListItemDto = new VoucherListItemDto(title, description, status, id, imageUrl, validity, longValue);
                return voucherListItemDto;
        }
    }
}
