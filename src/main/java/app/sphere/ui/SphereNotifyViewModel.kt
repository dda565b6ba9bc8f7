package app.sphere.ui

import androidx.lifecycle.ViewModel

/** Registered in the sphere Koin module; no screen of this build reads state from it. */
class SphereNotifyViewModel : ViewModel()
