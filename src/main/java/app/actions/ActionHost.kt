package app.actions

import app.analytics.actions.ActionTracker
import app.shop.PurchaseViewModel

/**
 * A row that runs an offer's action: an action carrying a popup goes to [viewModel]'s popups,
 * any other action is tracked by [actionTracker].
 */
open class ActionHost(
    @JvmField val viewModel: PurchaseViewModel?,
    @JvmField val actionTracker: ActionTracker?
)
