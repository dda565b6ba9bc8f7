/*
 * Holds a list of PageFragments and shows them through a ViewPager adapter that builds each page's
 * view on demand and removes it from the container when the pager lets it go. Adding a page
 * refreshes both the adapter and any attached PagerController, so the dots follow the page count.
 */
package com.alsabex.selfcare.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import pages.PageFragment

/**
 * A swipeable row of [PageFragment]s, such as the intro pages; a [PagerController] draws its dots.
 */
class HorizontalPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val pages = mutableListOf<PageFragment>()
    private var pagerController: PagerController? = null

    init {
        adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // The view made in instantiateItem is itself the page key, so only that same view
            // instance matches.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // createView runs again each time a page is re-instantiated after being destroyed.
                val view = pages[position].createView()
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
    }

    fun addPage(page: PageFragment) {
        pages.add(page)
        adapter?.notifyDataSetChanged()
        pagerController?.invalidate()
    }

    fun pageCount(): Int = pages.size

    fun setPagerController(controller: PagerController?) {
        pagerController = controller
        controller?.invalidate()
    }
}
