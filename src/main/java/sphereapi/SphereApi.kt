package sphereapi

import com.alsabex.selfcare.v2.sphere.service.model.User
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The Sphere user look-ups: the signed-in user, or the user with a given id. */
interface SphereApi {

    @GET("sphere/users/me")
    fun fetchWithoutUser(@Query("fields") fields: String?): Single<User>

    @GET("sphere/users/{userId}")
    fun fetchForUser(@Path("userId") userId: String, @Query("fields") fields: String?): Single<User>

    /** The calls with their optional arguments left out: a set [mask] bit drops that argument. */
    object Defaults {
        @JvmStatic
        fun fetchWithoutUser(api: SphereApi, fields: String?, mask: Int, marker: Any?): Single<User> =
            api.fetchWithoutUser(if (mask and 1 != 0) null else fields)

        @JvmStatic
        fun fetchForUser(api: SphereApi, userId: String, fields: String?, mask: Int, marker: Any?): Single<User> =
            api.fetchForUser(userId, if (mask and 2 != 0) null else fields)
    }
}
