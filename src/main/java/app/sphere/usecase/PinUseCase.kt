package app.sphere.usecase

import app.config.EnvironmentConfig
import app.session.UserSession
import app.sphere.SphereApi
import com.alsabex.selfcare.v2.sphere.service.model.Card
import io.reactivex.Observable

/**
 * Sets the PIN of the signed-in user's Sphere card. The card carries the encrypted PIN block in
 * displayNumber; the reply is the updated card.
 */
class PinUseCase(val config: EnvironmentConfig, val api: SphereApi, val session: UserSession) {

    fun submitPin(card: Card): Observable<Card> =
        api.setCardPin(session.getUserId(), card.id, Card.Pin(card.displayNumber!!))

    /** Sends [card]'s new PIN block; the same as [submitPin]. */
    fun updateCard(card: Card): Observable<Card> = submitPin(card)
}
