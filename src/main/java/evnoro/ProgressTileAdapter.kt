/*
 * Shows a list of progress rows in a RecyclerView, each built from one TileUserGrid.DisplayData as
 * an optional side image, a progress bar and a description. onCreateViewHolder inflates
 * item_progress_view, finds its three child views by id and throws if any is absent.
 * onBindViewHolder then fills a holder from items[position]. Holders are reused, so each bind
 * resets the image's visibility, and the holder keeps the bar's drawable from inflation so it can
 * be put back after a row that swapped in the gradient.
 */
package evnoro

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.TileUserGrid
import databinding.ProgressItemBinding
import app.image.ImageLoader

class ProgressTileAdapter : RecyclerView.Adapter<ProgressTileAdapter.ProgressViewHolder>() {

    /**
     * Read by getItemCount and indexed by position in onBindViewHolder; an empty list gives zero
     * rows.
     */
    var items: List<TileUserGrid.DisplayData> = listOf()

    /** Where the rows' actions go; set by the section that shows this list. */
    @JvmField var listener: app.asset.QuiltDataSource? = null

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ProgressViewHolder(val binding: ProgressItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once from the freshly inflated bar, before any bind can replace it, and
         * restored at the start of every bind that has a percentage.
         */
        val defaultProgressDrawable: Drawable? = binding.progressBar.progressDrawable
    }

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val data = items[position]
        // Holders are recycled, so the image is hidden first and shown again only for a non-blank
        // URL; a null, empty or whitespace-only URL leaves it gone.
        holder.binding.layout.visibility = View.VISIBLE
        holder.binding.sideImage.visibility = View.GONE
        data.imgUrl?.let {
            if (it.isNotBlank()) {
                ImageLoader.with(holder.binding.sideImage).load(it).fitCenter()
                    .into(holder.binding.sideImage)
                holder.binding.sideImage.visibility = View.VISIBLE
            }
        }

        data.percentage?.let {
            holder.binding.progressBar.progressDrawable = holder.defaultProgressDrawable
            // Above 100 pins the bar at 100 and swaps in the gradient, 0 to 100 is used as is, and
            // negatives become 0: 130 gives 100 with the gradient, 45 gives 45, -5 gives 0.
            if (it.toInt() > 100) {
                holder.binding.progressBar.progress = 100
                val color = ResourcesCompat.getDrawable(
                    holder
                        .binding.root.context.resources,
                    R.drawable.bg_gradient_blue_magenta_pill_l_r,
                    null
                )
                holder.binding.progressBar.progressDrawable = color
            } else if (it.toInt() >= 0) {
                holder.binding.progressBar.progress = it.toInt()
            } else {
                holder.binding.progressBar.progress = 0
            }
        }
        holder.binding.subTitle.text = data.description
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_progress_view, parent, false)

        // Id of the child view that is looked up next, reported if it is missing
        var missingId = R.id.progress_bar
        // Lookups run in the order progress bar, side image, subtitle, and missingId is moved on
        // before each one, so the exception names the first view not found.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
        if (progressBar != null) {
            // A layout whose root is not a ConstraintLayout throws ClassCastException here.
            val layout = view as ConstraintLayout
            missingId = R.id.side_image
            val sideImage = ViewBindings.findChildViewById<ImageView>(view, R.id.side_image)
            if (sideImage != null) {
                missingId = R.id.sub_title
                val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.sub_title)
                if (subTitle != null) {
                    val binding = ProgressItemBinding(layout, progressBar, layout, sideImage, subTitle)
                    return ProgressViewHolder(binding)
                }
            }
        }
        // getResourceName returns the id's full package:type/entry name, which becomes part of the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /** Class-init marker read by Java dispatchers. */
        const val VIEW_TYPE = 0
    }
}
