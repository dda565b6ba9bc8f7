package api

import app.poll.PollNotification
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET

/** The app's Retrofit APIs that screens look up by name, built on the base [retrofit]. */
class ApiRegistry(retrofit: Retrofit) {
    val configApi: ConfigApi = retrofit.create(ConfigApi::class.java)

    /** The account's configuration sync: today whether a new poll is to be announced. */
    interface ConfigApi {
        @GET("account/configuration/get")
        fun fetchConfiguration(): Single<PollNotification>
    }
}
