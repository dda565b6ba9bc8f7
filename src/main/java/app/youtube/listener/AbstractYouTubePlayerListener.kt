/*
 * Supplies empty default bodies for every YouTubePlayerListener callback, so a subclass overrides
 * only the events it handles. Any other event the player reports is ignored.
 */
package app.youtube.listener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackQuality
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as VideoPlayer

/**
 * An abstract implementation of [YouTubePlayerListener].
 * You can subclass this class and override only the methods you are interested into.
 */
abstract class AbstractYouTubePlayerListener : YouTubePlayerListener {
    /**
     * Each override returns at once, so a subclass that overrides it loses nothing by not calling
     * super.
     */
    override fun onReady(youTubePlayer: VideoPlayer) {}

    override fun onStateChange(youTubePlayer: VideoPlayer, state: PlayerState) {}

    override fun onPlaybackQualityChange(youTubePlayer: VideoPlayer, playbackQuality: PlaybackQuality) {}

    override fun onPlaybackRateChange(youTubePlayer: VideoPlayer, playbackRate: PlaybackRate) {}

    override fun onApiChange(youTubePlayer: VideoPlayer) {}

    override fun onCurrentSecond(youTubePlayer: VideoPlayer, second: Float) {}

    override fun onVideoDuration(youTubePlayer: VideoPlayer, duration: Float) {}

    override fun onVideoLoadedFraction(youTubePlayer: VideoPlayer, loadedFraction: Float) {}

    override fun onError(youTubePlayer: VideoPlayer, error: PlayerError) {}

    override fun onVideoId(youTubePlayer: VideoPlayer, videoId: String) {}
}
