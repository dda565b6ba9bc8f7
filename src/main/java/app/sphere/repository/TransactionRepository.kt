package app.sphere.repository

import app.session.UserSession
import app.sphere.SphereApi

/**
 * Source of the Sphere card's transactions: the Sphere API and the signed-in user's session that
 * the transaction pages are loaded with.
 */
class TransactionRepository(val sphereApi: SphereApi, val userSession: UserSession)
