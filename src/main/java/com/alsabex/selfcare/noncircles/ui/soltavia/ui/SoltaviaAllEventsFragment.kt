/*
 * Lists events in a RecyclerView driven by SoltaviaViewModel and reports user actions on them. The
 * views are looked up in onCreateView and configured in onViewCreated, which marks the view model
 * loaded, installs the adapter and then starts loadData before observing items. Adapter callbacks
 * pass through filterListener. They become article actions on the view model, like-state updates
 * on an activity-scoped shared view model, or deep links handed to the host activity when it
 * implements FragmentFactory.
 */
package com.alsabex.selfcare.noncircles.ui.soltavia.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment
import app.callbacks.LikedArticlesViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.map.FragmentFactory
import app.ui.cards.NetflixFilterListener
import app.callbacks6.ScreenClickListener
import soltavia.SoltaviaEventsAdapter
import app.discover.EventCard
import app.discover.ItemModel
import xb.SoltaviaViewModel
import app.observer.SwitchLiveDataObserver

class SoltaviaAllEventsFragment : MVVMBaseFragment() {

    private lateinit var _toolbar: Toolbar
    private lateinit var rvData: RecyclerView
    var adapter: SoltaviaEventsAdapter? = null
    private var deepLinkHandler: FragmentFactory? = null

    /**
     * The JvmName moves the generated getter off getViewModel(), so it does not clash on the JVM
     * with the override below.
     */
    @get:JvmName("viewModelRef") private val viewModel by viewModel<SoltaviaViewModel>()
    /**
     * Scoped to the activity, so other fragments using it see the like changes made here.
     */
    private val sharedViewModel by sharedViewModel<LikedArticlesViewModel>()

    override fun getViewModel(): SoltaviaViewModel {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // `as?` leaves this null when the host is not a FragmentFactory, and deep links are then
        // ignored.
        deepLinkHandler = context as? FragmentFactory
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.fragment_soltavia_all_events, container, false)

        rvData = contentView.findViewById(R.id.rvData)
        _toolbar = contentView.findViewById(R.id.toolbar)

        // rvData and the toolbar are found in the raw layout before it is handed to the base
        // class. The base class's result becomes the fragment's view.
        return createContentView(inflater, contentView, container, false, getViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _toolbar.setNavigationOnClickListener(ScreenClickListener(this, 3))

        // The flags are set before loadData so the view model starts out in the loaded,
        // non-first-load state.
        getViewModel().isLoaded.value = true
        getViewModel().isFirstLoad.value = false
        rvData.layoutManager = LinearLayoutManager(requireContext())
        // filterListener is declared further down but is initialized during construction, so it is
        // already set by the time onViewCreated runs.
        adapter = SoltaviaEventsAdapter(filterListener, null)
        adapter?.selectedPosition = DEFAULT_POSITION
        rvData.adapter = adapter
        getViewModel().loadData()

        getViewModel().items.observe(viewLifecycleOwner, SwitchLiveDataObserver(this, 2))
    }

    override fun getScreenTag(): String {
        return "SoltaviaAllEventsFrag"
    }

    override fun getInitialMessage(): String {
        return "SoltaviaAllEventsFrag"
    }

    /**
     * Event listeners
     */

    private val filterListener = object : NetflixFilterListener {
        override fun onSectionSelected(item: ItemModel, sectionIndex: Int, itemIndex: Int) {
            // Selecting a section records a share action for that item's id.
            getViewModel().onArticleAction(item.id, ArticleActionType.share)
        }

        override fun onOptionSelected(deepLink: String, title: String, sectionIndex: Int, itemIndex: Int) {
            deepLinkHandler?.let {
                it.handleDeeplink(deepLink)
            }
        }

        override fun onItemSelected(item: ItemModel, liked: Boolean, sectionIndex: Int, itemIndex: Int) {
            // Rebuilds the item as an EventCard, the shape the shared view model takes.
            val article = EventCard(
                id = item.id,
                imageBg = item.imageUrl,
                deepLink = item.deepLink,
                title = item.title,
                dateString = item.date,
                isLiked = item.liked
            )

            // The callback's `liked` flag is the new state: for example, true sends like and false
            // sends unlike, and the same flag goes to the shared view model.
            val action = if (liked) ArticleActionType.like else ArticleActionType.unlike
            getViewModel().onArticleAction(article.id, action)
            sharedViewModel.updateLikeState(article, liked)
        }

        // Index changes are deliberately ignored.
        override fun onIndexChanged(index: Int) {
        }
    }

    companion object {

        private const val DEFAULT_POSITION = 0
        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE = 0

        /**
         * A null args leaves the fragment without arguments.
         */
        @JvmStatic fun newInstance(args: Bundle?): SoltaviaAllEventsFragment {
            val fragment = SoltaviaAllEventsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
