package app.sphere.ui

import androidx.lifecycle.ViewModel
import app.insurance.data.CredentialsPreferences
import app.sphere.SphereApi

/** Registered in the sphere Koin module with the API and stored credentials; no screen of this build reads it. */
class SphereRecordViewModel(
    private val api: SphereApi,
    private val credentials: CredentialsPreferences
) : ViewModel()
