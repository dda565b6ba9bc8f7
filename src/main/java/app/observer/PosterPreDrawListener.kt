/*
 * On the poster's first pre-draw, removes itself so it fires once, then resumes the fragment's
 * postponed enter transition and lets drawing go ahead.
 */
package app.observer

import android.view.ViewTreeObserver
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment

class PosterPreDrawListener(private val fragment: MovieDetailsFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        fragment.posterIV.viewTreeObserver.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        return true
    }
}
