package views

import androidx.recyclerview.widget.RecyclerView
import app.util3.AppUtils

/** Extension form of [AppUtils.addPaddingDecoration]: pads every item of this list. */
fun RecyclerView.addPaddingDecoration(left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) =
    AppUtils.addPaddingDecoration(this, left, top, right, bottom)
