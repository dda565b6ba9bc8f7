package bills

import app.article.ui.BillItem
import com.alsabex.api.model.common.Action

/**
 * The bill timeline's own row: its action, background, disclaimer and subtitle, whether it shows,
 * and the status message of the last payment run. BillsEnum has no row for it, so its id is -1.
 */
data class BillTimelineItem(
    val action: Action?,
    val background: String?,
    val disclaimer: String?,
    val subtitle: String?,
    val visible: Boolean,
    val statusMessage: String
) : BillItem {
    override val id: Int
        get() = -1
}
