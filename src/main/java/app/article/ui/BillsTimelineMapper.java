/*
 * Builds follow-up RxJava work from a captured object and the incoming value, with the variant
 * choosing the branch. Variant 0 turns a bills timeline response into a list of timeline items by
 * running one filtered, mapped source per section. It then flat-maps that list with
 * ArticleCallbacks, which hold the captured repository and the response. Variant 1 ignores its
 * input and returns the captured email string. Any other variant builds a credentials request from
 * the captured login view model and returns what registerUser gives for the entered number.
 */
package app.article.ui;

import com.alsabex.modules.login.api.model.login.Token;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;

import app.bills.TimelineChecks;
import app.callbacks3.DelegatingCallback;
import app.callbacks3.FunctionalHelpers;
import app.dashboard5.DelayedObserveTransformer;
import app.data.db.CirclesBooleanFunctions;
import app.data.db.CirclesFlagPredicates;
import app.data.db.CirclesPredicates;
import app.data.db.CirclesMappers;
import app.data.db.CirclesResultPredicates;
import app.data.db.TimelineFilters;
import app.data.db.UsageFilters;
import app.flags.ResponseMapper;
import app.login.network.LoginApi;
import app.login.LoginViewModel;
import login.model.DeviceMeta;
import auth.CredentialsRequest;
import app.mapper.ApiResponseMapper;
import app.mapper.BillMapper;
import app.mapper.CodeBillMapper;
import app.mapper.DataMapper;
import app.mapper.ModelMapper;
import app.mapper.ModelMapper3;
import app.mapper.ModelMapper4;
import app.mapper.ResponseMapper3;
import app.mapper.ResponseMapper5;
import app.mapper.ResponseTransformer;
import app.mapper.ResultExtractor;
import app.mapper.ScreenDataMapper;
import app.rx.mappers.CheckPredicates;
import app.util2.DashboardUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class BillsTimelineMapper implements Function {
    public final int variant;
    public final Object captured;

    public BillsTimelineMapper(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object apply(Object input) {
        switch (variant) {
            case 0:
                {
                    BillRepository repository = (BillRepository) this.captured;
                    BillsTimelineResponse response = (BillsTimelineResponse) input;
                    // One source per timeline section; sections that do not apply are filtered out.
                    Observable[] sources = new Observable[16];
                    // The index in this array sets the order of the collected list, because concat
                    // subscribes to the sources one after another and emits in sequence.
                    sources[0] = Observable.just(response).filter(BillsTimelineMapper2.INSTANCE).map(ApiResponseMapper.CASE_2);
                    sources[1] = Observable.just(response).filter(CirclesBooleanFunctions.THIRD_BOOL).map(ResponseMapper5.TO_PAY_NOW_ITEM);
                    sources[2] = Observable.just(response).filter(BillsTimelineNonNullFilter.INSTANCE).map(new ResponseTransformer(response, 2));
                    sources[3] = Observable.just(response).filter(CheckPredicates.hasBillTextPredicate).map(BillMapper.BILL_TIMELINE_MAPPER);
                    sources[4] = Observable.just(response).filter(CursorFilter.RESPONSE_CHECK).map(ResultExtractor.TO_BANNER_ITEM);
                    sources[5] = Observable.just(response).filter(CirclesFlagPredicates.THIRD_FLAG).map(DataMapper.CASE_4);
                    sources[6] = Observable.just(response).filter(CirclesMappers.SECOND_MAPPER).map(ModelMapper4.TO_CURRENT_HEADER_ITEM);
                    sources[7] = Observable.just(response).filter(SelectableResponseFilter.TIMELINE_FILTER).map(ModelMapper3.billsParser);
                    sources[8] = Observable.just(response).filter(CirclesPredicates.SECOND_PLAN).map(BillsMapper.TIMELINE_MAPPER);
                    sources[9] = Observable.just(response).filter(ComponentFilter.NOTE_CHECK).map(ResponseMapper.BILLS_TIMELINE);
                    sources[10] = Observable.just(response).filter(TimelineChecks.TIMELINE_CHECK).map(ResponseMapper3.INSTANT_CHARGE);
                    sources[11] = Observable.just(response).filter(FunctionalHelpers.BILLS_RESPONSE_CHECK).map(ModelMapper.CASE_3);
                    sources[12] = Observable.just(response).filter(ResponseFilter.BILL_CHECK).map(ScreenDataMapper.AU_SERVICE);
                    sources[13] = Observable.just(response).filter(TimelineFilters.CODE_BILL_FILTER).map(CodeBillMapper.CASE_1);
                    sources[14] = Observable.just(response).filter(UsageFilters.USAGE_LOGS_FILTER).map(new BillsListMapper(response, 0));
                    sources[15] = Observable.just(response).filter(CirclesResultPredicates.SECOND_RESULT).map(new DelegatingCallback(response, 1));
                    // concatDelayError runs all sixteen sources in turn even if one fails, and
                    // raises the error only at the end. Since toList then fails, an error in any
                    // section fails the whole Single. A response that matches no section yields an
                    // empty list.
                    Single single = Observable.concatDelayError((Iterable) java.util.Arrays.asList(sources))
                            .compose(new DelayedObserveTransformer(0L)).toList();
                    ArticleCallbacks callbacks = new ArticleCallbacks(repository, response, 0);
                    Objects.requireNonNull(single);
                    // SingleFlatMap is the Single.flatMap operator built directly; callbacks turns
                    // the collected list into the next Single.
                    return new SingleFlatMap<>(single, callbacks);
                }
            case 1:
                {
                    String emailAddress = (String) this.captured;
                    // The input is not read; the same captured string is returned every time.
                    return emailAddress;
                }
            default:
                {
                    LoginViewModel viewModel = (LoginViewModel) this.captured;
                    String number = (String) input;
                    LoginApi repository = viewModel.loginRepository;
                    // The repository key joins the ISD code and the number with "::", so code 65
                    // and number 123 give "65::123".
                    String key = viewModel.isdCode + "::" + number;
                    String isdCode = viewModel.isdCode;
                    String deviceId = viewModel.deviceIdProvider.getDeviceId();
                    List<Token.Auth> authTokens = viewModel.authTokens;
                    // Only the device id and the two fixed strings are set in the device metadata;
                    // every other field is null.
                    DeviceMeta deviceMeta = new DeviceMeta(null, deviceId, null, null, "Mobile", "ecosystem", null);
                    Token.Auth authToken = CollectionsKt.firstOrNull(authTokens);
                    Boolean active;
                    // The request is marked active and carries the ISD code, the number, and the
                    // first stored auth token, or null when there is none.
                    CredentialsRequest request = new CredentialsRequest(deviceMeta); active = Boolean.TRUE;
                    request.setActive(active);
                    request.setIsdCode(isdCode);
                    request.setNumber(number);
                    request.setAuthToken(CollectionsKt.firstOrNull(authTokens));
                    return repository.registerUser(key, request);
                }
        }
    }
}
