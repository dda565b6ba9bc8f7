package shop

import com.alsabex.api.model.shop.QShopTelcoResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

/** Maps each shop page item to a product of [category] through [repository]. */
class ShopProductMapper(
    private val repository: ShopTelcoRepository,
    private val category: String
) : Function<QShopTelcoResponse.Item, Observable<ShopTelcoRepository.Product>> {

    override fun apply(item: QShopTelcoResponse.Item): Observable<ShopTelcoRepository.Product> =
        Observable.just(repository.toProduct(item, category))
}
