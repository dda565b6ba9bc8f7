/*
 * Shows a header and a list of curated events, fetched on each view creation and filled into
 * EventsCuratedAdapter. On view creation it logs a view-loaded event and subscribes to the
 * curated-events request tagged "curated". It also wires the adapter with a listener that sends
 * like or unlike actions and mirrors them into a view model shared with the activity, or passes
 * option deep links to the host. Every subscription lives in one CompositeDisposable that is
 * disposed only in onDestroy. The header views, the adapter and the context are also exposed as
 * JvmFields for Java code.
 */
package com.alsabex.selfcare.noncircles.ui.fragment

import adapter.EventsCuratedAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.cards.NetflixFilterListener
import com.alsabex.api.model.newsfeed.ArticleActionType
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.discover.EventCard
import app.discover.ItemModel
import app.ui.handlers.ErrorHandler
import app.mapper.ResponseMapper5
import app.map.FragmentFactory
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.rx.mappers.ArticleRepository
import io.reactivex.disposables.CompositeDisposable
import schedulers.applyObservableSchedulersRetry
import app.instrumentation.Instrumentation
import io.reactivex.rxkotlin.plusAssign
import app.callbacks.LikedArticlesViewModel

class NCLCuratedEventsFragment : BaseFragment() {
    private lateinit var hostContext: Context
    private val viewModel: LikedArticlesViewModel by sharedViewModel()

    companion object {
        const val requestCode = 0

        fun newInstance(args: Bundle?): NCLCuratedEventsFragment {
            val frag = NCLCuratedEventsFragment()
            frag.arguments = args
            return frag
        }
    }

    private lateinit var eventsCuratedAdapter: EventsCuratedAdapter

    val disposables = CompositeDisposable()

    private val articleRepository: ArticleRepository by inject()

    /**
     * Each header view is looked up on first access and then cached. Reading one while the
     * fragment has no view fails the cast, and a view created later is not picked up.
     */
    private val _curatedEventHeaderImageView by lazy { view?.findViewById<ImageView>(R.id.ncl_fragment_curated_event_image) as ImageView }
    private val _curatorTitle by lazy { view?.findViewById<TextView>(R.id.ncl_fragment_curated_event_title) as TextView }
    private val _curatorName by lazy { view?.findViewById<TextView>(R.id.ncl_fragment_curated_event_curator_name) as TextView }
    private val _curatorDescription by lazy { view?.findViewById<TextView>(R.id.ncl_fragment_curated_event_description) as TextView }
    private var listener: FragmentFactory? = null

    /** The header views and list the Java group handler fills, as it reads them. */
    @JvmField val headerImageView: Lazy<ImageView> = lazy { _curatedEventHeaderImageView }
    /**
     * These wrappers defer to the private lazies, so Java and Kotlin readers share one cached view
     * each.
     */
    @JvmField val curatorTitleView: Lazy<TextView> = lazy { _curatorTitle }
    @JvmField val curatorNameView: Lazy<TextView> = lazy { _curatorName }
    @JvmField val curatorDescriptionView: Lazy<TextView> = lazy { _curatorDescription }
    @JvmField var curatedAdapter: EventsCuratedAdapter? = null
    /** The host context, set on attach. */
    @JvmField var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The attached context is stored twice: once in the private field and once in the
        // Java-visible mContext.
        hostContext = requireContext()
        mContext = hostContext
        // Deep-link handling needs a host that implements FragmentFactory; otherwise listener
        // stays null and option taps do nothing.
        if (context is FragmentFactory)
            listener = context

    }

    override fun getInitialMessage(): String {
        return "Non Circles - Curated Events"
    }

    override fun getScreenTag(): String {
        return "NCLCuratedEventsFrag"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.ncl_fragment_curated_event, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because disposal happens here and not when the view goes away, the fetch and the like
        // requests keep running after view destruction until the fragment itself is destroyed.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Instrumentation.track(
            "4bc75778-3b93-4357-a44d-46ed4d6f0116",
            ViewIdentifierType.uuid,
            null,
            UserAction.viewLoaded,
            null
        )

        // The success callback replaces the adapter's items with the mapped groups. It reads
        // eventsCuratedAdapter, which is only assigned further down in this method.
        disposables.plusAssign(
            articleRepository.api.getCuratedEvent(mapOf("tags" to "curated"))
                .map(ResponseMapper5.TO_GROUP_MODEL)
                .compose(applyObservableSchedulersRetry())
                .subscribe({ eventsCuratedAdapter.updateItems(it) }, ErrorHandler.CURATED_EVENTS)
        )


        // This local shadows the listener field, which is why onOptionSelected reaches the field
        // through this@NCLCuratedEventsFragment.
        val listener = object : NetflixFilterListener {
            override fun onIndexChanged(index: Int) {

            }

            override fun onItemSelected(
                item: ItemModel,
                isLiked: Boolean,
                position: Int,
                rowPosition: Int
            ) {

                val actiontype = if (isLiked) {
                    ArticleActionType.like
                } else {
                    ArticleActionType.unlike
                }
                // Both result and error are discarded, and the view model below is updated without
                // waiting, so the local like state changes even when the request fails.
                disposables.plusAssign(articleRepository.sendArticleAction(item.id, actiontype).subscribe({ }, { }))
                // The card keeps the item's own liked value, while the new state is passed
                // separately as isLiked.
                viewModel.updateLikeState(
                    EventCard(item.id, item.imageUrl, item.deepLink, item.title, item.date, item.liked),
                    isLiked
                )
            }

            override fun onOptionSelected(
                link: String,
                deeplink: String,
                position: Int,
                rowPosition: Int
            ) {
                this@NCLCuratedEventsFragment.listener?.let { it.handleDeeplink(link, deeplink) }
            }

            override fun onSectionSelected(item: ItemModel, position: Int, rowPosition: Int) {

            }

        }

        eventsCuratedAdapter = EventsCuratedAdapter(listener, 0)
        curatedAdapter = eventsCuratedAdapter
        val closeBtn = view.findViewById<View>(R.id.ncl_fragment_curated_event_close_btn)
        closeBtn.setOnClickListener {
            activity?.onBackPressed()
        }
        val comingRV: RecyclerView = view
            .findViewById(R.id.ncl_fragment_curated_event_recyclerview)
        comingRV.layoutManager = LinearLayoutManager(context)
        comingRV.adapter = eventsCuratedAdapter
        // Sets mode 0 and forces a full redraw; items from the fetch reach the adapter through
        // updateItems.
        eventsCuratedAdapter.displayMode = 0
        eventsCuratedAdapter.notifyDataSetChanged()

    }
}
