package app.mapper

import api.RemoteApi
import io.reactivex.internal.operators.single.SingleObserveOn
import json.JsonMapper
import org.json.JSONObject
import roaming.RoamingRequest
import rx.DelayTransformer
import storage.LocalStore
import java.util.Objects

class RemoteSource(val api: RemoteApi, val store: LocalStore) {

    /**
     * The steps run in this order: fetch configured with v, observe on the qy.a_2 scheduler,
     * DelayTransformer(0L), then JSON_MAPPER. Each requireNonNull throws "source is null" if a
     * step returns null.
     */
    fun fetchLatest(request: RoamingRequest): py.x_2<JSONObject> {
        val source = api.fetch(request).v(lz.a_2.c)
        val mainScheduler = qy.a_2.a()
        val observed = SingleObserveOn(source, mainScheduler).f(DelayTransformer(0L))
        Objects.requireNonNull(observed, "source is null")
        val mapped = io.reactivex.internal.operators.single.a_2(observed, JsonMapper.JSON_MAPPER)
        Objects.requireNonNull(mapped, "source is null")
        return mapped
    }

}
