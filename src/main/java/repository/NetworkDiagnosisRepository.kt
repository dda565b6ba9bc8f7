package repository

import app.api2.NetworkDiagnosisApi
import app.insurance.data.UserPreferences
import app.session.UserSession
import network.NetworkClient

/** What the network-diagnosis and promotion screens load through: the diagnosis API and the user's session and settings. */
class NetworkDiagnosisRepository(
    val networkClient: NetworkClient,
    val userSession: UserSession,
    val api: NetworkDiagnosisApi,
    val userPreferences: UserPreferences
)
