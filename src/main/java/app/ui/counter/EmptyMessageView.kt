package app.ui.counter

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** An empty-list notice: an optional icon, title and message, and an optional note below; 0 leaves a part out. */
class EmptyMessageView(context: Context, iconRes: Int, messageRes: Int, titleRes: Int, noteRes: Int) :
    LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        if (iconRes != 0) addView(ImageView(context).apply { setImageResource(iconRes) })
        for (res in intArrayOf(titleRes, messageRes, noteRes)) {
            if (res != 0) addView(TextView(context).apply { setText(res); gravity = Gravity.CENTER })
        }
    }
}
