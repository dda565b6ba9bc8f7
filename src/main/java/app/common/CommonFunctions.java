/*
 * Provides two shared Consumer instances whose accept logs the received object as a Throwable
 * through Timber, plus a helper that adds one parcel-created item to a list. accept casts its
 * argument, so a non-Throwable input throws ClassCastException.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import io.reactivex.functions.Consumer;

import com.google.firebase.components.ComponentFactory;

public final class CommonFunctions implements Consumer
{
    public static final CommonFunctions ERROR_CONSUMER = new CommonFunctions();
    public static final CommonFunctions EXECUTOR_PROVIDER = new CommonFunctions();

    @Override
    public void accept(Object obj)
    {
        timber.log.Timber.e((Throwable) obj);
    }

    /**
     * Reads one item from the parcel into the list and returns the advanced position.
     */
    public static int addFromParcel(final Parcelable.Creator creator, final Parcel in,
        final ArrayList list, int i, final int offset)
    {
        // The list always grows by exactly one item, whatever the offset. The returned position is
        // i plus offset, so i=3 with offset=2 returns 5.
        list.add(creator.createFromParcel(in));
        return i + offset;
    }

}
