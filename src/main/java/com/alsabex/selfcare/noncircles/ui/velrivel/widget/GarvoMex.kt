/*
 * Renders a hero card: a thumbnail image with an optional play button that starts an embedded
 * YouTube player. inflateView looks up the four views and attaches a HeroVideoListener to the
 * player. bind loads the image; only when the first component carries a HeroModel with a videoId
 * does it show the play button, attach the player to the host's lifecycle and wire the play and
 * close clicks. release pauses the player held in subscription and detaches layoutListener from
 * the player view's tree.
 */
package com.alsabex.selfcare.noncircles.ui.velrivel.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import app.callbacks6.ActionClickListener
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.ecosystem.instrumentation.DiscoverInstrumentation
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.image.ImageLoader
import app.listeners3.ViewClickListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import widgetmodel.HeroModel
import widgetmodel.WidgetHeader
import app.widget.WidgetModel
import widgetrenderer.HeroLayoutListener
import widgetrenderer.HeroPlayClickListener
import garvomex.HeroVideoListener

class GarvoMex(discoverInstrumentation: DiscoverInstrumentation) : BaseWidget(discoverInstrumentation) {
    lateinit var thumbnailIV: ImageView
    lateinit var playButton: View
    lateinit var youtubeVideoView: YouTubePlayerView
    lateinit var closeButton: View

    /**
     * Starts null; release skips the pause while it stays null.
     */
    @JvmField var subscription: YouTubePlayer? = null

    /**
     * A lambda rather than a value, so the loader is obtained only when bind calls it, after
     * createView has set widgetHost.
     */
    val glide = { ImageLoader.with(widgetHost.requireContext() as Activity) }

    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener = HeroLayoutListener(this)

    override fun release() {
        subscription?.pause()
        youtubeVideoView.viewTreeObserver.removeOnGlobalLayoutListener(
            layoutListener)
    }

    override fun bind(model: WidgetModel<*>?) {
        if (model == null) {
            return
        }
        // Only the first component is read. A missing component or non-HeroModel data gives null,
        // which still binds the header and calls the image load with a null url.
        val heroModel = model.components.firstOrNull()?.data as? HeroModel
        bindHeader(model.header as? WidgetHeader)
        glide()
            .load(heroModel?.imageUrl)
            .placeholder(R.drawable.ic_event_placeholder)
            .into(thumbnailIV)

        val videoId = heroModel?.videoId
        if (heroModel != null && videoId != null) {
            playButton.visibility = View.VISIBLE
            widgetHost.getViewModelStoreOwner().lifecycle.addObserver(youtubeVideoView)
            playButton.setOnClickListener(HeroPlayClickListener(this, videoId, heroModel, 0))
            closeButton.setOnClickListener(ViewClickListener(this, 3))
        } else {
            playButton.visibility = View.GONE
        }
        heroModel?.let { hero -> thumbnailIV.setOnClickListener(ActionClickListener(hero, this, 2)) }
    }

    override fun inflateView(parent: ViewGroup): View {
        // context is already set by createView at this point.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.movie_hero_widget_layout, parent, false)
        thumbnailIV = view.findViewById(R.id.movie_hero_widget_thumbnail_iv)
        playButton = view.findViewById(R.id.movie_hero_widget_play_button)
        youtubeVideoView = view.findViewById(R.id.movie_hero_widget_youtube_player_view)
        closeButton = view.findViewById(R.id.movie_hero_widget_player_close_button)
        youtubeVideoView.addYouTubePlayerListener(HeroVideoListener(this))
        return view
    }
}
