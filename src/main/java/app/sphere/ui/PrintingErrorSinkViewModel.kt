package app.sphere.ui

import androidx.lifecycle.ViewModel
import app.session.UserSession
import app.sphere.SphereApi

/** Registered in the sphere Koin module with the API and session; no screen of this build reads it. */
class PrintingErrorSinkViewModel(
    private val api: SphereApi,
    private val session: UserSession
) : ViewModel()
