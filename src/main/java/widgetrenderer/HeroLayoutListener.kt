package widgetrenderer

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.alsabex.selfcare.noncircles.ui.velrivel.widget.GarvoMex

/** Pauses the hero widget's video when its player is laid out off the screen. */
class HeroLayoutListener(val widget: GarvoMex) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!widget.youtubeVideoView.getGlobalVisibleRect(Rect())) {
            widget.subscription?.pause()
        }
    }
}
