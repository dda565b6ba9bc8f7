package widgetrenderer

import android.view.View
import com.alsabex.selfcare.noncircles.ui.velrivel.widget.GarvoMex
import widgetmodel.HeroModel

/**
 * Play on the hero widget: shows the player and its close button, plays [videoId] from
 * [startSeconds] and watches the layout so the video pauses once it leaves the screen.
 */
class HeroPlayClickListener(
    val widget: GarvoMex,
    val videoId: String,
    val hero: HeroModel,
    val startSeconds: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        widget.youtubeVideoView.visibility = View.VISIBLE
        widget.closeButton.visibility = View.VISIBLE
        widget.subscription?.loadVideo(videoId, startSeconds.toFloat())
        widget.youtubeVideoView.viewTreeObserver.addOnGlobalLayoutListener(widget.layoutListener)
    }
}
