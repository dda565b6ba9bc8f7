package app.sphere.repository

import app.session.UserSession
import app.sphere.SphereApi

/**
 * Source of the Sphere card's own calls (such as locking the card): the Sphere API and the
 * signed-in user's session they are made for.
 */
class SphereRepository(val sphereService: SphereApi, val userSession: UserSession)
