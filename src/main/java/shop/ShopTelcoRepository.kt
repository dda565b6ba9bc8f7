package shop

import com.alsabex.api.model.shop.QShopTelcoResponse

/** The telco shop's products, built from the shop page's items. */
class ShopTelcoRepository {

    /** A product of the page's [category]. */
    data class Product(val category: String, val code: String?, val name: String?, val price: String?)

    fun toProduct(item: QShopTelcoResponse.Item, category: String): Product =
        Product(category, item.code, item.name, item.price)
}
