package app.callbacks6

import android.view.View

/** Runs [onMoreClick] when a "see all" link is tapped; [kind] numbers the link for its list. */
class SeeAllClickListener(private val onMoreClick: (() -> Unit)?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        onMoreClick?.invoke()
    }
}
