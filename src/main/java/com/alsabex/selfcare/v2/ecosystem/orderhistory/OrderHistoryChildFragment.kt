/*
 * Shows one page of order history as a horizontal list that moves one item at a time, with a
 * header holding the title and purchase date of the selected order. The page is upcoming when the
 * "x-page" argument is 0 and past otherwise. onCreateView reads that argument before onViewCreated
 * wires the views, adapter, click handlers and observers. Each adapter data change toggles the
 * empty overlay and selects the first order again through selectItem, which writes the header and
 * the selectedPage and selectedItem fields. Tapping an article either opens its first link or asks
 * the attached FragmentFactory for a detail fragment.
 */
package com.alsabex.selfcare.v2.ecosystem.orderhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.click.ClickDispatcher
import app.click.ClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import dates.DateFormatting
import app.eventlisteners.SwitchingObserver as ObserverDispatcher
import app.image.ImageLoader
import app.ui.listeners.ClickDispatcher as ClickHandler
import app.map.FragmentFactory
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import orderhistory.OrderHistoryAdapter
import orderhistory.OrderHistoryScrollListener
import orderhistory.OrderHistoryViewModel
import ordermodel.OrderHistory
import utils.DataChangeObserver
import app.dashboard5.FileShareUtils
import java.time.ZonedDateTime

class OrderHistoryChildFragment: BaseFragment() {

    companion object {
        const val DEFAULT_PAGE = 0
        /** Class-init marker read by the Java click dispatcher. */
        const val CLASS_INIT = 0

        /**
         *  Selects the item at [page] in the list and shows
         *  its title and purchase date
         */
        @JvmStatic
        fun selectItem(
            orderHistoryChildFragment: OrderHistoryChildFragment,
            page: Int
        ) {
            // Asking for the page that is already selected does nothing, which is why the data
            // observer resets selectedPage to -1 before it calls this method.
            if (orderHistoryChildFragment.selectedPage == page || page == -1) return
            orderHistoryChildFragment.selectedPage = page
            val selectedItem = if (page == -1) null
            else orderHistoryChildFragment.adapter.items[page]

            if (selectedItem != null) {
                orderHistoryChildFragment.titleView.text = selectedItem.title

                // A purchaseDate that is null, or is not an ISO date-time with a zone, makes parse
                // throw; the catch then shows the raw value without the label.
                val datePurchasedLabel = try {
                    val parsedDate = ZonedDateTime.parse(selectedItem.purchaseDate)
                    orderHistoryChildFragment.getString(
                        R.string.lbl_date_of_purchase,
                        DateFormatting.format(parsedDate, "d MMM yyyy")
                    )
                } catch (e: Exception){ selectedItem.purchaseDate }

                orderHistoryChildFragment.datePurchasedView.text = datePurchasedLabel
            }

            orderHistoryChildFragment.selectedItem = selectedItem
        }
    }


    /**
     * Starts true and stays true only for page 0; for example, an "x-page" of 1 sets it to false
     * and the fragment shows past events.
     */
    var upcoming: Boolean = true

    /**
     * Set in onAttach only when the host context implements FragmentFactory; while it is null,
     * tapping a non-link article does nothing.
     */
    var listener: FragmentFactory? = null

    lateinit var recyclerView: RecyclerView

    lateinit var titleView: TextView

    lateinit var datePurchasedView: TextView

    lateinit var remindButton: View

    lateinit var sendButton: View

    lateinit var shareButton: View

    lateinit var optionsLayout: View

    lateinit var emptyOverlay: ViewGroup

    lateinit var tentImage: ImageView

    lateinit var noticeView: TextView

    /**
     * A value of -1 means that no item has been selected yet.
     */
    var selectedPage: Int = -1

    /**
     *  Currently selected order item
     */
    var selectedItem: OrderHistory.Order? = null

    /**
     *  Order history view model
     */
    private val viewModel: OrderHistoryViewModel by viewModel(owner = { ViewModelOwner.from(this) })

    lateinit var adapter: OrderHistoryAdapter

    /**
     *  Layout manager for the recycler list
     */
    lateinit var layoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.fragment_order_history_child, container, false)
        // A missing argument or a missing key yields -1, and check then throws an
        // IllegalStateException with the message shown.
        val page = arguments?.getInt("x-page") ?: -1
        check(page != -1) { "You must set the page!" }
        if (page != 0) upcoming = false
        return rootView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        emptyOverlay = view.findViewById(R.id.clEmptyOverlay)
        tentImage = view.findViewById(R.id.ivTent)
        noticeView = view.findViewById(R.id.tvNotice)

        // empty state for upcoming or past events
        if (upcoming) {
            tentImage.isEnabled = true
            noticeView.setText(R.string.msg_empty_upcoming_events)
        } else {
            tentImage.isEnabled = false
            noticeView.setText(R.string.msg_empty_past_events)
        }

        // views found by id
        recyclerView = view.findViewById(R.id.rvData)
        titleView = view.findViewById(R.id.tvTitle)
        datePurchasedView = view.findViewById(R.id.tvDatePurchased)
        remindButton = view.findViewById(R.id.aRemind)
        sendButton = view.findViewById(R.id.aSend)
        shareButton = view.findViewById(R.id.aShare)
        optionsLayout = view.findViewById(R.id.llOptions)

        // assigning adapter
        adapter = OrderHistoryAdapter(
            { ImageLoader.with(requireActivity()) },
            { articleItem, isLinkPage, _ ->
                if (isLinkPage)
                    // Opens only the first link; a null or empty links list opens nothing.
                    articleItem.links?.firstOrNull()?.let { url ->
                        FileShareUtils.openUrl(requireContext(), url)
                    }
                else {
                    val bundle = Bundle().apply {
                        putString("feed_article_id", articleItem.articleId)
                    }
                    // The article id travels in the bundle under "feed_article_id".
                    listener?.createFragment(10009, false, bundle)
                }
            },
            !upcoming
        )


        // The list is horizontal, and the PagerSnapHelper below stops it on one item at a time, so
        // the list behaves like pages.
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        val snapHelper: SnapHelper =
            PagerSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)

        remindButton.setOnClickListener(ClickListener(this, 9))

        sendButton.setOnClickListener(ClickDispatcher(this, 6))

        shareButton.setOnClickListener(ClickHandler(this, 9))

        adapter
            .registerAdapterDataObserver(
                DataChangeObserver({
                    // Runs on every adapter data change; a non-empty list selects the first item
                    // again, so its title and date are shown even when it was already selected.
                    if (adapter.itemCount == 0) {
                        // An empty list shows the overlay with the notice chosen earlier for
                        // upcoming or past events, and it leaves the header and the selection
                        // unchanged.
                        emptyOverlay.visibility = View.VISIBLE
                    } else {
                        emptyOverlay.visibility = View.GONE
                        selectedPage = -1
                        selectItem(this, DEFAULT_PAGE)
                    }
                })
            )

        // The listener receives the fragment itself, so it can read and change the fragment's
        // state.
        recyclerView
            .addOnScrollListener(OrderHistoryScrollListener(this))

        // INVISIBLE, unlike GONE, keeps the options row's space in the layout on past-event pages.
        if (upcoming) optionsLayout.visibility = View.VISIBLE
        else optionsLayout.visibility = View.INVISIBLE

        // observes the viewModel
        viewModel?.orderHistory?.observe(
            viewLifecycleOwner,
            ObserverDispatcher(this, 5)
        )
    }

    override fun getScreenTag(): String = "OrderHistoryChildFrag"

    override fun getInitialMessage(): String = "OrderHistoryChildFrag"

    /**
     * A safe cast, so a host that does not implement FragmentFactory leaves listener as null
     * instead of throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? FragmentFactory
    }
}
