package app.sphere.usecase

import app.session.UserSession
import app.sphere.SphereApi

/** Locks or unlocks a Sphere card of the signed-in user through [sphereService]. */
class CardLockUseCase(val sphereService: SphereApi, val session: UserSession)
