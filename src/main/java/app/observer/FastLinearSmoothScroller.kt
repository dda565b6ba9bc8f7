package app.observer

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class FastLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // The value is milliseconds per pixel, so dividing it by three makes scrolling three times faster.
        return super.calculateSpeedPerPixel(displayMetrics) / 3
    }
}
