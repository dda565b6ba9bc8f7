/*
 * Maps one CampaignProto$ThickContent to a Maybe of that content. When F() is true the content is
 * emitted as is. Otherwise its content id is looked up among the values built from manager.g's
 * Maybe, and the Boolean answer, logged and replaced by false on error, is filtered before
 * DispatchingCallback maps the result. Every id takes the one default branch.
 */
package app.common;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import kv.j0_2;
import kv.z;
import app.callbacks.DispatchingCallback;
import app.callbacks3.FunctionalHelpers;
import app.dispatch2.ResultConsumer;
import app.logging.LoggingConsumer;
import app.mapper.ApiResponseMapper;
import app.mapper.MappingFunction;
import app.mapper.ModelMapper2;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeJust;
import io.reactivex.internal.operators.mixed.MaybeFlatMapObservable;
import io.reactivex.internal.operators.single.SingleResumeNext;
import java.util.Objects;

// Copy of Firebase in-app-messaging's impression-filter step merged into MultiFunction by the shrinker (default id);
// it uses package-private/internal library members, so it cannot compile; nothing in the app calls it.
final class MultiFunctionLibraryCopies {
    public final Object apply(Object th) {
        switch (id) {
            default:
                Maybe ofThickContent;
                j0_2 manager = (j0_2) this.target;
                CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) th;
                // manager and, below, storage are checked first, so a missing one fails here with
                // NullPointerException rather than deeper in the chain.
                Objects.requireNonNull(manager);
                if (thickContent.F()) {
                    ofThickContent = new MaybeJust<>(thickContent);
                } else {
                    z storage = manager.g;
                    Objects.requireNonNull(storage);
                    // The id comes from J() when G() is VANILLA_PAYLOAD and from E() otherwise;
                    // either way D() gives the string that contains compares.
                    String contentId = thickContent.G().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)
                            ? thickContent.J().D() : thickContent.E().D();
                    Maybe impressions = storage.a();
                    MappingFunction defaultMapper = MappingFunction.defaultMapper;
                    io.reactivex.internal.operators.maybe.a_2 mapped = new io.reactivex.internal.operators.maybe.a_2<>(impressions,
                            defaultMapper);
                    ApiResponseMapper caseMapper = ApiResponseMapper.CASE_8;
                    // contains emits one Boolean, true only if some item of the stream built from
                    // impressions equals contentId; an empty stream gives false.
                    Single contains = new MaybeFlatMapObservable<>(mapped, caseMapper).map(ModelMapper2.resultUnwrapper).contains(contentId);
                    LoggingConsumer impressionLogger = LoggingConsumer.impressionLogger;
                    Objects.requireNonNull(contains);
                    io.reactivex.internal.operators.single.SingleDoOnError logged = new io.reactivex.internal.operators.single.SingleDoOnError<>(contains, impressionLogger);
                    // On error, impressionLogger sees it first, then SingleResumeNext continues
                    // with the Single that resume gives, built around Single.just(Boolean.FALSE).
                    Single fallback = Single.just(Boolean.FALSE);
                    Functions.u_2 resume = new Functions.u_2<>(fallback);
                    SingleResumeNext next = new SingleResumeNext<>(logged, resume);
                    ResultConsumer resultConsumer = new ResultConsumer(thickContent, 19);
                    // ResultConsumer sees each answer before FILTER_BOOLEAN decides whether
                    // thickContent goes on to DispatchingCallback.
                    io.reactivex.internal.operators.single.SingleDoOnSuccess checked = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(next, resultConsumer);
                    FunctionalHelpers filter = FunctionalHelpers.FILTER_BOOLEAN;
                    io.reactivex.internal.operators.maybe.MaybeFilterSingle filtered = new io.reactivex.internal.operators.maybe.MaybeFilterSingle<>(checked, filter);
                    DispatchingCallback callback = new DispatchingCallback(thickContent, 1);
                    ofThickContent = new io.reactivex.internal.operators.maybe.a_2<>(filtered, callback);
                }
                return ofThickContent;
        }
    }
}
