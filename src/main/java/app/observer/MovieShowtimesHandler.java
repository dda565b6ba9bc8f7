/*
 * Handles messages for a MovieDetailsFragment. A message whose what is 1 scrolls the fragment's
 * day filter list to the position carried in obj, then records that the showtimes animation was
 * shown. The handler keeps only the fragment reference, so the fragment's day filter RecyclerView
 * must be assigned before such a message arrives.
 */
package app.observer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MovieShowtimesHandler implements Handler.Callback {
    public final MovieDetailsFragment fragment;

    public MovieShowtimesHandler(MovieDetailsFragment movieDetailsFragment) {
        this.fragment = movieDetailsFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        MovieDetailsFragment movieDetailsFragment = this.fragment;
        int defaultCode = MovieDetailsFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(movieDetailsFragment, "this$0");
        Intrinsics.checkNotNullParameter(message, "msg");
        // Returning false leaves any other message code to the Handler's own handling.
        if (message.what != 1) {
            return false;
        }
        Object obj = message.obj;
        Integer dayPosition = null;
        // A null or non-Integer obj skips scrolling, but the preference flag below is still set.
        if (obj instanceof Integer) {
            dayPosition = (Integer) obj;
        }
        if (dayPosition != null) {
            int targetPosition = dayPosition.intValue();
            RecyclerView recyclerView = movieDetailsFragment.dayFiltersRecyclerView;
            if (recyclerView == null) {
                // Throws UninitializedPropertyAccessException when the fragment's lateinit
                // RecyclerView has not been assigned yet.
                Intrinsics.throwUninitializedPropertyAccessException("rv_day_filters");
                throw null;
            }
            Context context = recyclerView.getContext();
            // Scrolls the day filter list to the position carried by the message.
            RecyclerView.SmoothScroller smoothScroller = new FastLinearSmoothScroller(context);
            smoothScroller.setTargetPosition(targetPosition);
            RecyclerView recyclerView2 = movieDetailsFragment.dayFiltersRecyclerView;
            if (recyclerView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv_day_filters");
                throw null;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
            // Without a layout manager the scroller is built but never started.
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(smoothScroller);
            }
        }
        movieDetailsFragment.getPreferences().putBoolean("movie_showtimes_animation_shown", true);
        // True marks the message as consumed.
        return true;
    }
}
