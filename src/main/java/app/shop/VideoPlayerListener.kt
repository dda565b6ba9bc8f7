package app.shop

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError

/**
 * Receives the player callbacks for one attachment row.
 */
class VideoPlayerListener(private val holder: AttachmentViewHolder) : px.a() {

    override fun a(youTubePlayer: ox.b, error: PlayerError) {
        // Player errors are only passed on as their string form.
        n30.a.c.c(error.toString())
    }

    override fun e(youTubePlayer: ox.b) {

        // Stores the player on the holder this listener was built for.
        holder.youTubePlayer = youTubePlayer

    }

}
