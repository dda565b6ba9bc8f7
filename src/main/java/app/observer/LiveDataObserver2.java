/*
 * Reacts to a LiveData emission by redrawing one of two screens, chosen by the kind given at
 * construction. For kind 0, a MovieShowtimesState fills the movie header, the save and unsave
 * buttons, the upcoming-movie panel, the info card, the day and tag filters and the cinema list,
 * then sends two analytics events. Several of these steps read the view model's current
 * movieDetails value rather than the delivered object. For any other kind, a Boolean enables or
 * disables two buttons. Every view field must already be bound, because each missing one throws.
 */
package app.observer;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.instrumentation.clevertap.ClevertapUtils;
import com.alsabex.selfcare.discover.movies.FragmentActionClickListener;
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener;
import com.alsabex.selfcare.discover.movies.MovieInfoCardLayout;
import com.alsabex.selfcare.discover.movies.ScreenState;
import com.alsabex.selfcare.discover.movies.cinema.CinemaShowsLayout;
import com.alsabex.selfcare.discover.movies.filter.FilterRadioGroup;
import com.alsabex.selfcare.discover.movies.filter.MoviesScreen;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation;

import app.ui.DayFilterAdapter;
import analytics.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import datetime.LocalDatesKt;
import discover.tracking.MovieDetailsTracker;
import app.movies.MovieShowtimesState;
import kotlin.collections.CollectionsKt;

import java.time.Instant;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;


/**
 * Observer shared by the movie details screen (kind 0) and the Circles Infinite
 * deactivation screen (any other kind).
 */
public final class LiveDataObserver2 implements Observer {
    /**
     * A MovieDetailsFragment for kind 0; the deactivate TextView otherwise.
     */
    public final Object primary;
    /**
     * The fragment's root view for kind 0; the downgrade TextView otherwise. It is stored as
     * Object and cast per branch.
     */
    public final Object secondary;
    public final int kind;

    /**
     * secondary is typed View, so the default branch's cast to TextView depends on the caller
     * passing a TextView.
     */
    public LiveDataObserver2(Object primary, View secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }


    @Override
    public final void onChanged(Object newValue) {
        switch (this.kind) {
            case 0: {
                MovieDetailsFragment fragment = (MovieDetailsFragment) this.primary;
                View view = (View) secondary;

                // Kind 0 expects a non-null MovieShowtimesState; getMovieInfo() is dereferenced
                // below without a null check.
                MovieShowtimesState movieShowtimesState = (MovieShowtimesState) newValue;
                int flag = MovieDetailsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(view, "$view");
                // The state is stored on the fragment first, so the later calls on the fragment
                // can read it.
                fragment.movieData = movieShowtimesState;
                fragment.setScreenState(ScreenState.SHOWDATA);
                fragment.loadPoster(movieShowtimesState.getMovieInfo().getPosterUrl());
                fragment.markSelectedCinemas();
                TextView movieHeader = fragment.movieHeader;
                // Each view field is null-checked before use. A null field throws
                // UninitializedPropertyAccessException, so this observer must only fire after the
                // fragment has bound its views; the throw null after it is never reached.
                if (movieHeader == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("movieHeader");
                    throw null;
                }
                movieHeader.setText(movieShowtimesState.getMovieInfo().getTitle());
                LinearLayout saveButton = fragment.saveButton;
                if (saveButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("save_button");
                    throw null;
                }
                // New click listeners replace any earlier ones, so repeated emissions do not stack
                // listeners on these buttons.
                saveButton.setOnClickListener(new FragmentActionClickListener(fragment, 0));
                LinearLayout unsaveButton = fragment.unsaveButton;
                if (unsaveButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("unsave_button");
                    throw null;
                }
                unsaveButton.setOnClickListener(new MovieFragmentClickListener(fragment, 0));
                // Only the exact status "upcoming" shows the panel; areEqual also handles a null
                // status, which takes the else branch.
                if (Intrinsics.areEqual(movieShowtimesState.getMovieInfo().getStatus(), "upcoming")) {
                    ViewGroup upcomingLayout = fragment.upcomingMovieLayout;
                    if (upcomingLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upcoming_movie_layout");
                        throw null;
                    }
                    upcomingLayout.setVisibility(View.VISIBLE);
                    // Without a root view there is no height to animate from, so the panel is
                    // shown without sliding.
                    View rootView = fragment.getView();
                    if (rootView != null) {
                        View animatedLayout = fragment.upcomingMovieLayout;
                        if (animatedLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("upcoming_movie_layout");
                            throw null;
                        }
                        // Slide the upcoming-movie panel up from the bottom of the screen
                        float height = rootView.getHeight();
                        // Moves from a Y offset equal to the root height to 0. With a height of
                        // 1800 px, the panel starts 1800 px below its place and reaches it after
                        // 500 ms; setFillAfter keeps it at the end position.
                        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                        translateAnimation.setDuration(500L);
                        translateAnimation.setFillAfter(true);
                        animatedLayout.startAnimation(translateAnimation);
                    }
                    MovieShowtimesState value = fragment.getViewModel().movieDetails.getValue();
                    MovieShowtimesState.MovieInfo currentInfo;
                    String releaseDate;
                    // Falls back to the coming-soon string when the view model has no value, no
                    // movie info or no release date.
                    if (value == null || (currentInfo = value.getMovieInfo()) == null || (releaseDate = currentInfo.getReleaseDate()) == null) {
                        releaseDate = fragment.getString(R.string.movie_coming_soon);
                    }

                    TextView releaseDateView = fragment.releaseDateTextView;
                    if (releaseDateView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("releaseDateTV");
                        throw null;
                    }
                    // The date, or the fallback text, is formatted into the upcoming_movie_date
                    // resource and passed through AnalyticsLogger.fromHtml before being shown.
                    String releaseText = fragment.getString(R.string.upcoming_movie_date, releaseDate);

                    releaseDateView.setText(AnalyticsLogger.fromHtml(releaseText));
                    // Exactly one of save and unsave is left visible, matching isSaved(). This
                    // only runs for upcoming movies; other statuses keep whatever visibility the
                    // buttons already had.
                    if (movieShowtimesState.getMovieInfo().isSaved()) {
                        LinearLayout savedUnsaveButton = fragment.unsaveButton;
                        if (savedUnsaveButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("unsave_button");
                            throw null;
                        }
                        savedUnsaveButton.setVisibility(View.VISIBLE);
                        LinearLayout savedSaveButton = fragment.saveButton;
                        if (savedSaveButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("save_button");
                            throw null;
                        }
                        savedSaveButton.setVisibility(View.GONE);
                    } else {
                        LinearLayout unsavedSaveButton = fragment.saveButton;
                        if (unsavedSaveButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("save_button");
                            throw null;
                        }
                        unsavedSaveButton.setVisibility(View.VISIBLE);
                        LinearLayout unsavedUnsaveButton = fragment.unsaveButton;
                        if (unsavedUnsaveButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("unsave_button");
                            throw null;
                        }
                        unsavedUnsaveButton.setVisibility(View.GONE);
                    }
                } else {
                    ViewGroup hiddenUpcomingLayout = fragment.upcomingMovieLayout;
                    if (hiddenUpcomingLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upcoming_movie_layout");
                        throw null;
                    }
                    // Non-upcoming movies hide the panel, so a later non-upcoming emission hides a
                    // panel that an earlier one showed.
                    hiddenUpcomingLayout.setVisibility(View.GONE);
                }
                MovieShowtimesState detailsState = fragment.getViewModel().movieDetails.getValue();
                MovieShowtimesState.MovieInfo movieInfo = detailsState != null ? detailsState.getMovieInfo() : null;
                // The info card is set up only when the view model holds movie info; otherwise it
                // keeps its previous content.
                if (movieInfo != null) {
                    MovieInfoCardLayout movieInfoCardLayout = fragment.movieDetailsLayout;
                    if (movieInfoCardLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsLayout");
                        throw null;
                    }
                    Lifecycle lifecycle = fragment.getLifecycle();

                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    // The card receives the fragment's lifecycle before the listener and the info
                    // are set.
                    movieInfoCardLayout.setLifeCycleOwner(lifecycle);
                    MovieInfoCardLayout listenerCardLayout = fragment.movieDetailsLayout;
                    if (listenerCardLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsLayout");
                        throw null;
                    }
                    listenerCardLayout.setMovieCardListener(fragment);
                    MovieInfoCardLayout infoCardLayout = fragment.movieDetailsLayout;
                    if (infoCardLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("movieDetailsLayout");
                        throw null;
                    }
                    infoCardLayout.setMovieInfo(movieInfo);
                }

                MovieDetailsViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // Day filter rows are rebuilt from scratch on every emission from the view model's
                // show days.
                ArrayList<MovieDetailsViewModel.MovieDayFiltersData> dayFilters = new ArrayList<>();

                MovieShowtimesState currentState = viewModel.movieDetails.getValue();
                if (currentState != null) {
                    Iterable showDays = currentState.getShowDays();
                    if (showDays != null) {
                        // Starts at -1, which no month value (1 to 12) equals, so the first day is
                        // always flagged as a new month. Days 30 Jan, 31 Jan and 1 Feb give true,
                        // false, true.
                        int previousMonth = -1;
                        int index = 0;
                        for (Object next : showDays) {
                            int nextIndex = index + 1;
                            // index can only turn negative after int overflow, and then the Kotlin
                            // helper throws.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }

                            MovieShowtimesState.ShowDay showDay = (MovieShowtimesState.ShowDay) next;
                            String label = showDay.getLabel();
                            long timestamp = showDay.getTimestamp();
                            boolean selected = showDay.isSelected();

                            int monthValue = LocalDatesKt.toLocalDate(Instant.ofEpochSecond(timestamp)).getMonthValue();
                            if (selected) {
                                // If several days are selected, the last one wins. If none is,
                                // selectedIndex keeps whatever value it had before.
                                viewModel.selectedIndex = index;
                            }
                            // The last argument marks the first day of a new month
                            dayFilters.add(new MovieDetailsViewModel.MovieDayFiltersData(label, timestamp, previousMonth != monthValue));
                            previousMonth = monthValue;
                            index = nextIndex;
                        }
                    }
                }
                // Read back from the view model, so the adapter gets the index set in the loop
                // above, or the older value when no day is selected.
                int selectedIndex = fragment.getViewModel().selectedIndex;


                // With no show days, the day filter list is hidden and no adapter is set.
                if (dayFilters.isEmpty()) {
                    ViewGroup emptyDayFilters = fragment.dayFiltersRecyclerView;
                    if (emptyDayFilters == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rv_day_filters");
                        throw null;
                    }
                    emptyDayFilters.setVisibility(View.GONE);
                } else {
                    ViewGroup shownDayFilters = fragment.dayFiltersRecyclerView;
                    if (shownDayFilters == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rv_day_filters");
                        throw null;
                    }
                    shownDayFilters.setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = fragment.dayFiltersRecyclerView;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rv_day_filters");
                        throw null;
                    }
                    // A horizontal, non-reversed layout manager is set on every emission together
                    // with a new adapter.
                    recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    RecyclerView adapterRecyclerView = fragment.dayFiltersRecyclerView;
                    if (adapterRecyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rv_day_filters");
                        throw null;
                    }
                    adapterRecyclerView.setAdapter(new DayFilterAdapter(dayFilters, selectedIndex, fragment));
                    // The scroll hint only runs while this preference is false.
                    boolean animationShown = fragment.getPreferences().getSharedPreferences().getBoolean("movie_showtimes_animation_shown", false);
                    if (!animationShown && (!dayFilters.isEmpty())) {
                        // Scroll to the last day and back once to hint that the list scrolls
                        Message obtainMessage = fragment.showtimesHandler.obtainMessage(1, Integer.valueOf(dayFilters.size() - 1));
                        Intrinsics.checkNotNullExpressionValue(obtainMessage, "uiThreadHandler.obtainMe\u2026 filterSize - 1\n        )");
                        // Both messages use what = 1. With 5 days, the first asks for index 4
                        // after 2 s and the second for index 0 after 4 s; showtimesHandler decides
                        // how to act on them.
                        fragment.showtimesHandler.sendMessageDelayed(obtainMessage, 2000L);
                        Message resetMessage = fragment.showtimesHandler.obtainMessage(1, Integer.valueOf(0));
                        Intrinsics.checkNotNullExpressionValue(resetMessage, "uiThreadHandler.obtainMe\u2026,\n            0\n        )");
                        fragment.showtimesHandler.sendMessageDelayed(resetMessage, 4000L);
                    }
                }

                MovieShowtimesState tagState = fragment.getViewModel().movieDetails.getValue();
                Iterable tagShowDays;
                Collection tags;
                // Collects the distinct show-time tags across all days and cinemas, in first-seen
                // order; with no view model value or no show days, tags stays null.
                if (tagState != null && (tagShowDays = tagState.getShowDays()) != null) {
                    ArrayList dayTags = new ArrayList();
                    for (Object dayObject : tagShowDays) {
                        MovieShowtimesState.ShowDay showDay = (MovieShowtimesState.ShowDay) dayObject;
                        List<MovieShowtimesState.ShowDay.CinemaShow> cinemas = showDay.getCinemas();
                        ArrayList cinemaTags = new ArrayList();
                        for (Object cinemaObject : cinemas) {
                            // Keep one show time per tag within each cinema
                            HashSet seenTags = new HashSet();
                            ArrayList uniqueShowTimes = new ArrayList();
                            for (Object showTimeObject : ((MovieShowtimesState.ShowDay.CinemaShow) cinemaObject).getShowTimes()) {
                                // HashSet.add returns false for a repeat, so only the first show
                                // time per tag is kept. A null tag counts as one value here and is
                                // dropped below.
                                if (seenTags.add(((MovieShowtimesState.ShowDay.CinemaShow.ShowTime) showTimeObject).tag())) {
                                    uniqueShowTimes.add(showTimeObject);
                                }
                            }
                            ArrayList showTimeTags = new ArrayList();
                            for (Object showTimeObject : uniqueShowTimes) {
                                String tag = ((MovieShowtimesState.ShowDay.CinemaShow.ShowTime) showTimeObject).tag();
                                // Null tags are left out of the filter options.
                                if (tag != null) {
                                    showTimeTags.add(tag);
                                }
                            }
                            CollectionsKt.addAll(cinemaTags, showTimeTags);
                        }
                        // Tags are made distinct per day and then again over all days. Day 1 with
                        // [IMAX, null, IMAX] and [GOLD], and day 2 with [GOLD, 4DX], give [IMAX,
                        // GOLD, 4DX].
                        CollectionsKt.addAll(dayTags, CollectionsKt.distinct(cinemaTags));
                    }
                    tags = CollectionsKt.distinct(dayTags);
                } else {
                    tags = null;
                }

                List list;
                // An empty tag set becomes null, so no list holding only "ALL" is ever built.
                if (tags == null || tags.isEmpty()) {
                    list = null;
                } else {
                    // "ALL" is put at position 0, so the example becomes [ALL, IMAX, GOLD, 4DX].
                    list = CollectionsKt.toMutableList(tags);
                    ((ArrayList) list).add(0, "ALL");
                }

                // With no tags, both the tag filter and its seat-type header are hidden.
                if (list == null || list.isEmpty()) {
                    ViewGroup hiddenTagFilters = fragment.tagFiltersView;
                    if (hiddenTagFilters == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagFiltersRV");
                        throw null;
                    }
                    hiddenTagFilters.setVisibility(View.GONE);
                    TextView hiddenSeatTypeHeader = fragment.seatTypeHeaderTextView;
                    if (hiddenSeatTypeHeader == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seatTypeHeaderTV");
                        throw null;
                    }
                    hiddenSeatTypeHeader.setVisibility(View.GONE);
                } else {
                    TextView seatTypeHeader = fragment.seatTypeHeaderTextView;
                    if (seatTypeHeader == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("seatTypeHeaderTV");
                        throw null;
                    }
                    seatTypeHeader.setVisibility(View.VISIBLE);
                    ViewGroup shownTagFilters = fragment.tagFiltersView;
                    if (shownTagFilters == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagFiltersRV");
                        throw null;
                    }
                    shownTagFilters.setVisibility(View.VISIBLE);
                    FilterRadioGroup filterRadioGroup = fragment.tagFiltersView;
                    if (filterRadioGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagFiltersRV");
                        throw null;
                    }
                    // The options are set from the list that starts with "ALL".
                    filterRadioGroup.setOptions(list, 0, MoviesScreen.TAGS_FILTER);
                    FilterRadioGroup listenerRadioGroup = fragment.tagFiltersView;
                    if (listenerRadioGroup == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagFiltersRV");
                        throw null;
                    }
                    FilterSelectionListener tagFilterListener = new FilterSelectionListener(fragment);
                    // The listener is appended to filterListeners, so every emission adds one more
                    // and earlier ones stay in the list.
                    listenerRadioGroup.filterListeners.add(tagFilterListener);
                }

                // The view model picks the selected show day; null means no day to list cinemas
                // for.
                MovieShowtimesState.ShowDay selectedDay = fragment.getViewModel().getSelectedShowDate();
                kotlin.Unit result;
                if (selectedDay != null) {
                    LinearLayout noShowsLayout = fragment.noShowsLayout;
                    if (noShowsLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("no_shows_layout");
                        throw null;
                    }
                    noShowsLayout.setVisibility(View.GONE);
                    CinemaShowsLayout cinemaShowsLayout = fragment.cinemaListLayout;
                    if (cinemaShowsLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cinemaListLayout");
                        throw null;
                    }
                    List<MovieShowtimesState.ShowDay.CinemaShow> selectedCinemas = selectedDay.getCinemas();

                    int showsFlag = CinemaShowsLayout.defaultFlag;
                    // The selected day's cinemas are shown, then the fragment is attached as the
                    // booking, expand, favourite and share listener.
                    cinemaShowsLayout.setCinemaShows(selectedCinemas, false);
                    CinemaShowsLayout bookingLayout = fragment.cinemaListLayout;
                    if (bookingLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cinemaListLayout");
                        throw null;
                    }
                    bookingLayout.setCinemaBookingListener(fragment);
                    CinemaShowsLayout expandLayout = fragment.cinemaListLayout;
                    if (expandLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cinemaListLayout");
                        throw null;
                    }
                    expandLayout.setCinemaExpandListener(fragment);
                    CinemaShowsLayout favouriteLayout = fragment.cinemaListLayout;
                    if (favouriteLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cinemaListLayout");
                        throw null;
                    }
                    favouriteLayout.setFavouriteCinemaListener(fragment);
                    CinemaShowsLayout shareLayout = fragment.cinemaListLayout;
                    if (shareLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cinemaListLayout");
                        throw null;
                    }
                    shareLayout.setShareCinemaListener(fragment);
                    // result only records whether a day was found, so the no-shows branch below
                    // can run when none was.
                    result = kotlin.Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    // With no selected day, the no-shows message appears unless the movie is
                    // upcoming, where the upcoming panel is shown instead.
                    if (!Intrinsics.areEqual(movieShowtimesState.getMovieInfo().getStatus(), "upcoming")) {
                        LinearLayout shownNoShowsLayout = fragment.noShowsLayout;
                        if (shownNoShowsLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("no_shows_layout");
                            throw null;
                        }
                        shownNoShowsLayout.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout hiddenNoShowsLayout = fragment.noShowsLayout;
                        if (hiddenNoShowsLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("no_shows_layout");
                            throw null;
                        }
                        hiddenNoShowsLayout.setVisibility(View.GONE);
                    }
                }
                // LinkedHashMap keeps insertion order: movieContentId first, then the rating keys,
                // then screenType.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("movieContentId", movieShowtimesState.getMovieInfo().getContentId());
                List<MovieShowtimesState.Rating> ratings = movieShowtimesState.getMovieInfo().getRatings();
                if (ratings != null) {
                    for (MovieShowtimesState.Rating movieRating : ratings) {
                        StringBuilder ratingKey = new StringBuilder();
                        ratingKey.append(movieRating.getSite());
                        ratingKey.append("Rating");
                        // Each rating key is the site name followed by "Rating"; two ratings from
                        // the same site leave only the later one.
                        linkedHashMap.put(ratingKey.toString(), movieRating.getRating());
                    }
                }
                List<String> screenTypes = movieShowtimesState.getMovieInfo().getScreenTypes();
                if (screenTypes != null) {
                    for (String screenType : screenTypes) {
                        // Every screen type is written under the same key, so only the last
                        // survives: ["2D", "IMAX"] stores "IMAX".
                        linkedHashMap.put("screenType", screenType);
                    }
                }

                // The tracker comes from the fragment's discoverInstrumentation holder through
                // getValue().
                DiscoverInstrumentation instrumentation = (DiscoverInstrumentation) fragment.discoverInstrumentation.getValue();
                MovieDetailsTracker tracker = instrumentation.getViewTracker();
                String contentId = movieShowtimesState.getMovieInfo().getContentId();
                List<String> trackedScreenTypes = movieShowtimesState.getMovieInfo().getScreenTypes();
                String joinedScreenTypes = "";
                // Screen types are joined with no separator, so ["2D", "IMAX"] gives "2DIMAX". A
                // null list gives "". An empty, non-null list also gives
                // "".
                if (trackedScreenTypes != null) {
                    Iterator iterator = trackedScreenTypes.iterator();
                    if (iterator.hasNext()) {
                        Object accumulated = iterator.next();
                        while (iterator.hasNext()) {
                            accumulated = ((String) accumulated) + ((String) iterator.next());
                        }
                        String concatenated = (String) accumulated;
                        if (concatenated != null) {
                            joinedScreenTypes = concatenated;
                        }
                    } else {
                        joinedScreenTypes = "";
                    }
                }
                // The joined screen types, the title and the property map are sent in one call.
                tracker.trackMovieDetailsView(contentId, joinedScreenTypes, movieShowtimesState.getMovieInfo().getTitle(), linkedHashMap);

                HashMap hashMap = new HashMap();
                hashMap.put("movie_id", movieShowtimesState.getMovieInfo().getContentId());
                hashMap.put("movie_name", movieShowtimesState.getMovieInfo().getTitle());
                // A second event carries only the movie id and name, under the ct_movies_viewed
                // string resource.
                ClevertapUtils.trackEvent(R.string.ct_movies_viewed, hashMap);
                return;
            }
            default: {
                TextView btnDeactivate = (TextView) this.primary;
                TextView btnDowngrade = (TextView) secondary;

                // The other kinds expect a Boolean; checkNotNullExpressionValue throws if it is
                // null, before it is unboxed below.
                Boolean allTermsAccepted = (Boolean) newValue;
                int flag = CirclesInfiniteDeactivateFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(btnDeactivate, "$btnDeactivate");
                Intrinsics.checkNotNullParameter(btnDowngrade, "$btnDowngrade");
                Intrinsics.checkNotNullExpressionValue(allTermsAccepted, "allTermsAccepted");
                // Both buttons follow the same flag: true enables both and false disables both.
                btnDeactivate.setEnabled(allTermsAccepted);
                btnDowngrade.setEnabled(allTermsAccepted);
            }
        }
    }
}
