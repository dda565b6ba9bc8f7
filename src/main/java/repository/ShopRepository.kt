package repository

import app.shop.model.QTelcoShopPage
import io.reactivex.Single
import shop.api.ShopPageApi

/** Loads the shop's quilt pages (offers, insurance, roaming, WFH) by page key. */
class ShopRepository(private val api: ShopPageApi) {
    fun fetch(page: String): Single<QTelcoShopPage> = api.fetchPage(page)
}
