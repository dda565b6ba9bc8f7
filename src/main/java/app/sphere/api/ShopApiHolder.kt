package app.sphere.api

/**
 * Holder for Shop related APIs.
 *
 */
class ShopApiHolder(val api: ShopApi)
