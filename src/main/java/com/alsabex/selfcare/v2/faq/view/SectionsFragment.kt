/*
 * Shows the FAQ sections of one category as a list, driven by a TicketsViewModel shared with the
 * host activity. onViewCreated binds the views and, when arguments are present, builds the section
 * list either from categories already loaded in the view model or from a repository fetch, racing
 * it against a delayed Loading event. The fragment then subscribes to the view model's event
 * streams to navigate through the attached FragmentFactory, toggle the progress bar and search
 * bar, and show an error dialog on failure. Subscriptions owned by the fragment go into
 * disposables and are cleared in onDestroyView, while the section load is kept in the view model's
 * own disposables.
 */
package com.alsabex.selfcare.v2.faq.view

import app.ui.lists.SectionsAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animations.runFallDownLayoutAnimation
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import dialog.DialogBuilder
import dialog.SphereDialogFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.insurance.data.CredentialsPreferences
import io.reactivex.rxkotlin.plusAssign
import app.help.tracking.HelpTracker
import app.feedback.TicketsViewModel

class SectionsFragment : BaseFragment() {

    /**
     * Holds only the view-scoped subscriptions made in onViewCreated, so none of them outlive the
     * view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set in onAttach only when the host context implements FragmentFactory, otherwise null, so
     * every navigation call made through it silently does nothing.
     */
    @JvmField var callback: FragmentFactory? = null

    /**
     * Resolved lazily on the first getViewModel call and scoped to the activity, so sibling
     * fragments see the same state and events.
     */
    private val viewModelLazy = sharedViewModel<TicketsViewModel>()

    fun getViewModel(): TicketsViewModel = viewModelLazy.value

    private val progressControllerLazy = inject<HelpTracker>()

    private val settingsLazy: Lazy<CredentialsPreferences> = inject()

    /**
     * Assigned in onCreateView; the lateinit views below are assigned in onViewCreated, and
     * reading any of them earlier throws.
     */
    lateinit var binding: ViewDataBinding

    lateinit var adapter: SectionsAdapter
    private lateinit var faqList: RecyclerView
    lateinit var progressBar: ProgressBar
    private lateinit var searchBar: View
    /**
     * errorTitle and errorDesc are read by showErrorDialog, so they must be set before
     * navigationEvents can emit.
     */
    private lateinit var errorDesc: String
    private lateinit var errorTitle: String
    private lateinit var cantFindButton: Button
    lateinit var contactUsButton: Button
    lateinit var footer: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? FragmentFactory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment manager attaches it; tying the
        // binding to viewLifecycleOwner stops LiveData updates when the view is destroyed.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_sections, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                // binding variable id of the view model
                setVariable(11, getViewModel())
            }
        return binding.root
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so the next onViewCreated, for
        // example after returning from the back stack, can add subscriptions again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        faqList = view.findViewById(R.id.faq_sec_list)
        progressBar = view.findViewById(R.id.progress_bar)
        cantFindButton = view.findViewById(R.id.btn_cant_find)
        footer = view.findViewById(R.id.flFooter)
        contactUsButton = view.findViewById(R.id.contact_us_button)

        cantFindButton.setOnClickListener {
            openContactUs()
        }

        searchBar = view.findViewById<View>(R.id.search).apply {
            // Guests and limited users never get the search bar; positionEvents repeats the same
            // check so scrolling back to the top does not reveal it.
            if (settingsLazy.value.isGuest() || settingsLazy.value.isLimitedUser()) {
                visibility = View.GONE
            }
        }
        errorDesc = getString(R.string.dialog_error_message_unknown)
        errorTitle = getString(R.string.error)
        // Starts empty; rows come from the view model, and each pendingCount change refreshes the
        // whole list.
        adapter = SectionsAdapter(ArrayList(), getViewModel())
        faqList.adapter = adapter
        faqList.runFallDownLayoutAnimation()
        faqList.layoutManager = LinearLayoutManager(faqList.context, RecyclerView.VERTICAL, false)

        // Bundle.getLong returns 0 for a missing key, so the load is skipped only when there are
        // no arguments at all, not when the id alone is absent.
        arguments?.getLong("category_id")?.let { categoryId ->
            val viewModel = getViewModel()
            // Cached categories are used only when the state is Loaded; any other state, or an
            // empty list, leads to a fetch.
            val categories = (viewModel.categoriesState as? TicketsViewModel.CategoriesState.Loaded)?.categories
            // the loading event only gets through when the sections are slower than this delay
            val delayedLoading = Single.just<TicketsViewModel.SectionsEvent>(TicketsViewModel.SectionsEvent.Loading)
                .delay(7L, TimeUnit.SECONDS)
            val sections = if (categories == null || categories.isEmpty()) {
                // The fetched list is stored as Loaded before mapping, so a later visit takes the
                // cached branch instead of fetching again.
                viewModel.repository.fetchCategories()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { viewModel.categoriesState = TicketsViewModel.CategoriesState.Loaded(it) }
                    .map { viewModel.getItemsById(it, categoryId) }
            } else {
                Single.just(viewModel.getItemsById(categories, categoryId)).subscribeOn(Schedulers.io())
            }
            // Flattens the matching items, converts each with toSectionItem and collects them back
            // into one Loaded event; no matching items gives Loaded with an empty list.
            val loadedSections = sections.toFlowable()
                .flatMapIterable { it }
                .map { viewModel.toSectionItem(it) }
                .toList()
                .map<TicketsViewModel.SectionsEvent> { TicketsViewModel.SectionsEvent.Loaded(it) }
            // takeUntil passes the first non-Loading event and then completes. Example: sections
            // arriving after 2 s emit Loaded and the stream ends before the 7 s Loading fires;
            // sections taking 10 s emit Loading at 7 s, then Loaded at 10 s. Errors go to
            // onSectionsError, and this subscription is not cleared by onDestroyView.
            viewModel.disposables.plusAssign(
                Single.merge(loadedSections, delayedLoading)
                    .takeUntil { it !is TicketsViewModel.SectionsEvent.Loading }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ viewModel.onSectionsEvent(it) }, { viewModel.onSectionsError(it) })
            )
        }

        contactUsButton.setOnClickListener {
            openContactUs()
        }

        searchBar.setOnClickListener {
            callback?.openFaqSearchPage(null)
        }

        getViewModel().apply {
            pendingCount.observe(
                viewLifecycleOwner,
                Observer {
                    adapter.notifyDataSetChanged()
                }
            )
            itemSelections.subscribe { item ->
                callback?.openFaqSectionPage(item)
            }.let {
                disposables.plusAssign(it)
            }
            // Null attachments are ignored, so only real attachments open an article page.
            attachmentEvents.subscribe { attachment ->
                attachment?.let {
                    callback?.openFaqArticlePage(it)
                }
            }.let {
                disposables.plusAssign(it)
            }
            selectionEvents.subscribe { item ->
                callback?.openFaqArticlePage(item)
            }.let {
                disposables.plusAssign(it)
            }
            // Only a true value leaves the screen; false is ignored.
            dismissEvents.subscribe { dismiss ->
                if (dismiss) requireActivity().onBackPressed()
            }.let {
                disposables.plusAssign(it)
            }
            // Position 0 fades the search bar in over 150 ms, except for guests and limited users,
            // and any other position fades it out over 100 ms. fillAfter keeps the final alpha.
            positionEvents.subscribe { position ->
                if (position == 0 && !(settingsLazy.value.isGuest() || settingsLazy.value.isLimitedUser())) {
                    val animation: Animation = AlphaAnimation(0f, 1f)
                    animation.duration = 150
                    animation.fillAfter = true
                    searchBar.apply {
                        startAnimation(animation)
                        visibility = View.VISIBLE
                    }
                } else {
                    val animation: Animation = AlphaAnimation(1f, 0f)
                    animation.duration = 100
                    animation.fillAfter = true
                    searchBar.apply {
                        startAnimation(animation)
                        visibility = View.GONE
                    }
                }
            }.let {
                disposables.plusAssign(it)
            }
            // Every navigation event reaches showErrorDialog, but only Failed events produce a
            // dialog.
            navigationEvents.subscribe { event ->
                showErrorDialog(this@SectionsFragment, event is TicketsViewModel.ViewEvent.Failed)
            }.let {
                disposables.plusAssign(it)
            }
            // The progress bar and the list are always shown one at a time, never together.
            loadingEvents.subscribe { loading ->
                if (loading) {
                    progressBar.visibility = View.VISIBLE
                    faqList.visibility = View.GONE
                } else {
                    progressBar.visibility = View.GONE
                    faqList.visibility = View.VISIBLE
                }
            }.let {
                disposables.plusAssign(it)
            }
        }
        // Runs on every onViewCreated, including each return to this screen from the back stack.
        progressControllerLazy.value.trackSectionViewed(true)
    }

    override fun getToolbarTitle(): String = getString(R.string.faq_sections_header)

    /**
     * The screen tag and the initial message use the same string.
     */
    override fun getScreenTag(): String = "SectionsFragment"

    override fun getInitialMessage(): String = "SectionsFragment"

    fun openContactUs() {
        // Replaces the whole help container and adds the change to the back stack, so Back returns
        // here and rebuilds the view through onViewCreated.
        val fragment = ContactUsFragment().apply { arguments = null }
        activity?.supportFragmentManager?.let {
            it.beginTransaction()
                .replace(R.id.help_root_container, fragment, "ContactUsFragment")
                .addToBackStack("ContactUsFragment")
                .commit()
        }
    }

    companion object {
        const val ZERO = 0
        const val DEFAULT_SECTION = 0
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun showErrorDialog(fragment: SectionsFragment, effectOuter: Boolean) {
            if (!effectOuter) return
            with(fragment) {
                // The fragment's error strings are copied into locals before DialogBuilder becomes
                // the receiver, so the assignments below read the fragment's values.
                val errorTitle = this.errorTitle
                val errorDesc = this.errorDesc
                fragmentManager?.let {
                    DialogBuilder().run {
                        title = errorTitle
                        message = errorDesc
                        positiveButton = getString(R.string.close)
                        SphereDialogFragment().apply {
                            // The dialog is configured only through these argument keys;
                            // negativeButton is never set here, so it keeps DialogBuilder's own
                            // value, and extras are added after the named keys.
                            arguments = Bundle().apply {
                                putString("x_title", title)
                                putString("x_pos_btn", positiveButton)
                                putString("x_neg_btn", negativeButton)
                                putString("x-msg", message)
                                putAll(extras)
                            }
                        }.show(it, "SphereDialogFragment")
                    }
                }
            }
        }
    }
}
