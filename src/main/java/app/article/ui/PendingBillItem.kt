package app.article.ui

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.BillsEnum

/**
 * The bills timeline's summary card: the amount due, up to three payment option labels (a null label
 * hides its button), a status line and the action its info icon publishes.
 */
data class PendingBillItem(
    val title: String? = null,
    val subtitle: String? = null,
    val primaryLabel: String? = null,
    val secondaryLabel: String? = null,
    val tertiaryLabel: String? = null,
    val status: String? = null,
    @JvmField val action: Action? = null
) : BillItem {
    override val id: Int
        get() = BillsEnum.PENDING_BILL_ITEM.ordinal
}
