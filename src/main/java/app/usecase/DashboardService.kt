package app.usecase

import app.session.UserSession
import app.sphere.SphereApi
import app.sphere.model.HomeResponse
import io.reactivex.Observable

/** Loads the signed-in user's Sphere dashboard (the home endpoint) from the Sphere API. */
class DashboardService(private val api: SphereApi, val userSession: UserSession) {

    /** The service the dashboard calls go through. */
    val sphereService: DashboardService get() = this

    fun getDashboard(userId: String): Observable<HomeResponse> = api.getHome(userId)
}
