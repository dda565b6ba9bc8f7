/*
 * Listens to one row's YouTube player. It logs player errors with Timber and, once the player is
 * ready, stores it on the AttachmentViewHolder so the row can reach it. AttachmentAdapter attaches
 * one listener to each player view.
 */
package app.shop

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError

class VideoPlayerListener(private val holder: AttachmentViewHolder) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {

    override fun onError(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, error: PlayerError) {
        timber.log.Timber.e(error.toString())
    }

    override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {

        // Until this runs, holder.youTubePlayer stays null.
        holder.youTubePlayer = youTubePlayer

    }

}
