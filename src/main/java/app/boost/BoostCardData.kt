package app.boost

import com.alsabex.api.model.common.Action

/**
 * The boost card as the dashboard shows it, mapped from the response by DashboardUtils.mapBoostResponse:
 * missing texts are empty strings, while descriptions, tipType, info and toolTip stay null.
 */
data class BoostCardData(
    val boosts: List<TelUsageBooster>,
    val history: List<BoostHistoryResponse>,
    val descriptions: List<String>?,
    val label: String,
    val title: String,
    val tipType: String?,
    val info: String?,
    val toolTip: String?
)

/** One boost on offer; productId falls back to a generated id. */
data class TelUsageBooster(
    val id: String,
    val name: String,
    val validity: String,
    val price: String,
    val priceLabel: String,
    val description: String,
    val iconUrl: String,
    val productId: String,
    val title: String,
    val subtitle: String,
    val isRecommended: Boolean,
    val tag: String,
    val quantity: Int,
    val action: Action?
)

/** One past boost; timestamp in epoch milliseconds. */
data class BoostHistoryResponse(
    val timestamp: Long,
    val amount: String,
    val description: String,
    val title: String
)
