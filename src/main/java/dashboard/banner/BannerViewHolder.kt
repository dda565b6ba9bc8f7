/*
 * Keeps the inflated banner card as root, where BannerAdapter finds its image view.
 */
package dashboard.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    companion object {
        const val viewType = 0
    }
}
