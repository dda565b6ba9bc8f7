/*
 * Binds add-on tiles for a quilt list, and claims only AddonTile items. The title and tooltip text
 * come from the tile's data. Tapping the tooltip sends its action to the data source.
 */
package com.alsabex.selfcare.v2.quiltV2.adapter.cadapters

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.adapter.BaseViewHolder
import app.adapter.BindingAdapterDelegate
import app.asset.QuiltDataSource
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.AddonTile
import extensions.visibleOrGone

/** The quilt's add-on tile binder: the add-on's title and its tooltip, whose tap sends the tooltip's action. */
class SingleCardAddonsAdapter(@JvmField val dataSource: QuiltDataSource) : BindingAdapterDelegate() {

    override fun isForItem(item: Any): Boolean = item is AddonTile

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_addon

    /**
     * Wraps the root view, and views are found by id in bindItem.
     */
    override fun createBinding(view: View): ViewBinding = ViewBinding { view }

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        val data = (item as AddonTile).data
        holder.itemView.findViewById<TextView>(R.id.title).text = data?.title
        holder.itemView.findViewById<TextView>(R.id.tooltip).run {
            text = data?.tooltip?.text
            // The tooltip is gone only when its text is null.
            visibleOrGone(data?.tooltip?.text != null)
            // Set whether or not the tooltip shows, and a tile without a tooltip action sends
            // null.
            setOnClickListener { dataSource.sendAction(data?.tooltip?.action) }
        }
    }
}
