/*
 * Declares the events a player reports to a listener: readiness, state, quality and rate changes,
 * API changes, playback position, duration, load progress, errors and the current video id. Each
 * callback receives the player that raised it, so one listener can serve several players.
 * AbstractYouTubePlayerListener implements all ten with empty bodies.
 */
package app.youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer

interface YouTubePlayerListener {
    fun onReady(youTubePlayer: VideoPlayer)
    fun onStateChange(youTubePlayer: VideoPlayer, state: PlayerState)
    fun onPlaybackQualityChange(youTubePlayer: VideoPlayer, playbackQuality: PlaybackQuality)
    fun onPlaybackRateChange(youTubePlayer: VideoPlayer, playbackRate: PlaybackRate)
    fun onApiChange(youTubePlayer: VideoPlayer)
    fun onCurrentSecond(youTubePlayer: VideoPlayer, second: Float)
    fun onVideoDuration(youTubePlayer: VideoPlayer, duration: Float)
    fun onVideoLoadedFraction(youTubePlayer: VideoPlayer, loadedFraction: Float)
    fun onError(youTubePlayer: VideoPlayer, error: PlayerError)
    fun onVideoId(youTubePlayer: VideoPlayer, videoId: String)
}
