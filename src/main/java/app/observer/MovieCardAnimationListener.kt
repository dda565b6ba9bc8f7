/*
 * After the card's animation ends, cues the movie's trailer in the card's player, starting at zero
 * seconds.
 */
package app.observer

import android.view.animation.Animation
import app.video.extractVideoId
import com.alsabex.selfcare.discover.movies.MovieInfoCardLayout

class MovieCardAnimationListener(private val cardLayout: MovieInfoCardLayout) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        val id = cardLayout.movieDetails.youtubeId.extractVideoId();

        if (id != null) {
            // Nothing is cued when no player has been stored yet or no id could be extracted.
            cardLayout.disposables?.cueVideo(id, 0f);
        }
    }

    override fun onAnimationStart(animation: Animation?) {

    }

}
