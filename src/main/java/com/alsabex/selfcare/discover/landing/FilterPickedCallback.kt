package com.alsabex.selfcare.discover.landing

import androidx.recyclerview.widget.RecyclerView
import app.ui.cards.NetflixFilterViewHolder
import com.alsabex.selfcare.discover.data.PageItem

/**
 * A filter section's picker result: shows the picked choice in the section header and asks the
 * landing screen to reload the section with the section's filter links.
 */
class FilterPickedCallback(
    private val holder: RecyclerView.ViewHolder,
    private val section: PageItem,
    private val adapter: DiscoverLandingAdapter,
    private val position: Int
) : (Int, String) -> Unit {
    override fun invoke(index: Int, title: String) {
        (holder as NetflixFilterViewHolder).selectedView.text = title
        adapter.listener.onFilterChanged(position, section.filters ?: HashMap())
    }
}
