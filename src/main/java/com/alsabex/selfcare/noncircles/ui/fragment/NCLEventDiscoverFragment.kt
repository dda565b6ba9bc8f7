/*
 * Fetches and shows a filtered page of discover events, and opens the filter screen over itself.
 * reload builds the filter links from the arguments, asks the article repository for the page, and
 * routes success to a dispatching consumer and failure to showErrorDialog. handleClick adds
 * NCLFilterFragment with this fragment as its target. onActivityResult stores the returned links
 * in the arguments and reloads, so both the next reload and the next filter screen see the new
 * picks.
 */
package com.alsabex.selfcare.noncircles.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.DispatchingConsumer
import app.click.ViewClickListener
import app.dashboard5.ErrorDialogs
import app.map.FragmentFactory
import app.rx.mappers.ArticleRepository
import app.ui.click.ActionClickListener
import app.ui.click.ClickDispatcher
import com.alsabex.selfcare.noncircles.ui.container.MoreEventsAdapter
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import preferences.DiscoverPreferences

/**
 * The discover events list (screen id 10008): the "fullscreen" data-screen page of events, filtered
 * by the links the landing screen passes under "ncl_discover_filter_key" (or a link's filter). A logged-in user who has
 * not seen it yet gets a two-hint onboarding overlay over the list.
 */
class NCLEventDiscoverFragment : BaseFragment(), app.ui.click.ClickTarget {

    lateinit var viewHolder: ViewHolder

    @JvmField var eventsAdapter: MoreEventsAdapter? = null
    @JvmField var fragmentFactory: FragmentFactory? = null
    @JvmField val spanCount = 2
    @JvmField val compositeDisposable = CompositeDisposable()
    /**
     * Resolved on the first use of value, which is the first reload.
     */
    @JvmField val articleRepositoryLazy: Lazy<ArticleRepository> = inject()
    @JvmField val handler = Handler(Looper.getMainLooper())

    private val discoverPreferences: DiscoverPreferences by inject()

    /** Holds the "nontelco_onboarding_discover" flag of the onboarding overlay. */
    fun getPreferences(): DiscoverPreferences = discoverPreferences

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host activity is not a FragmentFactory.
        fragmentFactory = context as? FragmentFactory
    }

    /**
     * viewHolder is set here, so reload and showErrorDialog must not run before the view is
     * created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ncl_fragment_event_discover, container, false).also { viewHolder = ViewHolder(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewHolder.closeButton.setOnClickListener(ActionClickListener(this, 2))
        viewHolder.emptyView.setOnClickListener(ClickDispatcher(this, 2))
        viewHolder.filterButton.setOnClickListener(ViewClickListener(this, 3))
        viewHolder.settingsButton.setOnClickListener(app.click.ClickListener(this, 4))
        // Each creation of the view starts a fresh load.
        reload()
    }

    /** Loads the page again; DispatchingConsumer case 4 shows it (or the error dialog). */
    @Suppress("UNCHECKED_CAST")
    fun reload() {
        viewHolder.loadingView.visibility = View.VISIBLE
        // A HashMap under "ncl_discover_filter_key" wins; anything else there, or nothing, falls
        // back to the link's filter, and the result may be null.
        val links = arguments?.getSerializable("ncl_discover_filter_key") as? HashMap<String, String> ?: linkFilter()
        // Each reload adds a subscription to compositeDisposable; a failure goes to
        // showErrorDialog with position 0.
        compositeDisposable += articleRepositoryLazy.value.fetchScreenPage("fullscreen", links)
            .subscribe(DispatchingConsumer(this, 4)) { showErrorDialog(0, it) }
    }

    /** A link's filter: "feed_filter_category" names the filter and "feed_filter_id" the option picked. */
    private fun linkFilter(): HashMap<String, String>? {
        val filter = arguments?.getString("feed_filter_category")
        val option = arguments?.getString("feed_filter_id")
        // Both keys must be non-empty: "genre" and "5" give {"genre" to "5"}, while a missing id
        // gives null.
        return if (filter.isNullOrEmpty() || option.isNullOrEmpty()) null else hashMapOf(filter to option)
    }

    /** The filter button: the filters open over the list and hand their params back here. */
    @Suppress("DEPRECATION")
    override fun handleClick() {
        // Passes this screen's arguments, so the filters start from the current picks under
        // "ncl_discover_filter_key".
        val filters = NCLFilterFragment.newInstance(arguments)
        filters.setTargetFragment(this, REQUEST_CODE)
        // The filters are added into this fragment's own container id and put on the back stack,
        // so back pops them off.
        parentFragmentManager.beginTransaction().add(id, filters, "NCLFilterFrag").addToBackStack(null).commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val links = data?.getSerializableExtra("ncl_discover_filter_key")
        // All three conditions must hold; otherwise the result goes to the base class untouched.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && links != null) {
            (arguments ?: Bundle().also { arguments = it }).putSerializable("ncl_discover_filter_key", links)
            reload()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /** The load failed: the list gives way to the retry view and the generic error is shown. */
    fun showErrorDialog(position: Int, error: Throwable?) {
        viewHolder.loadingView.visibility = View.GONE
        viewHolder.emptyView.visibility = View.VISIBLE
        // When detached, the views still switch, but no dialog is shown.
        val activity = activity ?: return
        ErrorDialogs.createDialog(activity, getString(R.string.dialog_error_title),
            getString(R.string.dialog_error_message_unknown)).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any runnable still queued on handler and cancels the subscriptions, so no callback
        // runs after destroy.
        handler.removeCallbacksAndMessages(null)
        compositeDisposable.dispose()
    }

    override fun getScreenTag(): String = "NCLEventDiscoverFrag"

    override fun getInitialMessage(): String? = null

    /** The views of the screen. */
    class ViewHolder(view: View) {
        /**
         * Each id must exist in ncl_fragment_event_discover, since the fields are declared
         * non-null.
         */
        @JvmField val closeButton: View = view.findViewById(R.id.ncl_event_discover_close)
        @JvmField val filterButton: View = view.findViewById(R.id.ncl_event_discover_filter)
        @JvmField val settingsButton: View = view.findViewById(R.id.ncl_event_discover_settings)
        @JvmField val eventsList: RecyclerView = view.findViewById(R.id.ncl_event_discover_list)
        @JvmField val emptyView: View = view.findViewById(R.id.ncl_event_discover_empty)
        @JvmField val loadingView: View = view.findViewById(R.id.ncl_event_discover_loading)
        @JvmField val onboardingView: View = view.findViewById(R.id.ncl_event_discover_onboarding)
        @JvmField val firstHintView: View = view.findViewById(R.id.ncl_event_discover_first_hint)
        @JvmField val secondHintView: View = view.findViewById(R.id.ncl_event_discover_second_hint)
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val INIT_MARKER = 0
        /**
         * The request code of the filters' result; handleClick and onActivityResult must use the
         * same value.
         */
        const val REQUEST_CODE = 10010
        const val EMPTY_INT = 0
        @JvmField var requestCode = 0

        /**
         * The arguments feed reload, linkFilter and, through handleClick, the filter screen.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): NCLEventDiscoverFragment = NCLEventDiscoverFragment().apply { arguments = args }
    }
}
