package app.usecase

import app.session.UserSession
import app.sphere.SphereApi
import com.alsabex.selfcare.v2.sphere.service.model.Card
import io.reactivex.Observable

/** Loads a Sphere card with its CVV details from the Sphere API. */
class CardService(private val api: SphereApi, val userSession: UserSession) {

    /** The service the card calls go through. */
    val sphereService: CardService get() = this

    /** The card as the server has it now, carrying its CVV details. */
    fun getCardCvv(userId: String, cardId: String): Observable<Card> =
        api.getCard(userId, cardId).zipWith(api.getCardCvv(userId, cardId)) { card, cvv ->
            card.apply { cvvDetails = cvv }
        }
}
