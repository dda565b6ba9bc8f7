package app.insurance.data

import org.koin.java.KoinJavaComponent

/** The app's user preferences, as the Koin module provides them. */
fun userPreferences(): UserPreferences = KoinJavaComponent.get(UserPreferences::class.java)
