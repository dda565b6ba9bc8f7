package com.alsabex.selfcare.discover.movies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import app.click.ClickListener
import app.click.ViewClickListener
import app.listeners3.ClickHandler
import app.observer.FragmentObserver2
import app.observer.FragmentObserver3
import app.observer.LiveDataObserver3
import app.movies.CinemaSectionsResponse
import app.observer.MovieDetailsViewModel
import app.payment.prefs.PreferenceStore
import app.ui.click.ClickDispatcher
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Cinema onboarding (screen id 10039): the user picks up to four preferred cinemas, one spinner
 * each, and saves them as movie preferences; closing it marks the onboarding done without saving.
 */
class MoviesOnboardingFragment : BaseFragment() {

    lateinit var addCinemaText: TextView
    lateinit var refreshLayout: TextView
    lateinit var errorTitle: TextView
    lateinit var errorBody: TextView
    private lateinit var spinners: LinearLayout
    private lateinit var content: View
    private lateinit var errorLayout: View
    private lateinit var progress: View

    /** The user's preferred cinema ids as loaded; each gets a spinner showing it. */
    @JvmField var selectedCinemaIds: List<String>? = null

    /** The cinemas the spinners offer, as loaded. */
    private var cinemas: List<CinemaSectionsResponse.CinemaSection> = emptyList()

    /** The cinema picked in each spinner, by spinner position. */
    @JvmField val selectedCinemas: MutableMap<Int, String> = LinkedHashMap()

    @JvmField var spinnerCount = 0

    @get:JvmName("viewModelRef") private val viewModel: MovieDetailsViewModel by sharedViewModel()
    private val userPreferences: PreferenceStore by inject()

    fun getViewModel(): MovieDetailsViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_movies_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content = view.findViewById(R.id.llCinemaContent)
        errorLayout = view.findViewById(R.id.errorLayout)
        progress = view.findViewById(R.id.pbCinemas)
        spinners = view.findViewById(R.id.llCinemaSpinners)
        addCinemaText = view.findViewById(R.id.tvAddCinema)
        refreshLayout = view.findViewById(R.id.fragment_base_layout_refresh)
        errorTitle = view.findViewById(R.id.error_text_view)
        errorBody = view.findViewById(R.id.error_text_view_body)
        view.findViewById<View>(R.id.tvClose).setOnClickListener(ClickDispatcher(this, 1))
        addCinemaText.setOnClickListener(ClickListener(this, 3))
        view.findViewById<View>(R.id.btnSaveCinemas).setOnClickListener(ViewClickListener(this, 2))
        refreshLayout.setOnClickListener(ClickHandler(this, 1))
        // The preferences arrive first and then (LiveDataObserver3 case 0 asks for them) the cinemas.
        viewModel.cinemaPreferences.observe(viewLifecycleOwner) { response ->
            LiveDataObserver3(this, 0).onChanged(response)
        }
        viewModel.movieData.observe(viewLifecycleOwner) { state ->
            cinemas = state.cinemas
            showState(ScreenState.SHOWDATA)
            if (spinnerCount == 0) selectedCinemaIds?.forEach { id -> addCinemaSpinner(cinemas.indexOfFirst { it.cinemaId == id }) }
        }
        viewModel.error.observe(viewLifecycleOwner, FragmentObserver3(this, 0))
        viewModel.preferenceResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // The result is taken, so a later visit does not find it and leave at once.
                viewModel.preferenceResult.value = null
                // FragmentObserver2 case 0: the saved toast, then the screen closes with its result.
                FragmentObserver2(this, 0).onChanged(result)
            }
        }
        showState(ScreenState.LOADING)
        viewModel.loadCinemaPreferences()
    }

    fun showState(state: ScreenState) {
        progress.visibility = if (state == ScreenState.LOADING) View.VISIBLE else View.GONE
        errorLayout.visibility = if (state == ScreenState.ERROR) View.VISIBLE else View.GONE
        content.visibility = if (state == ScreenState.SHOWDATA) View.VISIBLE else View.GONE
    }

    /** Adds a spinner over the cinemas, showing the one at [selection] (-1: the first one); it keeps the picked cinema's id. */
    fun addCinemaSpinner(selection: Int) {
        val cinemas = cinemas
        val position = spinnerCount++
        spinners.addView(Spinner(requireContext()).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, cinemas.map { it.name })
            if (selection in cinemas.indices) setSelection(selection)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
                    cinemas[index].cinemaId?.let { selectedCinemas[position] = it }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    selectedCinemas.remove(position)
                }
            }
        })
    }

    /** Marks the onboarding seen and leaves; [saved] tells whether preferences were saved. */
    fun completeOnboarding(saved: Boolean) = finishWithResult(saved)

    fun finishWithResult(saved: Boolean) {
        userPreferences.putBoolean("movie_onboarding_complete", true)
        parentFragmentManager.setFragmentResult(TAG, Bundle().apply { putBoolean("cinemas_saved", saved) })
        activity?.onBackPressed()
    }

    override fun getScreenTag(): String = TAG

    override fun getInitialMessage(): String? = null

    companion object {
        const val TAG = "MoviesOnboardingFragment"
        const val INITIAL_POSITION = 0
        const val INIT_MARKER = 0
    }
}
