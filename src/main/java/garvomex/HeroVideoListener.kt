/*
 * Connects a YouTube player to a widget: player errors are only logged through Timber, and when
 * the player reports ready it is stored in the widget's subscription property.
 */
package garvomex

import com.alsabex.selfcare.noncircles.ui.velrivel.widget.GarvoMex
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError

class HeroVideoListener(val widget: GarvoMex) : com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener() {
    override fun onError(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer, error: PlayerError) {
        timber.log.Timber.e(error.toString())
    }

    override fun onReady(youTubePlayer: com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer) {
        widget.subscription = youTubePlayer
    }
}
