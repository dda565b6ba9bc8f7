package app.common;

import app.util2.f_2;

import android.graphics.Bitmap;

import io.reactivex.internal.operators.maybe.MaybeJust;

import profile.items.ProfileItem;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.mixed.MaybeFlatMapObservable;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.callbacks.DispatchingCallback;
import app.callbacks3.FunctionalHelpers;
import app.dispatch2.ResultConsumer;
import app.logging.LoggingConsumer;
import app.mapper.ApiResponseMapper;
import app.mapper.MappingFunction;
import app.mapper.ModelMapper2;

import kv.j0_2;
import kv.z;

import io.reactivex.Maybe;
import io.reactivex.Single;

import io.reactivex.functions.Function;

/**
 * The type of target must match id: 0 needs a ProfileViewModel, 1 needs a File, and any other id
 * needs a j0_2.
 */
public final class MultiFunction implements Function
{
    public final int id;
    public final Object target;

    @Override
    public final Object apply(Object th) throws IOException
    {
        switch (id)
        {
            case 0:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                Throwable th2 = (Throwable) th;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                Intrinsics.checkNotNullParameter(th2, "it");
                // The error is logged and then replaced by a fallback state, so the stream does
                // not fail.
                timber.log.Timber.e(th2);
                List<ProfileItem> listOfItems = f_2.R(new ProfileItem[]{
                    profileViewModel.profileService.getFirstItem(), profileViewModel.profileService.getLastItem()});
                if (profileViewModel.subscription.isSubscribed())
                {
                    // The list returned by f_2.R must accept an insertion. The result is ordered
                    // first, plan, last; without a subscription it is first, last.
                    listOfItems.add(1, profileViewModel.profileService.getPlanItem());
                }
                return new ProfileViewModel.ProfileState.Loaded(listOfItems);
            case 1:
                File file = (File) this.target;
                Bitmap bitmap = (Bitmap) th;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(bitmap, "it");
                // An existing file is overwritten, not appended to.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                return file;
            default:
                Maybe ofThickContent;
                j0_2 manager = (j0_2) this.target;
                CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) th;
                Objects.requireNonNull(manager);
                // When F() holds, the content is emitted as is and the stored-impression lookup is
                // skipped.
                if (thickContent.F()) {
                    ofThickContent = new MaybeJust<>(thickContent);
                } else {
                    z storage = manager.g;
                    Objects.requireNonNull(storage);
                    // The id comes from the vanilla payload only for VANILLA_PAYLOAD. Every other
                    // case reads it from E().
                    String contentId = thickContent.G().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)
                            ? thickContent.J().D() : thickContent.E().D();
                    Maybe impressions = storage.a();
                    MappingFunction defaultMapper = MappingFunction.defaultMapper;
                    io.reactivex.internal.operators.maybe.a_2 mapped = new io.reactivex.internal.operators.maybe.a_2<>(impressions,
                            defaultMapper);
                    ApiResponseMapper caseMapper = ApiResponseMapper.CASE_8;
                    Single contains = new MaybeFlatMapObservable<>(mapped, caseMapper).map(ModelMapper2.resultUnwrapper).contains(contentId);
                    LoggingConsumer impressionLogger = LoggingConsumer.impressionLogger;
                    Objects.requireNonNull(contains);
                    io.reactivex.internal.operators.single.SingleDoOnError logged = new io.reactivex.internal.operators.single.SingleDoOnError<>(contains, impressionLogger);
                    // A failing lookup resumes with false, so a storage error is treated as the id
                    // not being found.
                    Single fallback = Single.just(Boolean.FALSE);
                    Functions.u_2 resume = new Functions.u_2<>(fallback);
                    SingleResumeNext next = new SingleResumeNext<>(logged, resume);
                    ResultConsumer resultConsumer = new ResultConsumer(thickContent, 19);
                    io.reactivex.internal.operators.single.SingleDoOnSuccess checked = new io.reactivex.internal.operators.single.SingleDoOnSuccess<>(next, resultConsumer);
                    FunctionalHelpers filter = FunctionalHelpers.FILTER_BOOLEAN;
                    io.reactivex.internal.operators.maybe.MaybeFilterSingle filtered = new io.reactivex.internal.operators.maybe.MaybeFilterSingle<>(checked, filter);
                    DispatchingCallback callback = new DispatchingCallback(thickContent, 1);
                    // These operators are lazy. Storage is read only when the returned Maybe is
                    // subscribed.
                    ofThickContent = new io.reactivex.internal.operators.maybe.a_2<>(filtered, callback);
                }
                return ofThickContent;
        }
    }

    public MultiFunction(Object obj, int i)
    {
        this.id = i;
        this.target = obj;
    }
}
