/*
 * Toggles a movie screen's header as the view scrolls. On each scroll change it reads the details
 * card's header position; a second coordinate above zero hides the header text and gives the
 * header layout the transparent background, and zero or less shows the text with the
 * black_transparent background. The fragment's movieDetailsLayout, movieHeader and headerLayout
 * must all be set before scrolling starts, or an uninitialized-property exception is thrown on the
 * first event.
 */
package app.observer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;
import com.alsabex.selfcare.discover.movies.MovieInfoCardLayout;
import com.alsabex.selfcare.tw.R;

/**
 * Shows the movie header once the details card has scrolled to the top, and hides it otherwise.
 */
public final class MovieDetailsScrollListener implements NestedScrollView.OnScrollChangeListener {
    /**
     * Supplies every view this listener touches; it is stored without a check and only
     * null-checked when the first scroll event arrives.
     */
    public final MovieDetailsFragment fragment;

    /**
     * The scroll offsets passed in are not used for the decision, which rests only on the header
     * position the details card reports.
     */
    @Override public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MovieDetailsFragment movieDetailsFragment = this.fragment;
        int defaultCode = MovieDetailsFragment.DEFAULT_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(movieDetailsFragment, "this$0");
        MovieInfoCardLayout movieInfoCardLayout = movieDetailsFragment.movieDetailsLayout;
        if (movieInfoCardLayout == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("movieDetailsLayout");
            throw null;
        }
        // A null position skips both branches and leaves the header as it was. Otherwise index 1
        // decides, e.g. {0, 120} takes the hide branch while {0, 0} or {0, -30} takes the show
        // branch; an array shorter than two throws.
        int[] headerPosition = movieInfoCardLayout.getHeaderPosition();
        if (headerPosition != null) {
            if (headerPosition[1] > 0) {
                TextView textView = movieDetailsFragment.movieHeader;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("movieHeader");
                    throw null;
                }
                // Returning when the header is already invisible stops repeated scroll events from
                // resetting the background every time. View.INVISIBLE, which keeps the
                // header's layout space.
                if (textView.getVisibility() == 4) return;
                TextView hiddenHeader = movieDetailsFragment.movieHeader;
                if (hiddenHeader == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("movieHeader");
                    throw null;
                }
                // INVISIBLE keeps the header's space in the layout, so the content below does not
                // shift when it hides.
                hiddenHeader.setVisibility(View.INVISIBLE);
                LinearLayout linearLayout = movieDetailsFragment.headerLayout;
                if (linearLayout != null) {
                    linearLayout.setBackgroundResource(R.color.transparent);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerLayout");
                    throw null;
                }
            } else {
                TextView textView = movieDetailsFragment.movieHeader;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("movieHeader");
                    throw null;
                }
                // This check likewise makes repeated scroll events no-ops.
                if (textView.getVisibility() == 0) return;
                TextView shownHeader = movieDetailsFragment.movieHeader;
                if (shownHeader == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("movieHeader");
                    throw null;
                }
                // The text is shown before the darker background is applied, mirroring the hide
                // branch's order.
                shownHeader.setVisibility(View.VISIBLE);
                LinearLayout headerBackground = movieDetailsFragment.headerLayout;
                if (headerBackground != null) {
                    headerBackground.setBackgroundResource(R.color.black_transparent);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("headerLayout");
                    throw null;
                }
            }
        }
    }
    public MovieDetailsScrollListener(final MovieDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
