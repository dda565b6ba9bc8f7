/*
 * Stores the YouTube player in the card layout's disposables field when the player is ready or its
 * API changes, so MovieCardAnimationListener can cue trailers with it.
 */
package app.observer

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer
import com.alsabex.selfcare.discover.movies.MovieInfoCardLayout

class PlayerInitListener(
    private val cardLayout: MovieInfoCardLayout
) : AbstractYouTubePlayerListener() {
    override fun onApiChange(initializedPlayer: VideoPlayer) {
        cardLayout.disposables = initializedPlayer;
    }

    override fun onReady(youTubePlayer: VideoPlayer) {
        cardLayout.disposables = youTubePlayer;
    }
}
