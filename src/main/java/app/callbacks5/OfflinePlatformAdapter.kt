/*
 * Lists the guides of one platform in rows built through view binding, each with a one-based
 * number, a title and a description. OfflineRoamingHelpAdapter creates it for the nested list in
 * each platform row.
 */
package app.callbacks5

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlatformListItemBinding

class OfflinePlatformAdapter(private val platforms: List<OfflineRoamingHelpAdapter.Platform.Guide>) :
    RecyclerView.Adapter<OfflinePlatformAdapter.PlatformBindingHolder>() {

    inner class PlatformBindingHolder(val binding: PlatformListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlatformBindingHolder =
        PlatformBindingHolder(
            PlatformListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int {
        return platforms.size
    }

    override fun onBindViewHolder(
        holder: PlatformBindingHolder,
        position: Int
    ) {
        holder.binding.apply {
            // Only the title gets link handling; links in the description are shown but do not
            // react to taps.
            tvTitle.movementMethod = LinkMovementMethod.getInstance()
            tvTitle.text = this@OfflinePlatformAdapter.platforms[position].title
            // Position 0 shows 1, matching the numbering in FaqAdapter.
            tvNumber.text = "${position + 1}"
            tvDescription.text = this@OfflinePlatformAdapter.platforms[position].description
        }
    }
}
