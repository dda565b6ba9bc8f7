package app.youtube.listener

import player.VideoPlayer

/**
 * Single callback handing over the player once it reports ready, for callers that need nothing
 * else.
 */
interface YouTubePlayerCallback {
    fun onYouTubePlayerReady(youTubePlayer: VideoPlayer)
}
