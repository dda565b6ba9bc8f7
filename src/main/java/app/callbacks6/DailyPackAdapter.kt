/*
 * Renders each daily pack as a header row holding its own paging child list. On every bind a new
 * child adapter gets the pack's child items, header texts are cleared, all child lists share one
 * recycled view pool, and the list scrolls to the selected child or the first. setWeeklyPacks
 * swaps the whole data set in place.
 */
package app.callbacks6

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.dashboard5.ViewUtils
import app.ui.cards.NetflixSeeAllHeaderViewHolder
import com.alsabex.selfcare.discover.dailypack.DailyPackChildAdapter
import com.alsabex.selfcare.discover.dailypack.DailyPackChildViewData
import com.alsabex.selfcare.discover.dailypack.model.DailyPackItem
import com.alsabex.selfcare.discover.dailypack.model.DailypackContainer
import com.alsabex.selfcare.tw.R

class DailyPackAdapter(val onMoreClick: (() -> Unit)?, val onItemClick: ((DailyPackItem) -> Unit)?, dailyPackData: List<DailypackContainer>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the constructor list, so setWeeklyPacks can clear it without
     * touching the caller's list.
     */
    @JvmField val dailyPacks: java.util.ArrayList<DailypackContainer?>?
    private var viewPool: RecyclerView.RecycledViewPool
    override fun getItemCount(): Int {
        return dailyPacks!!.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NetflixSeeAllHeaderViewHolder
        val dailyPack = dailyPacks!!.get(position)
        // A fresh child adapter per bind, so a recycled holder never keeps the previous pack's
        // items.
        val adapter = DailyPackChildAdapter(onItemClick)
        val dailyPackChildViewDataList = dailyPack!!.childItems
        // A null or empty child list becomes an empty list; otherwise the items are copied.
        val x = if (dailyPackChildViewDataList != null && !dailyPackChildViewDataList.isEmpty()) (dailyPackChildViewDataList as Collection<DailyPackChildViewData>).toTypedArray().toList() else emptyList()
        adapter.items = x
        adapter.notifyDataSetChanged()
        // Cleared and hidden on each bind because holders are recycled across packs.
        viewHolder.offerTextHeader.text = null
        viewHolder.offerTextHeader.visibility = View.GONE
        viewHolder.movieItemSubtitle.text = null
        viewHolder.movieItemSubtitle.visibility = View.GONE
        viewHolder.childRecyclerView.setRecycledViewPool(viewPool)
        viewHolder.childRecyclerView.adapter = adapter
        // attachToRecyclerView throws if a fling listener is already set, which a rebound holder
        // still has from its earlier snap helper, so it is cleared first.
        viewHolder.childRecyclerView.onFlingListener = null
        PagerSnapHelper().attachToRecyclerView(viewHolder.childRecyclerView)
        val layoutManager = viewHolder.childRecyclerView.layoutManager as LinearLayoutManager
        // Scroll so the selected child starts a fifth of the screen in, less a 16dp margin
        val offset = ViewUtils.screenWidth(viewHolder.itemView.context) * 0.19999999f
        val margin = ViewUtils.dpToPx(viewHolder.itemView.context, 16.0f)
        val selectedIndex = adapter.items.indexOfFirst { it.isSelected }
        // With no selected child, indexOfFirst gives -1 and the list starts at position 0.
        layoutManager.scrollToPositionWithOffset(if (selectedIndex == -1) 0 else selectedIndex, offset.toInt() - margin)
        viewHolder.discoverLinkView
                ?.findViewById<View>(R.id.tv_discover_link)
                ?.setOnClickListener(SeeAllClickListener(onMoreClick, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NetflixSeeAllHeaderViewHolder(
                parent,
                viewPool,
                R.layout.item_button_blue_text
        )
    }

    init {
        dailyPacks = ArrayList<DailypackContainer?>(dailyPackData)
        viewPool = RecyclerView.RecycledViewPool()
    }

    /** Replaces the packs shown and redraws the list. */
    fun setWeeklyPacks(packs: List<DailypackContainer>) {
        dailyPacks!!.clear()
        dailyPacks.addAll(packs)
        notifyDataSetChanged()
    }
}
