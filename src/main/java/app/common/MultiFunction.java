/*
 * One Function type whose behaviour is chosen by the id passed to the constructor along with its
 * target. With id 0 it recovers from a profile loading error: it logs the error and builds a
 * fallback Loaded state from the target ProfileViewModel. With id 1 it writes the incoming Bitmap
 * as PNG into the target File and returns that file. Any other id makes apply throw
 * IllegalStateException.
 */
package app.common;

import kotlin.collections.CollectionsKt;

import android.graphics.Bitmap;

import io.reactivex.internal.operators.maybe.MaybeJust;

import profile.items.ProfileItem;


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


import io.reactivex.Maybe;
import io.reactivex.Single;

import io.reactivex.functions.Function;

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
                timber.log.Timber.e(th2);
                // The fallback list starts as [settings, logout]. When the tutorial is enabled,
                // inserting at index 1 gives [settings, tutorial, logout].
                List<ProfileItem> listOfItems = CollectionsKt.mutableListOf(new ProfileItem[]{
                    profileViewModel.profileService.getProfileSettingsItem(), profileViewModel.profileService.getProfileLogoutItem()});
                if (profileViewModel.subscriptionChecker.isAppTutorialEnabled())
                {
                    listOfItems.add(1, profileViewModel.profileService.getAppTutorialSettingsItem());
                }
                return new ProfileViewModel.ProfileState.Loaded(listOfItems);
            case 1:
                File file = (File) this.target;
                Bitmap bitmap = (Bitmap) th;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(bitmap, "it");
                // Opening the stream creates or truncates the file. The finally block closes it
                // even when compress or flush throws, and that IOException still propagates out of
                // apply.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try
                {
                    // PNG is lossless, so Bitmap.compress ignores the quality value 80 for this
                    // format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream);
                    fileOutputStream.flush();
                }
                finally
                {
                    fileOutputStream.close();
                }
                return file;
            default:
                throw new IllegalStateException();
        }
    }

    public MultiFunction(Object obj, int i)
    {
        this.id = i;
        this.target = obj;
    }
}
