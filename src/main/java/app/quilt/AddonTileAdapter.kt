/*
 * Shows add-on tiles as bare TextViews holding each tile's title; RecyclerView reads the count
 * from tiles, builds a TextView from the parent's context, and onBindViewHolder sets the title and
 * the tap handling.
 */
package app.quilt

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.QuiltDataSource
import app.ui.listener.ActionClickListener
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.AddonTile

/** Quilt add-on tiles; a tap on a tile's tooltip sends its action to [listener] (ActionClickListener kind 6). */
class AddonTileAdapter(
    @JvmField val tiles: List<AddonTile.Data>,
    @JvmField val listener: QuiltDataSource
) : RecyclerView.Adapter<AddonTileAdapter.ViewHolder>() {

    override fun getItemCount() = tiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tile = tiles[position]
        holder.title.text = tile.title
        // A tile without a tooltip gets a null listener, which clears any listener left from the
        // row this recycled holder showed before.
        holder.title.setOnClickListener(tile.tooltip?.let { ActionClickListener(this, it, 6) })
    }

    class ViewHolder(@JvmField val title: TextView) : RecyclerView.ViewHolder(title)
}
