package specs

import com.alsabex.selfcare.discover.movies.MovieInfoCardLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback

/**
 * Hands the movie card its YouTube player once the player is ready, so a trailer can be cued.
 */
class ProductSpecs(private val cardLayout: MovieInfoCardLayout) : YouTubePlayerCallback {
    override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
        cardLayout.disposables = youTubePlayer
    }
}
