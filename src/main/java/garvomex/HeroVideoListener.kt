package garvomex

import com.alsabex.selfcare.noncircles.ui.velrivel.widget.GarvoMex
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError

class HeroVideoListener(val widget: GarvoMex) : px.a_2() {
    /**
     * A player error is only logged as text. Playback state and widget.subscription are left
     * unchanged.
     */
    override fun a(youTubePlayer: ox.b_2, error: PlayerError) {
        n30.a_2.c.c(error.toString())
    }

    override fun e(youTubePlayer: ox.b_2) {
        // This overwrites any player stored earlier, so the widget holds the most recent one.
        widget.subscription = youTubePlayer
    }
}
