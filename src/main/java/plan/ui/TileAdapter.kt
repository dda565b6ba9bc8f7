/*
 * Shows a fixed list of tiles, choosing a row layout from each tile's class and handing the tile
 * to that layout's data binding. The layout id also serves as the view type, so onCreateViewHolder
 * inflates it directly and every holder is a BindingViewHolder.
 */
package plan.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import quilt.QuiltComponent
import components.TitleSubtitleComponent as TileHorizontalTitleComponent
import components.OneLinerComponent as TileOneLinerComponent
import base.BindingViewHolder

class TileAdapter(
    val tiles: List<QuiltComponent>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return tiles.size
    }


    override fun getItemViewType(position: Int): Int {

        val tile = tiles[position]

        // Tiles of any other class fall back to the header layout.
        return when (tile) {

            is TileOneLinerComponent -> R.layout.layout_tile_one_liner
            is TileHorizontalTitleComponent -> R.layout.layout_tile_horizontal_title
            else -> R.layout.layout_header
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // 1 is the data binding variable id of the tile
        (holder as BindingViewHolder).binding.setVariable(1, tiles[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(
            parent.context),
            viewType,
            parent,
            false)

        return BindingViewHolder(binding)
    }
}
