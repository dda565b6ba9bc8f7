/*
 * Forwards a back-key press on a view to the fragment's navigateBack and consumes it, while other
 * keys and key-up events pass through unhandled.
 */
package app.observer

import android.view.KeyEvent
import android.view.View
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment

class BackKeyListener(private val fragment: MovieDetailsFragment) : View.OnKeyListener {
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fragment.navigateBack()
                return true
            }
        }
        return false
    }
}
