/*
 * Collects nine RxJava mapping functions over network replies, each picking its branch by an
 * integer kind. Some unwrap fields or wrap lists into view states. Kind 0 parses a Retrofit reply
 * into a pair of status code and data screen page, and kind 4 turns a reply into a JSONObject or
 * throws a TransportLevelException built from the error body. All branches run inside one try
 * block whose catch rethrows through sneakyThrow, so checked exceptions from reading bodies or
 * parsing JSON reach the stream unchanged.
 */
package app.rx.mappers;

import com.alsabex.api.http.exception.TransportLevelException;
import com.alsabex.api.model.account.DataScreenPageModel;

import app.common.ProfileViewModel;

import app.faq.FaqRepository;

import app.feedback.TicketsViewModel;

import io.reactivex.functions.Function;

import help.center.GetArticlesResponse;

import java.util.List;

import kotlin.Pair;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import parser.RateParser;

import profile2.BaseProfileResponse;

import io.reactivex.Observable;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.sphere.PagedResponse;

import kotlin.text.StringsKt;

public final class ResponseMapper implements Function {
    public static final ResponseMapper constantOneMapper;
    public static final ResponseMapper errorBodyToJsonMapper;
    /**
     * Kind 7 has no case of its own and lands in the default branch, which casts to PagedResponse,
     * so any other input fails with ClassCastException.
     */
    public static final ResponseMapper identityMapper = new ResponseMapper(7);
    public static final ResponseMapper listToObservable;
    public static final ResponseMapper listWrapper;
    public static final ResponseMapper resultPayloadMapper;
    public static final ResponseMapper resultValueMapper;
    public static final ResponseMapper responsePairMapper;
    public final int kind;

    static {
        ResponseMapper responseMapper = new ResponseMapper(0);
        responsePairMapper = responseMapper;
        resultValueMapper = new ResponseMapper(1);
        constantOneMapper = new ResponseMapper(2);
        listToObservable = new ResponseMapper(3);
        errorBodyToJsonMapper = new ResponseMapper(4);
        resultPayloadMapper = new ResponseMapper(5);
        listWrapper = new ResponseMapper(6);
    }

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        try {
            Pair pair;
            switch (this.kind) {
                case 0: {
                    Response response = (Response) obj;
                    Intrinsics.checkNotNullParameter(response, "onSuccess");
                    // A successful reply gives (code, parsed page) and a failed one gives (code,
                    // null), so subscribers must expect a null second value.
                    if (response.isSuccessful()) {
                        ResponseBody responseBody = (ResponseBody) response.body();
                        String body = null;
                        if (responseBody != null) {
                            body = responseBody.string();
                        }
                        // A successful reply without a body fails this check instead of producing
                        // a pair.
                        Intrinsics.checkNotNull(body);
                        DataScreenPageModel model = RateParser.parseDataScreenPage(new JSONObject(body));
                        pair = new Pair(response.code(), model);
                    } else {
                        pair = new Pair(response.code(), null);
                    }
                    return pair;
                }
                case 1: {
                    GetArticlesResponse articlesResponse = (GetArticlesResponse) obj;
                    FaqRepository faqRepository = FaqRepository.INSTANCE;
                    Intrinsics.checkNotNullParameter(articlesResponse, "it");
                    return articlesResponse.getArticles();
                }
                case 2:
                    Intrinsics.checkNotNullParameter((BaseProfileResponse) obj, "it");
                    // The profile reply is only checked for null; every reply maps to the fixed
                    // string "1".
                    return "1";
                case 3:
                    Intrinsics.checkNotNullParameter((List) obj, "it");
                    // Returns an Observable of one Loaded state, not the state itself.
                    return Observable.just(new ProfileViewModel.ProfileState.Loaded((List) obj));
                case 4: {
                    Response response2 = (Response) obj;
                    Intrinsics.checkNotNullParameter(response2, "response");
                    // The success path also runs for a failed reply with no error body; there
                    // body() is null and the check below throws.
                    if (response2.isSuccessful() || response2.errorBody() == null) {
                        if (response2.isSuccessful()) {
                            response2.body();
                        }
                        Object body = response2.body();
                        Intrinsics.checkNotNull(body);
                        return new JSONObject(((ResponseBody) body).string());
                    }
                    TransportLevelException transportLevelException = null;
                    ResponseBody errorBody = response2.errorBody();
                    if (errorBody != null) {
                        // peek reads the error text from a copy of the buffered source, leaving
                        // the error body itself unread; text that is not JSON throws a
                        // JSONException that leaves through sneakyThrow.
                        JSONObject errorObject = new JSONObject(errorBody.source().peek().readUtf8()).optJSONObject("error");
                        if (errorObject != null) {
                            String title = errorObject.optString("title");
                            Intrinsics.checkNotNullExpressionValue(title, "obj.optString(\"title\")");
                            String titleOrNull = null;
                            // A blank title becomes null; for example, three spaces give null
                            // while a real title is kept.
                            if (!StringsKt.isBlank(title)) {
                                titleOrNull = errorObject.optString("title");
                            }
                            // A missing code becomes -1, and optString turns a missing message
                            // into an empty string.
                            transportLevelException = new TransportLevelException(errorObject.optInt("code", -1), errorObject.optString("message"), titleOrNull);
                        }
                    }
                    if (transportLevelException == null) {
                        // Used when there is no error body or the body lacks an "error" object.
                        transportLevelException = new TransportLevelException(-1, "");
                    }
                    throw transportLevelException;
                }
                case 5:
                    Intrinsics.checkNotNullParameter((GetArticlesResponse) obj, "it");
                    return ((GetArticlesResponse) obj).getArticles();
                case 6:
                    Intrinsics.checkNotNullParameter((List) obj, "it");
                    return new TicketsViewModel.ViewState.ItemsState((List) obj);
                case 8:
                    // INSTANCE hands the value on unchanged.
                    return obj;
                default:
                    Intrinsics.checkNotNullParameter((PagedResponse) obj, "it");
                    return (PagedResponse) obj;
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /** Hands a reply on unchanged, as the first step of a purchase chain. */
    public static final ResponseMapper INSTANCE = new ResponseMapper(8);

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
