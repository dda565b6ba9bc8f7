package app.loyalty2

import androidx.recyclerview.widget.RecyclerView
import app.ui.click.ClickItem

/**
 * position stays RecyclerView.NO_POSITION until a caller assigns it.
 */
class ListItemModel(
    var position: Int = RecyclerView.NO_POSITION,
    var tag: String? = null
) : ClickItem.Base() {
    var label: CharSequence? = null

}
