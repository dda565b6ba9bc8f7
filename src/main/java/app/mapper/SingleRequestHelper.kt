/*
 * Builds a Single that sends the API request and maps its result twice, first through
 * ResponseMapper.listWrapper and then through ResponseConverter, to produce an ApiResponse.
 */
package app.mapper

import app.api2.ApiHelper
import app.network.ApiResponse
import app.rx.mappers.ResponseMapper
import io.reactivex.internal.operators.single.SingleMap
import java.util.Objects

class SingleRequestHelper(@JvmField val api: ApiHelper) {
    fun fetchData(userAgent: String, copyright: String): io.reactivex.Single<ApiResponse> {
        val source = api.request(userAgent, copyright)
        val resultMapper = ResponseMapper.listWrapper
        val mapped = SingleMap(source, resultMapper)
        Objects.requireNonNull(mapped, "source is null")
        // The converter receives the listWrapper output, so the two mappers must stay in this
        // order.
        return SingleMap(mapped, ResponseConverter.INSTANCE)
    }
}
