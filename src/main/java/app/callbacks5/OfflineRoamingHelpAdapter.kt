/*
 * Lists roaming help grouped by platform. Each row shows a platform name above a nested vertical
 * list of that platform's guides. Platform and Guide hold the data, and OfflinePlatformAdapter
 * renders the guides inside each row.
 */
package app.callbacks5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R

class OfflineRoamingHelpAdapter(private val platforms: List<Platform>):
    RecyclerView.Adapter<OfflineRoamingHelpAdapter.PlatformViewHolder>() {

    /**
     * Being a data class, equality compares the name and the guides list element by element.
     */
    data class Platform(
        val name: String,
        val guides: List<Guide>
    ){

        data class Guide(
            val title: CharSequence,
            val description: CharSequence
        ) {
            /**
             * Replaces the generated toString with a fixed label; equals and hashCode still come
             * from title and description.
             */
            override fun toString(): String {
                return "GuideItem(title=$title, description=$description)"
            }
        }

        override fun toString(): String {
            return "OfflineRoamingPlatformHelp(platform=$name, list=$guides)"
        }
    }

    inner class PlatformViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val platformName: TextView = itemView.findViewById(R.id.platform)
        val guideList: RecyclerView = itemView.findViewById(R.id.list)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlatformViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.cc_offline_roaming_help_list_item, parent, false)
        return PlatformViewHolder(v)
    }

    override fun getItemCount(): Int {
        return platforms.size
    }

    override fun onBindViewHolder(
        holder: PlatformViewHolder,
        position: Int
    ) {
        val item = platforms[position]
        holder.platformName.text = item.name
        // A new OfflinePlatformAdapter and LinearLayoutManager are set on every bind, so a
        // recycled row drops the previous platform's guides instead of showing them.
        with(holder.guideList) {
            adapter = OfflinePlatformAdapter(item.guides)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
}
