package app.sphere.data

import app.session.UserSession
import app.sphere.SphereApi
import com.alsabex.selfcare.v2.sphere.service.model.Passport
import io.reactivex.Observable

/** Reads the logged-in user's latest passport (the card order's travel product). */
class SphereCardOrderMapper(private val api: SphereApi, private val session: UserSession) {

    fun latestPassport(): Observable<Passport> = api.getLatestPassport(session.getUserId())
}
