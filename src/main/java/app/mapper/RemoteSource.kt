/*
 * Sends a roaming profile request to the settings API and hands back the reply as a JSONObject.
 * The call runs on the io scheduler, results are delivered on the Android main thread, and
 * DelayTransformer with zero is applied before the mapping. The mapping step comes after the
 * main-thread switch, so JsonMapper.JSON_MAPPER runs on the main thread.
 */
package app.mapper

import app.api2.SettingsApi as RemoteApi
import io.reactivex.internal.operators.single.SingleObserveOn
import json.JsonMapper
import org.json.JSONObject
import app.roaming.model.ProfileData as RoamingRequest
import rx.DelayTransformer
import storage.LocalStore
import java.util.Objects

class RemoteSource(val api: RemoteApi, val store: LocalStore) {

    /** The signed-in user, whose id the settings calls go to. */
    val userManager: app.session.UserSession
        get() = org.koin.java.KoinJavaComponent.get(app.session.UserSession::class.java)

    fun fetchLatest(request: RoamingRequest): io.reactivex.Single<JSONObject> {
        val source = api.setSettingsObject(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
        // Building SingleObserveOn directly has the same effect as calling
        // observeOn(mainScheduler) on source.
        val observed = SingleObserveOn(source, mainScheduler).compose(DelayTransformer(0L))
        Objects.requireNonNull(observed, "source is null")
        val mapped = io.reactivex.internal.operators.single.SingleMap(observed, JsonMapper.JSON_MAPPER)
        Objects.requireNonNull(mapped, "source is null")
        return mapped
    }

}
