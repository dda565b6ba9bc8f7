/*
 * Wraps the add-on purchase call so it subscribes on the IO scheduler, delivers on the Android
 * main thread and passes through FlowableRetryTransformer, while the raw API stays reachable for
 * other calls.
 */
package app.addon

import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import purchase.BuyInfiniteResponse
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.schedulers.Schedulers
import app.dashboard5.FlowableRetryTransformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerHolder

class AddonRepository(@JvmField val api: AddonApi) {

    fun purchaseAddon(request: PurchaseAddonApiRequest): Single<BuyInfiniteResponse> {
        val subscribed = api.purchaseAddon(request)
            .subscribeOn(Schedulers.io())
        // The transformer is applied after both thread switches, and its result is cast back to
        // Single.
        return SingleObserveOn(subscribed, SchedulerHolder.mainThread())
            .compose(FlowableRetryTransformer(0L)) as Single<BuyInfiniteResponse>
    }

    /** The Retrofit API itself, for calls made directly by view models. */
    val apiService get() = api
}
