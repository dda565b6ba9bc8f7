package purchase

/**
 * The reply to an add-on purchase (account/general/update/set), under the name the add-on API
 * gives it: the app's purchase reply, whose result may carry the popup that confirms the purchase.
 */
typealias BuyInfiniteResponse = app.shop.models.BuyCirclesInfiniteResponse
