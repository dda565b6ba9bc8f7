/*
 * Declares one callback that receives the player once it is ready.
 */
package app.youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer

interface YouTubePlayerCallback {
    fun onYouTubePlayerReady(youTubePlayer: VideoPlayer)
}
