/*
 * Shows the help categories screen: a list with swipe-to-refresh, a contact-us button and a search
 * bar, all driven by a view model shared with the host activity. onAttach captures the host as
 * listener and screen factory, and onViewCreated binds the views, builds the adapter and
 * subscribes to the view model's streams. Those subscriptions collect in one CompositeDisposable
 * that onDestroyView clears. onResume and onRefresh both ask the view model for fresh data. Three
 * sources set the progress bar's visibility, and whichever reports last wins.
 */
package com.alsabex.selfcare.v2.faq.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import app.ui.lists.CategoriesAdapter
import help.center.Category
import app.feedback.TicketsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.insurance.data.CredentialsPreferences
import rx.DisposableUtils
import io.reactivex.disposables.CompositeDisposable
import app.help.tracking.HelpTracker
import app.ui.common.AppUtils

class CategoriesFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val INIT_MARKER = 0
        const val INITIAL_STATE = 0

        /**
         * A null bundle leaves the fragment with no arguments.
         */
        fun newInstance(bundle: Bundle?) = CategoriesFragment().apply { arguments = bundle }

        /** Loading-event callback the Java consumers route here: shows the progress bar while loading. */
        @JvmStatic
        fun handleResult(fragment: CategoriesFragment, isLoading: Boolean?) {
            // Only true shows the bar, so false and null both hide it; progressBar is lateinit, so
            // a call before onViewCreated throws.
            fragment.progressBar.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Stays null when the host does not implement FaqListener, and then the button, search and
     * ticket clicks do nothing.
     */
    var listener: FaqListener? = null

    /** The host's screen factory, as Java click dispatchers read it; null when the host is not one. */
    @JvmField var fragmentFactory: app.map.FragmentFactory? = null

    /**
     * Scoped to the host activity, so other fragments of that activity see the same instance and
     * streams.
     */
    val viewModel: TicketsViewModel by sharedViewModel()

    /**
     * Logic workings for Adapter
     */
    private val disposables = CompositeDisposable()
    private lateinit var adapter: CategoriesAdapter

    /**
     * View Fields
     */
    private lateinit var list: RecyclerView
    lateinit var btnContactUs: Button
    /**
     * Public because handleResult sets its visibility from the companion.
     */
    lateinit var progressBar: ProgressBar
    private lateinit var swipeContainer: SwipeRefreshLayout
    private lateinit var searchBar: View

    /**
     * Error Support
     */
    private lateinit var localErrorDesc: String
    private lateinit var localErrorTitle: String

    /**
     * Dependency Injection
     */
    private val config: CredentialsPreferences by inject()
    private val analytics: HelpTracker by inject()

    override fun getToolbarTitle(): String = getString(R.string.faq_contact_us_header)

    override fun getScreenTag(): String = "CategoriesFragmentV2"

    override fun getInitialMessage(): String
        = "CategoriesFragmentV2"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host lacks the interface.
        listener = context as? FaqListener
        fragmentFactory = context as? app.map.FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_categories, container, false)

    override fun onDestroyView() {
        // Clearing first stops the subscriptions, which touch this view's widgets, before the view
        // is torn down.
        disposables.clear()
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from another screen, not just the first show.
        viewModel.fetchTickets()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        localErrorDesc = getString(R.string.dialog_error_message_unknown)
        localErrorTitle = getString(R.string.error)
        list = view.findViewById(R.id.faq_cat_list)
        progressBar = view.findViewById(R.id.progress_bar)
        swipeContainer = view.findViewById(R.id.swipe_container)
        btnContactUs = view.findViewById(R.id.contact_us_button)

        searchBar = view.findViewById<View>(R.id.search).apply {
            // Guests and non-circles users get no search bar; its click listener is still set, but
            // a GONE view receives no taps.
            if (config.isGuest() || config.isNonCircles()) {
                visibility = View.GONE
            }
        }

        // The adapter starts with no rows and holds the view model.
        adapter = CategoriesAdapter(ArrayList<Category>(), viewModel)
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
        AppUtils.runFallDownLayoutAnimation(list)
        swipeContainer.setOnRefreshListener(this)

        btnContactUs.setOnClickListener { listener?.goToContactUsForm() }
        searchBar.setOnClickListener { listener?.onSearch() }

        /**
         * Init listeners for data events
         */
        apply {
            // The value is the progress bar's visibility, GONE once the categories have loaded or
            // failed; the observer is tied to the view lifecycle, so it stops at onDestroyView.
            viewModel.unreadCount.observe(viewLifecycleOwner, Observer { visibility ->
                visibility?.let { progressBar.visibility = it }
            })

            // Each emitted action is passed to the host as a ticket click.
            DisposableUtils.add(disposables, viewModel.actions.subscribe {
                listener?.onTicketClick(it)
            })

            // Each timer event goes to a DispatchingConsumer bound to this fragment.
            DisposableUtils.add(disposables, viewModel.timerEvents.subscribe(app.callbacks3.DispatchingConsumer(this@CategoriesFragment, 14)))

            // A failed fetch sends true, and the error dialog is shown.
            DisposableUtils.add(disposables, viewModel.refreshEvents.subscribe { isRefreshing ->
                swipeContainer.isRefreshing = isRefreshing
                // false only stops the spinner, and each true opens another dialog.
                if (isRefreshing) showError(localErrorTitle, localErrorDesc)
            })

            // Shares the bar with handleResult and the unreadCount observer.
            DisposableUtils.add(disposables, viewModel.loadingEvents.subscribe { isLoading ->
                progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            })
        }

        // Sent on every view creation, so recreating the view tracks it again.
        analytics.trackCategoryViewed(abTest = true)
    }

    override fun onRefresh() {
        // The swipe spinner stops at once; a later refreshEvents emission can turn it back on.
        swipeContainer.isRefreshing = false
        viewModel.fetchTickets()
    }

    private fun showError(header: String, desc: String) {
        // With no fragment manager (fragment detached), no dialog is shown.
        fragmentManager?.let { manager ->
            val builder = DialogBuilder().apply {
                title = header
                message = desc
                positiveButton = getString(R.string.close)
            }
            val dialog = SphereDialogFragment()
            dialog.arguments = Bundle().apply {
                // builder.extras are added last, so an extra with one of these keys replaces the
                // value set here.
                putString("x_title", builder.title)
                putString("x_pos_btn", builder.positiveButton)
                putString("x_neg_btn", builder.negativeButton)
                putString("x-msg", builder.message)
                putAll(builder.extras)
            }
            dialog.show(manager, "SphereDialogFragment")
        }
    }

    /** The categories list's adapter, for callbacks that replace its rows. */
    val categoriesAdapter: CategoriesAdapter get() = adapter
}
