/*
 * Inflates a shared row layout holding a child RecyclerView and four ViewStubs, then inflates each
 * stub whose layout id was passed and keeps the header, footer and empty views. The stubs are
 * filled in this constructor, so these fields are already set when a subclass init block runs.
 * Subclasses can therefore look up their own views inside them.
 */
package app.ui.cards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

// A layout id of 0 leaves the matching stub uninflated.
open class NetflixBaseViewHolder(
    parent: ViewGroup,
    childRecyclerPool: RecyclerView.RecycledViewPool,
    @LayoutRes overlayRes: Int = 0,
    @LayoutRes emptyLayoutRes: Int = 0,
    @LayoutRes headerLayoutRes: Int = 0,
    @LayoutRes footerLayoutRes: Int = 0
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_netflix_base, parent, false)
) {
    /**
     * Each of these three stays null when its layout id is 0.
     */
    var headerView: View? = null
    var footerView: View? = null
    var emptyLayout: View? = null
    @JvmField var childRecyclerView: RecyclerView =
        itemView.findViewById(R.id.netflix_child_recycler)

    init {
        // Rows built with the same pool reuse each other's child item views.
        childRecyclerView.setRecycledViewPool(childRecyclerPool)
        // The overlay view is inflated but not kept, so later code can reach it only through
        // itemView.
        if (overlayRes != 0) {
            val gradientStub: ViewStub = itemView.findViewById(R.id.stub_netflix_overlay)
            gradientStub.layoutResource = overlayRes
            gradientStub.inflate()
        }
        if (emptyLayoutRes != 0) {
            val emptyStub: ViewStub = itemView.findViewById(R.id.stub_netflix_empty_layout)
            emptyStub.layoutResource = emptyLayoutRes
            emptyLayout = emptyStub.inflate()
        }
        if (headerLayoutRes != 0) {
            val headerStub: ViewStub = itemView.findViewById(R.id.stub_netflix_header)
            headerStub.layoutResource = headerLayoutRes
            headerView = headerStub.inflate()
        }
        if (footerLayoutRes != 0) {
            val footerStub: ViewStub = itemView.findViewById(R.id.stub_netflix_footer)
            footerStub.layoutResource = footerLayoutRes
            footerView = footerStub.inflate()
        }
    }
}
