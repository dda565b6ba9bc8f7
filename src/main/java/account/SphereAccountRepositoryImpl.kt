package account

import app.insurance.data.UserPreferences

/**
 * Keeps the Sphere state in the user preferences file.
 */
class SphereAccountRepositoryImpl(
    preferences: UserPreferences,
) : SphereAccountRepository by preferences
