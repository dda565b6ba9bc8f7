package animations

import androidx.recyclerview.widget.RecyclerView
import app.ui.common.AppUtils

/** Plays the fall-down layout animation on this list's next layout pass. */
fun RecyclerView.runFallDownLayoutAnimation() = AppUtils.runFallDownLayoutAnimation(this)
