package animation

import android.view.View

/** End action of a view's closing animation: hides the view once the animation is over. */
class ViewEndActionRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
