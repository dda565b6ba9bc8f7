/*
 * Runs the movie discovery screen: a list of cinema sections loaded through a
 * MovieDetailsViewModel shared with the activity, with an error layout, a cinema-preference entry,
 * a search bar and a pull-to-refresh indicator. onViewCreated binds the views, builds the adapter
 * with doMovieAction as its item callback, and observes the view model's dates and error data.
 * Loads are started from onResume, from the retry and error actions, or from onParamsReady for the
 * upcoming path, and each one turns the refresh indicator on until one of the two observers turns
 * it off. Item actions from the adapter go to doMovieAction, which sends analytics and then either
 * opens the details screen through the FragmentFactory host or saves or unsaves a favorite. A
 * granted location permission leads to requestLocationAndLoad, then to LocationCallback, which
 * loads nearby movies by coordinates.
 */
package com.alsabex.selfcare.discover.movies

import app.instrumentation.Instrumentation as TealiumHelperNew
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.core.controller.network.AsyncLocationManager
import com.alsabex.selfcare.discover.movies.filter.FilterRadioGroup
import app.movies.CinemaSectionsResponse.CinemaSection
import com.alsabex.selfcare.discover.movies.model.SelectedMovieData
import com.alsabex.selfcare.discover.widgets.TwoButtonImageDialog
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import analytics.ReferralEvents
import app.dashboard5.FileShareUtils
import app.observer.FeedbackItem
import app.observer.MovieDetailsViewModel
import app.observer.ObserverDispatcher
import app.observer.ViewClickHandler
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.payment.prefs.PreferenceStore
import app.flags.DiscoverFlags
import remoteconfig.remoteConfig
import app.util.AppUtils

/**
 * Also acts as a FeedbackItem, whose feedback link is opened by openRemoteLink from the remote
 * flags.
 */
class MoviesDiscoverFragment : BaseFragment(), FeedbackItem {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of the
     * same activity see the same loaded data.
     */
    val viewModel: MovieDetailsViewModel by sharedViewModel()

    private val userPreferences: PreferenceStore by inject()
    /**
     * Read only by openRemoteLink, for the feedback page address.
     */
    val remoteConfig: DiscoverFlags by remoteConfig()
    /**
     * Replaces the "filtered" section name in detail tracking, and is the section name
     * LocationCallback reports.
     */
    var sectionName: String = ""
    var pendingSectionName: String? = null //Used to store a sectionName in the event of requesting for permissions.
    var isUpcoming: Boolean = false
    var listener: FragmentFactory? = null
    var movies: List<CinemaSection>? = null
    /**
     * Starts at DEFAULT_POSITION (0).
     */
    var selectedPosition = DEFAULT_POSITION
    var pendingCount = 0

    lateinit var moviesDiscoverAdapter: MoviesDiscoverAdapter

    /** Scroll restore run by TaskRunnable case 1: the list child to bring into view and whether that scroll is still due. */
    @JvmField var scrollPosition = 0
    @JvmField var scrollPending = false
    @JvmField var nestedScroll: NestedScrollView? = null

    lateinit var srlRefresh: SwipeRefreshLayout
    lateinit var rvMovieData: RecyclerView
    lateinit var viewCinemaPrefVisitedDot: View
    private lateinit var ivCinemaPreference: ImageView
    private lateinit var tvMovieSearchBar: TextView
    private lateinit var fragment_base_layout_refresh: TextView
    lateinit var cinemaPrefLayout: ConstraintLayout
    lateinit var filterCategoryLabel: TextView
    lateinit var errorTitle: TextView
    lateinit var errorBody: TextView
    private lateinit var scrollView: NestedScrollView
    lateinit var cinemaFilter: FilterRadioGroup
    private lateinit var errorLayout: RelativeLayout

    /**
     * Sets isUpcoming from the "path" parameter, ignoring case, so "Upcoming" also matches. For
     * the upcoming path it starts a load only when no load is already showing, which avoids a
     * second request while one runs. It reads srlRefresh, so it expects onViewCreated to have run
     * first.
     */
    override fun onParamsReady() {
        params?.let {
            val path = it.getString("path")
            isUpcoming =
                path.equals("upcoming", true)
        }
        if (isUpcoming && !srlRefresh.isRefreshing) {
            refreshListLayout()
        }
    }

    fun loadMovies() {
        if (isVisible) {
            setRefreshIndicator(true)
            viewModel.loadDiscoverMovies()
        }
    }

    /**
     * The indicator is turned on before the location is known; it is turned off by
     * LocationCallback on a null address, or otherwise by the dates or error observer once the
     * load finishes.
     */
    fun requestLocationAndLoad(sectionName: String?) {
        setRefreshIndicator(true)
        activity?.let {
            AsyncLocationManager(it)
                .requestLocation(LocationCallback(sectionName, this))
        }
    }

    /**
     * Receives the device location for a nearby load. The constructor's sectionName is used only
     * to derive the cinema id. The sectionName sent in tracking is the fragment's own field,
     * because the local val declared in onLocationUpdate shadows the constructor property.
     */
    class LocationCallback(
        private val sectionName: String?,
        private val movieDiscoverFragment: MoviesDiscoverFragment
    ) : AsyncLocationManager.LocationUpdateListener {
        /**
         * With a null address nothing is requested or tracked, and the refresh indicator turned on
         * by requestLocationAndLoad is turned off again.
         */
        override fun onLocationUpdate(locationAddress: AsyncLocationManager.LocationAddress?) {
            if (locationAddress == null) {
                movieDiscoverFragment.setRefreshIndicator(false)
                return
            }
            locationAddress?.let {
                val latitude = it.latLng.latitude.toString()
                val longitude = it.latLng.longitude.toString()
                // For a section path such as "/x/y/z", split("/") yields "", "x", "y", "z",
                // because of the leading slash, so index 3 is "z".
                val uri = Uri.parse(sectionName)
                // The cinema id is the fourth segment of the section path
                val cinemaId = uri?.path?.split("/")?.get(3)
                // Loads by the cinema id with an empty second argument plus both coordinates,
                // passed as decimal strings.
                movieDiscoverFragment.viewModel.loadDiscoverMovies(
                    "/$cinemaId",
                    "",
                    latitude,
                    longitude
                )
                val sectionName = movieDiscoverFragment.sectionName
                movieDiscoverFragment.trackClick(
                    eventId = "192d6b0d-da56-4a30-8c08-e79615d3df92",
                    params = mapOf(
                        "sectionName" to sectionName,
                        "cinemaId" to "nearby",
                        "latitude" to latitude,
                        "longitude" to longitude
                    )
                )
            }
        }
    }

    /**
     * Posting to the list's queue defers the load until the current message, such as a layout
     * pass, has finished. By then the fragment may be detached, so the context is checked again
     * before loading.
     */
    fun refreshListLayout() {
        rvMovieData.post {
            if (context != null) {
                loadMovies()
            }
        }
    }

    /**
     * Every click event from this screen uses the movies view identifier and the same parent page
     * id list; only the event id and the parameters vary.
     */
    fun trackClick(eventId: String, params: Map<String, Any?>) {
        TealiumHelperNew.track(
            eventId,
            ViewIdentifierType.movies,
            null,
            UserAction.click,
            arrayListOf("37247aa1-3bd3-4a62-ada7-64c76939e09f"),
            params
        )
    }

    /**
     * Sends only the three keys below. Any key that is missing from movieData is sent with a null
     * value. The event id is chosen by isSaved.
     */
    private fun trackSave(movieData: Map<String, Any?>, isSaved: Boolean) {
        val eventId =
            if (isSaved) "5deb85c9-9b00-44b7-9d3f-adcc443ee300" else "74801588-0641-4871-9f86-fc6fcd39df02"
        TealiumHelperNew.track(
            eventId,
            ViewIdentifierType.movies,
            null,
            UserAction.click,
            arrayListOf("37247aa1-3bd3-4a62-ada7-64c76939e09f"),
            mapOf(
                "movieContentId" to movieData["movieContentId"],
                "contentPosition" to movieData["contentPosition"],
                "sectionName" to movieData["sectionName"]
            )
        )
    }

    /**
     * Ties the swipe gesture to the indicator: the layout is enabled only while a load is showing,
     * so the user cannot pull to refresh while the screen is idle.
     */
    fun setRefreshIndicator(bool: Boolean) {
        srlRefresh.isRefreshing = bool
        srlRefresh.isEnabled = bool
    }

    /**
     * Only ERROR and SHOWDATA change visibility; any other state leaves the error layout as it is.
     */
    fun updateErrorState(currentState: ScreenState) {
        when (currentState) {
            (ScreenState.ERROR) -> {
                errorLayout.visibility = View.VISIBLE
            }
            (ScreenState.SHOWDATA) -> {
                errorLayout.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun getScreenTag(): String
        = "MoviesDiscoverFragment"
    override fun getInitialMessage(): String
        = "Discover Movies"

    /**
     * The referral event is logged for every action, including save and unsave, before the branch.
     * Because toString is called on a nullable value, a missing map or key is logged as the text
     * "null".
     */
    private fun doMovieAction(selectedData: SelectedMovieData) {
        ReferralEvents.logEvent(
            "viewMovieDetails",
            "Movie",
            selectedData.movieData?.get("sectionName").toString(),
            selectedData.movieData?.get("movie_name").toString()
        )
        selectedData.movieData?.let { it ->
            when (selectedData.action) {
                FilteredMovieAdapter.Action.SHOW_DETAIL -> {
                    var viewId = ViewIdentifierType.movies
                    var eventId = "4033b25a-31d2-4d7e-986d-c1418652c685"
                    // The view is switched to featured only when isFeatureSection is present and
                    // true. In that case the movieContentId, when present, also replaces the
                    // default event id.
                    if (it["isFeatureSection"] != null) {
                        if (it["isFeatureSection"] as Boolean) {
                            viewId = ViewIdentifierType.featured
                            if (it["movieContentId"] != null)
                                eventId = it["movieContentId"] as String
                        }
                    }
                    val params = mutableMapOf<String, Any?>()
                    if (viewId == ViewIdentifierType.featured) {
                        params["contentType"] = "movie"
                    }
                    if (it["movieContentId"] != null)
                        params["movieContentId"] = it["movieContentId"]
                    if (it["sectionName"] != null) {
                        // Rows from the filter use the placeholder name "filtered", so the
                        // fragment's current sectionName is reported instead.
                        if (it["sectionName"] == "filtered") {
                            params["sectionName"] = sectionName
                        } else
                            params["sectionName"] = it["sectionName"]
                    }
                    if (it["contentPosition"] != null)
                        params["contentPosition"] = it["contentPosition"]
                    if (it["nextShowTime"] != null)
                        params["nextShowTime"] = it["nextShowTime"]
                    if (it["occupancyPercentage"] != null)
                        params["occupancyPercentage"] = it["occupancyPercentage"]
                    if (it["movieRating"] != null)
                        params["movieRating"] = it["movieRating"]
                    // Each element overwrites the same key, so only the last screen type is sent.
                    // For example, ["2D", "IMAX"] gives "IMAX", and an empty list adds no key.
                    if (it["screenType"] != null && it["screenType"] is List<*>) {
                        for (screenType in it["screenType"] as List<*>) {
                            params["screenType"] = screenType
                        }
                    }
                    TealiumHelperNew.track(
                        eventId,
                        viewId,
                        null,
                        UserAction.click,
                        arrayListOf("37247aa1-3bd3-4a62-ada7-64c76939e09f"),
                        params
                    )
                    // The casts require movieContentId, movie_name and movie_poster_url to be
                    // non-null Strings and contentPosition to be an Int; otherwise the cast throws
                    // before navigation. cinemaId is passed only for filter sections.
                    val arguments = Bundle().apply {
                        putString("movie_id", it["movieContentId"] as String)
                        putString("movie_name", it["movie_name"] as String)
                        putString("movie_poster_url", it["movie_poster_url"] as String)
                        putInt("contentPosition", it["contentPosition"] as Int)
                        putParcelable("shared_elements_model", selectedData.sharedElementsModel)
                        if (it["isFilterSection"] != null) {
                            if (it["isFilterSection"] as Boolean) {
                                if (it["cinemaId"] != null)
                                    putString("cinemaId", it["cinemaId"] as String)
                            }
                        }
                    }
                    // Nothing opens when the host activity does not implement FragmentFactory,
                    // because onAttach then leaves listener null.
                    listener?.createFragmentWithSharedElements(
                        10037,
                        false,
                        arguments,
                        selectedData.sharedElements,
                        "MoviesDiscoverFragment"
                    )
                }
                // Tracking runs right away, but the showtime state and any dialog wait for the
                // add-to-favorites callback. When the fragment has lost its activity by then, only
                // the showtime state is updated.
                FilteredMovieAdapter.Action.SAVED -> {
                    trackSave(it, true)
                    viewModel.addMovieToFavorites(it["movieContentId"] as String) {
                        viewModel.updateShowtimeState(it["movieContentId"] as String, true)
                        activity?.let { activity ->
                            if (!AppUtils.isNotificationsEnabled(activity)) {
                                val movieName = it["movie_name"]?.toString()
                                    ?: activity.getString(R.string.enable_notification_suffix)
                                val fm: FragmentManager = childFragmentManager
                                val twoButtonDialogInfo = TwoButtonImageDialog.DialogInfo(
                                    heading = activity.getString(R.string.notification_enable_dialog_heading) + " $movieName",
                                    drawableResId = R.drawable.icon_bell,
                                    body = activity.getString(R.string.enable_notification_dialog_body),
                                    primaryButton = activity.getString(R.string.enable_notification_action_button_text),
                                    secondaryButton = activity.getString(R.string.enable_notification_secondary_button_text),
                                    actionType = TwoButtonImageDialog.DialogActionType.ENABLE_NOTIFICATION,
                                    parentPageId = "37247aa1-3bd3-4a62-ada7-64c76939e09f"
                                )
                                // Records that the notification modal was shown, as a viewLoaded
                                // event.
                                TealiumHelperNew.track(
                                    "d2e8e549-4153-4e9e-8a30-0a4ee3de664e",
                                    ViewIdentifierType.modal,
                                    null,
                                    UserAction.viewLoaded,
                                    arrayListOf("37247aa1-3bd3-4a62-ada7-64c76939e09f"),
                                    null
                                )
                                val dialog = TwoButtonImageDialog().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("dialog_info", twoButtonDialogInfo)
                                    }
                                }
                                dialog.show(fm, "TwoButtonImageDialog")
                                userPreferences.commit()
                            } else if (!userPreferences.preferences.getBoolean(
                                    "movie_details_save_button_dialog_shown",
                                    false
                                )
                            ) {
                                // With notifications already on, the save-button explanation is
                                // shown only while the "movie_details_save_button_dialog_shown"
                                // flag is false or absent.
                                val dialogType = MovieInfoDialog.DialogType.DEFAULT
                                val movieInfoDialog = MovieInfoDialog().apply {
                                    arguments = Bundle().apply {
                                        putInt(
                                            "LayoutResourceId",
                                            R.layout.movie_details_save_button_dialog
                                        )
                                        putSerializable(
                                            "DialogType",
                                            dialogType
                                        )
                                    }
                                }
                                movieInfoDialog.show(childFragmentManager, "MovieInfoDialog")
                                userPreferences.commit()
                            }
                        }
                    }
                }
                // Mirrors SAVED: the remove is tracked first, and the showtime state is reset once
                // the removal callback runs. No dialog is shown.
                FilteredMovieAdapter.Action.UNSAVED -> {
                    trackSave(it, false)
                    viewModel.removeMovieFromFavorites(it["movieContentId"] as String) {
                        viewModel.updateShowtimeState(it["movieContentId"] as String, false)
                        userPreferences.commit()
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves listener null when the activity is not a FragmentFactory, instead
        // of throwing.
        listener = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discover_movie, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The first branch needs both request code 1002 and a granted first result. Any other
        // result, including another request code, falls to the rationale check. With no rationale
        // to show, nothing happens.
        when {
            requestCode == 1002
                    && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED -> {
                // Resumes the nearby load with the section name that was stored before the
                // permission request.
                requestLocationAndLoad(pendingSectionName)
            }
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) -> {
                // Choosing OK asks again for both location permissions under the same code 1002,
                // so the answer comes back through this method.
                DialogBuilder(requireContext(), 0).apply {
                    setTitle(R.string.gps_dashboard_rationale_title)
                    setMessage(R.string.gps_dashboard_rationale_body)
                    setPositiveButton(
                        android.R.string.ok
                    ) { _, _ ->
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ),
                            1002
                        )
                    }
                    setNegativeButton(
                        android.R.string.cancel
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    show()
                }
            }
        }
    }

    /**
     * Reloads on every resume. loadMovies skips the request when the fragment is not visible.
     */
    override fun onResume() {
        super.onResume()
        loadMovies()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the same upcoming check as onParamsReady, here from the fragment arguments.
        arguments?.let {
            val path = it.getString("path")
            isUpcoming =
                path.equals("upcoming", true)
        }
        srlRefresh = view.findViewById(R.id.srlRefresh)
        rvMovieData = view.findViewById(R.id.rvMovieData)
        viewCinemaPrefVisitedDot = view.findViewById(R.id.viewCinemaPrefVisitedDot)
        ivCinemaPreference = view.findViewById(R.id.ivCinemaPreference)
        tvMovieSearchBar = view.findViewById(R.id.tvMovieSearchBar)
        fragment_base_layout_refresh = view.findViewById(R.id.fragment_base_layout_refresh)
        cinemaPrefLayout = view.findViewById(R.id.clUpdateCinemaPref)
        filterCategoryLabel = view.findViewById(R.id.tvFilterCategoryLabel)
        errorTitle = view.findViewById(R.id.error_text_view)
        errorBody = view.findViewById(R.id.error_text_view_body)
        scrollView = view.findViewById(R.id.nestedScroll)
        // Exposes the scroll view through the public nestedScroll field, for the scroll restore
        // that scrollPosition and scrollPending describe.
        nestedScroll = scrollView
        cinemaFilter = view.findViewById(R.id.cinemaFilter)
        errorLayout = view.findViewById(R.id.errorLayout)
        // Pull-to-refresh starts disabled; setRefreshIndicator enables it only while a load is
        // shown.
        srlRefresh = srlRefresh.apply {
            isEnabled = false
        }
        // The adapter reports item actions by calling doMovieAction.
        moviesDiscoverAdapter = MoviesDiscoverAdapter(::doMovieAction, this)
        // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page.
        // Without item animations, full rebinds do not animate.
        with(rvMovieData) {
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@MoviesDiscoverFragment.context)
            adapter = moviesDiscoverAdapter
            isNestedScrollingEnabled = false
            ViewCompat.setNestedScrollingEnabled(rvMovieData, false)
        }
        // The dot stays visible until the "movie_onboarding_complete" preference is true.
        viewCinemaPrefVisitedDot.visibility = if (userPreferences.preferences.getBoolean(
                "movie_onboarding_complete",
                false
            )
        ) View.GONE else View.VISIBLE
        // Hides the dot only for this view and opens the cinema preferences (ViewClickHandler case
        // 0). The onboarding preference that controls the dot on the next visit is not changed here.
        ivCinemaPreference.setOnClickListener(ViewClickHandler(this, 0))

        // The search bar opens the movie search (SwitchClickListener case 2).
        tvMovieSearchBar.setOnClickListener(app.dispatch2.SwitchClickListener(this, 2))

        // The retry view does the same as handleActionClick.
        fragment_base_layout_refresh.setOnClickListener {
            loadMovies()
        }
        // ObserverDispatcher case 0 handles each new value before notifyDataSetChanged, so the
        // full rebind that follows sees its effect. A delivered value always clears the refresh
        // indicator and hides the error layout.
        viewModel.dates.observe(this.viewLifecycleOwner) { sections ->
            ObserverDispatcher(this, 0).onChanged(sections)
            moviesDiscoverAdapter.notifyDataSetChanged()
            setRefreshIndicator(false)
            updateErrorState(ScreenState.SHOWDATA)
        }
        // A null error means recovery and shows the data again; any non-null value shows the error
        // layout. Either way the refresh indicator stops.
        viewModel.error.observe(viewLifecycleOwner) { state ->
            setRefreshIndicator(false)
            updateErrorState(if (state == null) ScreenState.SHOWDATA else ScreenState.ERROR)
        }
        // Written on every view creation, so the flag is set after the first visit.
        userPreferences.putBoolean("discover_movies_page_visited", true)
    }

    /** The error layout's action: loads the movies again. */
    fun handleActionClick() = loadMovies()

    /**
     * DEFAULT_POSITION is the starting value of selectedPosition.
     */
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * When the flags carry no metadata, a null page URL is passed on to openUrl.
     */
    override fun openRemoteLink() {
        FileShareUtils.openUrl(
            context,
            remoteConfig.getMoviesFeedbackLink().metadata?.pageUrl,
            false,
            true
        )
    }

}
