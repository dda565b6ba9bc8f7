package com.alsabex.selfcare.v2.shop.view

import app.flags.RemoteConfigProxyFactory
import app.flags.ShopFlags

// Supplies the shop flags from remote config.
internal object ShopPageManagerSpecialRemoteConfig : () -> ShopFlags {
    /**
     * Asks the factory again on every call.
     */
    override fun invoke(): ShopFlags = RemoteConfigProxyFactory.createProxy(ShopFlags::class.java)
}
