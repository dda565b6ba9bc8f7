package rxtransform

import app.article.ui.CurrentFooterItem
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import retrofit2.HttpException
import retrofit2.Response

/**
 * Unwraps a bill-footer answer: its body when the call succeeded, otherwise an [HttpException]
 * with the response.
 */
object ResponseTransformer :
    SingleTransformer<Response<CurrentFooterItem.FooterDataHolder>, CurrentFooterItem.FooterDataHolder> {
    override fun apply(upstream: Single<Response<CurrentFooterItem.FooterDataHolder>>): SingleSource<CurrentFooterItem.FooterDataHolder> =
        upstream.flatMap { response ->
            val body = response.body()
            if (response.isSuccessful && body != null) Single.just(body) else Single.error(HttpException(response))
        }
}
