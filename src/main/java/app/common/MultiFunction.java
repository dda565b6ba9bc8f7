package app.common;

import app.util2.f_2;

import android.graphics.Bitmap;

import az.i_2;

import profile.items.ProfileItem;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import d0.d;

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

import py.j_2;
import py.x_2;

import ty.o_2;

/**
 * The type of target must match id: 0 needs a ProfileViewModel, 1 needs a File, and any other id
 * needs a j0_2.
 */
public final class MultiFunction implements o_2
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
                d.j(profileViewModel, "this$0");
                d.j(th2, "it");
                // The error is logged and then replaced by a fallback state, so the stream does
                // not fail.
                n30.a_2.c.d(th2);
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
                d.j(file, "$file");
                d.j(bitmap, "it");
                // An existing file is overwritten, not appended to.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                return file;
            default:
                j_2 ofThickContent;
                j0_2 manager = (j0_2) this.target;
                CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) th;
                Objects.requireNonNull(manager);
                // When F() holds, the content is emitted as is and the stored-impression lookup is
                // skipped.
                if (thickContent.F()) {
                    ofThickContent = new i_2<>(thickContent);
                } else {
                    z storage = manager.g;
                    Objects.requireNonNull(storage);
                    // The id comes from the vanilla payload only for VANILLA_PAYLOAD. Every other
                    // case reads it from E().
                    String contentId = thickContent.G().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)
                            ? thickContent.J().D() : thickContent.E().D();
                    j_2 impressions = storage.a();
                    MappingFunction defaultMapper = MappingFunction.defaultMapper;
                    io.reactivex.internal.operators.maybe.a_2 mapped = new io.reactivex.internal.operators.maybe.a_2<>(impressions,
                            defaultMapper);
                    ApiResponseMapper caseMapper = ApiResponseMapper.CASE_8;
                    x_2 contains = new MaybeFlatMapObservable<>(mapped, caseMapper).map(ModelMapper2.resultUnwrapper).contains(contentId);
                    LoggingConsumer impressionLogger = LoggingConsumer.impressionLogger;
                    Objects.requireNonNull(contains);
                    cz.d logged = new cz.d<>(contains, impressionLogger);
                    // A failing lookup resumes with false, so a storage error is treated as the id
                    // not being found.
                    x_2 fallback = x_2.n(Boolean.FALSE);
                    Functions.u_2 resume = new Functions.u_2<>(fallback);
                    SingleResumeNext next = new SingleResumeNext<>(logged, resume);
                    ResultConsumer resultConsumer = new ResultConsumer(thickContent, 19);
                    cz.f_2 checked = new cz.f_2<>(next, resultConsumer);
                    FunctionalHelpers filter = FunctionalHelpers.TIMEOUT_MAPPER;
                    az.d filtered = new az.d<>(checked, filter);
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
