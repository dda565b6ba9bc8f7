package repository

import com.alsabex.api.model.shop.QShopTelcoResponse
import io.reactivex.Single
import shop.api.ShopPageApi

/** Loads the shop's quilt pages (offers, insurance, roaming, WFH) by page key. */
class ShopRepository(private val api: ShopPageApi) {
    fun fetch(page: String): Single<QShopTelcoResponse> = api.fetchPage(page)
}
