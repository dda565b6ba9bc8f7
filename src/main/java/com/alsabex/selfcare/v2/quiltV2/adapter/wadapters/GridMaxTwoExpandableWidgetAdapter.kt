/*
 * Binds a banner component into a two-column grid that shows its first two components and keeps
 * the rest in a second grid that can be expanded. bindItem fills the title, a horizontal strip of
 * header cards and both grids, and stores the second grid in peekView. onToggle later shows or
 * animates that stored view and reports its height to the data source as a page offset. onToggle
 * does nothing until bindItem has set peekView.
 */
package com.alsabex.selfcare.v2.quiltV2.adapter.wadapters

import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.QuiltDataSource
import com.alsabex.selfcare.tw.R
import app.ui.common.AppUtils
import databinding.GridMaxTwoExpandableBinding
import androidx.viewbinding.ViewBindings
import expandable.ToggleListener
import app.util2.DashboardUtils
import app.navigation3.BannerComponent
import zendesk.chat.R as ZendeskR

class GridMaxTwoExpandableWidgetAdapter(
    @JvmField val host: QuiltDataSource
): BindingAdapterDelegate(), ToggleListener {

    /**
     * Despite its name it holds the full recycler, the one with the components beyond the first
     * two, and it is replaced on every bind.
     */
    @JvmField var peekView: View? = null
    /**
     * Expanding without animation sends the view height, e.g. 300, and collapsing sends its
     * negation, -300, so the two calls cancel out; the animated expand sends nothing.
     */
    override fun onToggle(expanded: Boolean, animated: Boolean) {
        if(expanded) {
            peekView?. let {
                if(animated) {
                    AppUtils.showAndAnimate(it) {}
                } else {
                    AppUtils.showAndAnimate(it) {
                        host.sendPageIndex(it.height)
                    }
                }
            }

        } else {
            peekView?.let {
                AppUtils.animateInWithActions(it) {
                    host.sendPageIndex(-1 * it.height)
                }
            }
        }
    }

    /**
     * Each required child is found by ID, and a missing one throws NullPointerException with the
     * resource name, so the layout and these IDs must match.
     */
    override fun createBinding(viewItem: View): androidx.viewbinding.ViewBinding {
        val barrier: Barrier = ViewBindings.findChildViewById<Barrier>(viewItem, R.id.barrier) ?: run {
            val resourceName: String = viewItem.resources.getResourceName(R.id.barrier)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val fullRecycler: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(viewItem, R.id.fullRecycler) ?: run {
            val resourceName: String = viewItem.resources.getResourceName(R.id.fullRecycler)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val peekRecycler: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(viewItem, R.id.peekRecycler) ?: run {
            val resourceName: String = viewItem.resources.getResourceName(R.id.peekRecycler)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The item view itself must be a ConstraintLayout or this cast throws.
        val root = viewItem as ConstraintLayout

        val sectionExpander: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(viewItem, R.id.sectionExpander) ?: run {
            val resourceName: String = viewItem.resources.getResourceName(R.id.sectionExpander)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // The title is looked up with an ID from the aliased ZendeskR class rather than the app's
        // own R.
        val title: TextView = ViewBindings.findChildViewById<TextView>(viewItem, ZendeskR.id.title) ?: run {
            val resourceName: String = viewItem.resources.getResourceName(ZendeskR.id.title)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }


        // root is passed twice, once as the binding root and once as a second view argument.
        return GridMaxTwoExpandableBinding(
            root,
            barrier,
            fullRecycler,
            peekRecycler,
            root,
            sectionExpander,
            title
        )
    }

    /**
     * Claims every BannerComponent item.
     */
    override fun isForItem(item: Any): Boolean = item is BannerComponent

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        // pos is both the number of grid columns and the number of components shown before
        // expanding.
        val pos = 2;
        with(holder as BaseViewHolder.BindingViewHolder<*>) {
            val binding = holder.binding as GridMaxTwoExpandableBinding

            with(item as BannerComponent) {
                binding.title.text = getHeader()?.getTitle()
                val stripAdapterList = DashboardUtils.createAdapterList(host, this@GridMaxTwoExpandableWidgetAdapter)
                // Horizontal with reverseLayout true, so the strip's items are laid out from the
                // end.
                binding.sectionExpander.layoutManager = LinearLayoutManager(binding.sectionExpander.context, LinearLayoutManager.HORIZONTAL, true)
                // The header and its card list must be non-null here, otherwise the !! throws;
                // null cards are dropped.
                stripAdapterList.setItems(getHeader()?.cards!!.filterNotNull())
                binding.sectionExpander.adapter = stripAdapterList

                // the expander is only needed when there is more than the first row
                if(getComponents()!!.size <= pos) {
                    binding.sectionExpander.visibility = View.GONE
                } else {
                    binding.sectionExpander.visibility = View.VISIBLE
                }
                // Null components are dropped before splitting, so the split counts only real
                // entries while the expander check above counts nulls too.
                getComponents()?.filterNotNull()?.let { peekList ->
                    val peekAdapter = DashboardUtils.createAdapterListDefault(host, null, pos)
                    with(binding.peekRecycler) {
                        layoutManager = GridLayoutManager(context, pos)
                        adapter = peekAdapter
                        isNestedScrollingEnabled = false
                        peekAdapter.setItems(peekList.take(pos))
                    }

                    val sectionsAdapter = DashboardUtils.createAdapterListDefault(host, null, pos)
                    with(binding.fullRecycler) {
                        layoutManager = GridLayoutManager(context, pos)
                        adapter = sectionsAdapter
                        isNestedScrollingEnabled = false
                        peekView = this
                        // With five components the peek grid gets indices 0 and 1 and this grid
                        // gets subList(2, 5), three items over two columns; with two or fewer it
                        // is emptied.
                        if(peekList.size <= pos) {
                            sectionsAdapter.setItems(emptyList())
                        } else {
                            sectionsAdapter.setItems(peekList.subList(pos, peekList.size))
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_wgt_grid_max_two_expandable
    }
}
