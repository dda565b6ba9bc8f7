package app.addon

import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest
import purchase.BuyInfiniteResponse
import io.reactivex.internal.operators.single.SingleObserveOn
import lz.a_2
import app.dashboard5.FlowableRetryTransformer
import py.x_2
import qy.a_2 as SchedulerHolder

class AddonRepository(val api: AddonApi) {

    fun purchaseAddon(request: PurchaseAddonApiRequest): x_2<BuyInfiniteResponse> {
        val subscribed = api.purchaseAddon(request)
            .v(a_2.c)
        // Delivery is switched to SchedulerHolder.a() before FlowableRetryTransformer, built with
        // 0L, is applied.
        return SingleObserveOn(subscribed, SchedulerHolder.a())
            .f(FlowableRetryTransformer(0L))
    }

}
