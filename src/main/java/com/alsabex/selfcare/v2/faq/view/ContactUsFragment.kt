/*
 * Shows a contact list screen whose items are fetched through the shared TicketsViewModel's
 * repository and shown in a RecyclerView. onViewCreated binds the views and observes the view
 * model's LiveData, while onRefresh, run on every resume and on each swipe, starts the fetch. A
 * successful fetch posts the items to uiState, and a failed one posts View.VISIBLE to
 * resolvedCount, which the observer turns into an error dialog. isLoading drives the progress bar,
 * and submit events go to the hosting FragmentFactory. Subscriptions sit in one of two composites
 * by lifetime: view-bound ones are cleared with the view, and fetches are disposed with the
 * fragment.
 */
package com.alsabex.selfcare.v2.faq.view

import app.analytics.contactus.ContactUsAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.e0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.ui.lists.ContactUsAdapter
import requests.HelpKeyRequest as ContentKey
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import rx.DisposableUtils
import app.feedback.TicketsViewModel
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.analytics.actions.ActionTracker

class ContactUsFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach only when the host implements FragmentFactory; otherwise it stays null and
     * submit events are dropped.
     */
    var listener: FragmentFactory? = null
    var parentListener: ActionTracker? = null
    private lateinit var rvList: RecyclerView
    lateinit var progressBar: ProgressBar
    private lateinit var headerText: TextView
    private lateinit var btnReturn: Button
    private lateinit var contactUsAdapter: ContactUsAdapter
    private lateinit var localErrorDesc: String
    private lateinit var localErrorTitle: String
    private lateinit var swipeContainer: SwipeRefreshLayout

    // Shared with the hosting activity
    val viewModel: TicketsViewModel by sharedViewModel()

    /**
     * Resolved lazily by Koin on first access, which is the page-view call in onViewCreated or
     * getAnalytics.
     */
    val faqService: ContactUsAnalytics by inject()

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Cleared rather than disposed in onDestroyView, so the same composite still accepts the
     * subscription made when the view is created again.
     */
    private val viewDisposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        fun newInstance(arguments: Bundle?): ContactUsFragment {
            val instance = ContactUsFragment()
            // The bundle is stored as given, including null.
            instance.arguments = arguments
            return instance
        }

        /** The load-error flag observer: a true flag shows the unknown-error dialog. */
        @JvmStatic
        fun onErrorChanged(fragment: ContactUsFragment, error: Boolean?) {
            // Reads lateinit strings that onViewCreated sets, so a call before the view exists
            // throws UninitializedPropertyAccessException.
            if (error == true) fragment.showError(fragment.localErrorTitle, fragment.localErrorDesc)
        }
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.faq_contact_us_header)
    }

    override fun getScreenTag(): String {
        // Same literal as getInitialMessage.
        return "ContactUsFragment"
    }

    override fun getInitialMessage(): String? {
        return "ContactUsFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentFactory) {
            listener = context
        }
        if (context is ActionTracker) {
            parentListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_contact_us, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        headerText = view.findViewById(R.id.header_text)
        rvList = view.findViewById(R.id.contact_us_list)
        progressBar = view.findViewById(R.id.progress_bar)
        btnReturn = view.findViewById(R.id.btn_return)
        swipeContainer = view.findViewById(R.id.swipe_container)
        // The adapter gets the shared view model rather than a copy of the items.
        contactUsAdapter = ContactUsAdapter(viewModel)
        // Resolved once here so that the error observer and onErrorChanged can build the dialog
        // without looking the strings up again.
        localErrorDesc = getString(R.string.dialog_error_message_unknown)
        localErrorTitle = getString(R.string.error)
        rvList.adapter = contactUsAdapter
        rvList.layoutManager = LinearLayoutManager(rvList.context)

        btnReturn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        swipeContainer.setOnRefreshListener(this)

        viewModel.apply {
            uiState.observe(viewLifecycleOwner) { items ->
                contactUsAdapter.setItems(items)
            }
            // The fetch error path posts View.VISIBLE here, and only that value opens the dialog.
            resolvedCount.observe(viewLifecycleOwner) {
                if (it == View.VISIBLE) {
                    showError(localErrorTitle, localErrorDesc)
                }
            }
            isLoading.observe(viewLifecycleOwner) {
                // For example, true gives VISIBLE and false gives GONE, which removes the bar from
                // layout.
                progressBar.visibility = if (it) View.VISIBLE else View.GONE
            }
            // Held in viewDisposables, which are cleared in onDestroyView so each view has one
            // subscription.
            DisposableUtils.add(viewDisposables, submitEvents.subscribe { event ->
                listener?.onContactUsEvent(event)
            })
        }

        faqService.trackContactUsPageView()
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts a new fetch, including the first one after onViewCreated, which is
        // what fills the list initially.
        onRefresh()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so no contact list load outlives the fragment.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onRefresh() {
        // The swipe spinner is hidden at once because loading is shown through isLoading and the
        // progress bar instead.
        swipeContainer.isRefreshing = false
        with(viewModel) {
            // Loads the contact items, retrying up to two times
            DisposableUtils.add(
                disposables,
                e0_2.d(2L, repository.api.fetch(ContentKey("contact_items")))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSubscribe { isLoading.postValue(true) }
                    .subscribe({ items ->
                        isLoading.postValue(false)
                        // postValue hands the value to the main thread, so observers see the
                        // update on the next main-loop pass rather than synchronously.
                        uiState.postValue(items)
                    }, {
                        isLoading.postValue(false)
                        resolvedCount.postValue(View.VISIBLE)
                    })
            )
        }
    }

    private fun showError(header: String, desc: String) {
        val builder = DialogBuilder().apply {
            title = header
            message = desc
            positiveButton = getString(R.string.close)
        }
        val dialog = SphereDialogFragment()
        val bundle = Bundle()
        bundle.putString("x_title", builder.title)
        bundle.putString("x_pos_btn", builder.positiveButton)
        bundle.putString("x_neg_btn", builder.negativeButton)
        bundle.putString("x-msg", builder.message)
        // Added after the fixed keys, so any extra with the same key overwrites the title, buttons
        // or message set above.
        bundle.putAll(builder.extras)
        dialog.arguments = bundle
        a00.k_2.showDialog(this, dialog, "SphereDialogFragment", null, 4)
    }

    /** The page's tracking hooks, under the name the Java click dispatcher reads. */
    fun getAnalytics(): ContactUsAnalytics = faqService
}
