package actions

/** Handlers a shop screen gives for shop row actions: open a subscription by code, open the pay-as-you-go popup. */
class ShopActions(
    val openSubscription: (String) -> Unit,
    val openPayAsYouGo: () -> Unit
)
