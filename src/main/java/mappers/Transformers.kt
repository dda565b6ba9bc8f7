package mappers

import app.asset.QuiltDataSource
import app.orderhistory.OrderHistoryViewModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/** Rx mapping steps shared by the quilt-backed screens. */
object Transformers {

    /** A fetched order-history page becomes Success; a page under maintenance becomes Empty. */
    @JvmField
    val toTripleResponse = Function<QuiltDataSource.QuiltResult, Observable<OrderHistoryViewModel.Result>> { result ->
        Observable.just(
            when (result) {
                is QuiltDataSource.QuiltResult.Success -> OrderHistoryViewModel.Result.Success(result.response)
                is QuiltDataSource.QuiltResult.Maintenance -> OrderHistoryViewModel.Result.Empty
            }
        )
    }
}
