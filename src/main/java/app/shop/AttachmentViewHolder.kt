/*
 * Holds the views of one attachment row, which are looked up once in init. youTubePlayer starts
 * null and is set by VideoPlayerListener when the player reports it is ready.
 */
package app.shop

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.tw.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class AttachmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val image: ImageView
    val playButton: View
    val playerView: YouTubePlayerView
    var youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer? = null

    init {
        image = view.findViewById(R.id.ivImage)
        playButton = view.findViewById(R.id.vPlay)
        playerView = view.findViewById(R.id.vYTPlayer)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
