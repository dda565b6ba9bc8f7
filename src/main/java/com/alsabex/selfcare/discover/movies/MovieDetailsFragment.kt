/*
 * Runs a single movie's details screen. onViewCreated binds every view, wires the back, retry, key
 * and scroll handlers, subscribes to the shared view model's movieDetails, error and
 * cinemaPreferences, shows the spinner and asks only for cinema preferences. The observers and
 * listeners are handed this fragment itself, and its views, movieData and savedCinemaIds are
 * public, so code outside this class reads and sets them and calls members such as
 * loadMovieDetails, markSelectedCinemas, filterShows and loadPoster. Saving, sharing, booking and
 * cinema expansion go through the view model or intents. Pending showtimes-handler messages are
 * dropped when the view is destroyed.
 */
package com.alsabex.selfcare.discover.movies

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.Instrumentation
import app.observer.ActionClickListener
import app.observer.BackKeyListener
import app.observer.FlowClickListener
import app.observer.LiveDataObserver
import app.observer.LiveDataObserver2
import app.observer.MovieDetailsScrollListener
import app.observer.MovieDetailsViewModel
import app.observer.MovieShowtimesHandler
import app.observer.PosterPreDrawListener
import app.observer.SwitchingLiveDataObserver
import app.movies.MovieShowtimesState
import app.movies.MovieShowtimesState.ShowDay.CinemaShow
import app.payment.prefs.PreferenceStore
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.discover.movies.cinema.CinemaShowsLayout
import com.alsabex.selfcare.discover.movies.filter.FilterRadioGroup
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.bumptech.glide.Glide
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * One movie's details and showtimes (opened with "movie_id" in its arguments). The Java observers
 * and listeners in app.observer fill its views from [viewModel]'s movieDetails.
 */
class MovieDetailsFragment : BaseFragment(), MovieInfoCardLayout.MovieCardListener,
        CinemaShowsLayout.CinemaBookingListener, CinemaShowsLayout.CinemaExpandListener,
        CinemaShowsLayout.FavouriteCinemaListener, CinemaShowsLayout.ShareCinemaListener {

    /**
     * Koin's sharedViewModel resolves this from the host activity's ViewModel store, so every
     * fragment of that activity using sharedViewModel gets this same instance, and its LiveData
     * outlives this fragment's view.
     */
    val viewModel: MovieDetailsViewModel by sharedViewModel()
    val preferences: PreferenceStore by inject()

    /** The "user_guide" store holding which movie dialogs were shown. */
    val settings: PreferenceStore get() = preferences

    @JvmField val discoverInstrumentation: Lazy<DiscoverInstrumentation> = inject()

    /** Posts the day-filter scroll hint (what 1, obj = position). */
    @JvmField val showtimesHandler = Handler(Looper.getMainLooper(), MovieShowtimesHandler(this))

    /**
     * Null until set from outside; markSelectedCinemas then does nothing and onShareCinema leaves
     * the movie title out.
     */
    @JvmField var movieData: MovieShowtimesState? = null
    /**
     * Null makes markSelectedCinemas return without touching any cinema.
     */
    @JvmField var savedCinemaIds: List<String>? = null

    /**
     * These views are assigned only in onViewCreated, so reading one before the first
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var posterIV: ImageView
    lateinit var movieHeader: TextView
    lateinit var headerLayout: LinearLayout
    lateinit var saveButton: LinearLayout
    lateinit var unsaveButton: LinearLayout
    lateinit var upcomingMovieLayout: LinearLayout
    lateinit var releaseDateTextView: TextView
    lateinit var movieDetailsLayout: MovieInfoCardLayout
    lateinit var dayFiltersRecyclerView: RecyclerView
    lateinit var tagFiltersView: FilterRadioGroup
    lateinit var seatTypeHeaderTextView: TextView
    lateinit var noShowsLayout: LinearLayout
    lateinit var cinemaListLayout: CinemaShowsLayout
    private lateinit var progressView: ProgressBar
    private lateinit var errorLayout: LinearLayout

    /**
     * Read from the arguments on each access; it is null when there are no arguments or no
     * "movie_id" key, and then loadMovieDetails and toggleFavourite skip their view model calls.
     */
    private val movieId: String?
        get() = arguments?.getString("movie_id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_movie_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        posterIV = view.findViewById(R.id.posterIV)
        movieHeader = view.findViewById(R.id.movieHeader)
        headerLayout = view.findViewById(R.id.headerLayout)
        saveButton = view.findViewById(R.id.save_button)
        unsaveButton = view.findViewById(R.id.unsave_button)
        upcomingMovieLayout = view.findViewById(R.id.upcoming_movie_layout)
        releaseDateTextView = view.findViewById(R.id.releaseDateTV)
        movieDetailsLayout = view.findViewById(R.id.movieDetailsLayout)
        dayFiltersRecyclerView = view.findViewById(R.id.rv_day_filters)
        tagFiltersView = view.findViewById(R.id.tagFiltersRV)
        seatTypeHeaderTextView = view.findViewById(R.id.seatTypeHeaderTV)
        noShowsLayout = view.findViewById(R.id.no_shows_layout)
        cinemaListLayout = view.findViewById(R.id.cinemaListLayout)
        progressView = view.findViewById(R.id.progress)
        errorLayout = view.findViewById(R.id.error_layout)

        // The enter transition waits until startPostponedEnterTransition is called; loadPoster
        // calls it at once when there is no poster URL.
        postponeEnterTransition()
        posterIV.viewTreeObserver.addOnPreDrawListener(PosterPreDrawListener(this))
        // The root must hold focus to receive key events, so without these two steps the
        // BackKeyListener would get no key presses.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener(BackKeyListener(this))
        view.findViewById<View>(R.id.back_button).setOnClickListener(ActionClickListener(this, 0))
        view.findViewById<View>(R.id.retry_button).setOnClickListener(FlowClickListener(this, 0))
        view.findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(MovieDetailsScrollListener(this))

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // piling up observers when the view is recreated.
        viewModel.movieDetails.observe(viewLifecycleOwner, LiveDataObserver2(this, view, 0))
        viewModel.error.observe(viewLifecycleOwner, SwitchingLiveDataObserver(this, 0))
        viewModel.cinemaPreferences.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        setScreenState(ScreenState.LOADING)
        // Only the cinema preferences are requested here; movie details are fetched only through
        // loadMovieDetails.
        viewModel.loadCinemaPreferences()
    }

    /** Loads the showtimes of the movie in the arguments; the result lands in movieDetails. */
    fun loadMovieDetails() {
        setScreenState(ScreenState.LOADING)
        movieId?.let { viewModel.loadMovieDetails(it) }
    }

    /**
     * SHOWDATA hides both the progress bar and the error layout, leaving the rest of the screen
     * visible.
     */
    fun setScreenState(state: ScreenState) {
        progressView.visibility = if (state == ScreenState.LOADING) View.VISIBLE else View.GONE
        errorLayout.visibility = if (state == ScreenState.ERROR) View.VISIBLE else View.GONE
    }

    /**
     * A null error leaves the current state as it is, since LiveData may carry null.
     */
    fun showError(error: Throwable?) {
        if (error != null) setScreenState(ScreenState.ERROR)
    }

    fun navigateBack() {
        activity?.onBackPressed()
    }

    fun loadPoster(url: String?) {
        // A null or empty URL starts the postponed transition right away; otherwise Glide loads
        // the poster, with the request tied to posterIV's lifecycle.
        if (url.isNullOrEmpty()) startPostponedEnterTransition() else Glide.with(posterIV).load(url).into(posterIV)
    }

    /** Flags the cinemas of every show day that the user saved in the cinema preferences. */
    fun markSelectedCinemas() {
        // Nothing is flagged until both the saved ids and movieData are set.
        val ids = savedCinemaIds ?: return
        // Each cinema's flag is overwritten, not only set: with ids ["a"] and cinemas a and b, a
        // becomes selected and b unselected.
        movieData?.showDays?.forEach { day -> day.cinemas.forEach { it.selected = it.id in ids } }
    }

    /**
     * Shows the selected day's cinemas having a show of the chosen seat type ("ALL" for every one),
     * with all their show times when [expanded].
     */
    fun filterShows(expanded: Boolean = false) {
        // With no selected day the current list stays as it is.
        val day = viewModel.getSelectedShowDate() ?: return
        val filter = viewModel.selectedFilter
        // A cinema is kept when at least one show time carries the tag; e.g. with filter "IMAX", a
        // cinema with IMAX and 2D times stays, and its 2D times remain listed.
        val cinemas = if (filter == "ALL") day.cinemas
            else day.cinemas.filter { cinema -> cinema.showTimes.any { it.tag() == filter } }
        // An empty result shows the no-shows layout, while setCinemaShows with an empty list
        // clears every row.
        noShowsLayout.visibility = if (cinemas.isEmpty()) View.VISIBLE else View.GONE
        cinemaListLayout.setCinemaShows(cinemas, expanded)
    }

    fun trackEvent(eventId: String, params: Map<String, Any?>) {
        // The screen tag from getScreenTag is the one view identifier sent with every event.
        Instrumentation.track(eventId, ViewIdentifierType.movies, null, UserAction.click, arrayListOf(screenTag), params)
    }

    fun trackSaveToggle(save: Boolean) {
        // One of two fixed event ids is chosen by the save direction; a null movieId is still sent
        // as a null value under "movieContentId".
        trackEvent(if (save) "5deb85c9-9b00-44b7-9d3f-adcc443ee300" else "74801588-0641-4871-9f86-fc6fcd39df02",
                mapOf("movieContentId" to movieId))
    }

    /** Saves or unsaves the movie; on success swaps the save buttons, then runs [callback]. */
    fun toggleFavourite(save: Boolean, callback: () -> Unit) {
        // With no movie id, neither the view model nor the callback is called.
        val id = movieId ?: return
        // Saving hides the save button and shows the unsave button, and unsaving does the reverse,
        // before callback runs.
        val done = {
            saveButton.visibility = if (save) View.GONE else View.VISIBLE
            unsaveButton.visibility = if (save) View.VISIBLE else View.GONE
            callback()
        }
        if (save) viewModel.addMovieToFavorites(id, done) else viewModel.removeMovieFromFavorites(id, done)
    }

    /** Shows [layoutRes] as a dialog closed by a tap; [onDismiss] runs when it closes. */
    @JvmOverloads
    fun showLayoutDialog(@LayoutRes layoutRes: Int, onDismiss: (() -> Unit)? = null) {
        // requireContext throws when the fragment is not attached.
        val dialog = Dialog(requireContext())
        val content = layoutInflater.inflate(layoutRes, null)
        content.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(content)
        // Runs however the dialog closes, whether by the tap handler, back or a touch outside.
        dialog.setOnDismissListener { onDismiss?.invoke() }
        dialog.show()
    }

    override fun playTrailer(trailerUrl: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trailerUrl)))
    }

    override fun onBookShow(cinema: CinemaShow, showTime: CinemaShow.ShowTime) {
        // A message is shown only when bookNow() yields non-null text.
        showTime.bookNow().text()?.let { showMessage(it) }
    }

    override fun onCinemaExpanded(cinema: CinemaShow) {
        // Rebuilds the whole day's list expanded, so every cinema row shows all its times, not
        // only the clicked one.
        filterShows(true)
    }

    override fun onFavouriteCinema(cinema: CinemaShow, favourite: Boolean) {
        // Only the model flag changes here; nothing is saved or redrawn.
        cinema.selected = favourite
    }

    override fun onShareCinema(cinema: CinemaShow) {
        // listOfNotNull drops a missing part: "Dune" and "City Mall" give "Dune - City Mall", and
        // a missing movie title gives "City Mall".
        val text = listOfNotNull(movieData?.movieInfo?.title, cinema.title).joinToString(" - ")
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text), null))
    }

    override fun onDestroyView() {
        // Dropping every pending message and callback before super stops a queued day-filter hint
        // from running after the views are gone.
        showtimesHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getScreenTag(): String = "MovieDetailsFragment"

    override fun getInitialMessage(): String = "Movie Details"

    companion object {
        /** Unused code the Java listeners read when they run. */
        const val DEFAULT_CODE = 0
    }
}
