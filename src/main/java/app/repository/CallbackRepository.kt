package app.repository

import support.SupportApi

/** The support call-back request: [api] asks the backend to call the user back. */
class CallbackRepository(@JvmField val api: SupportApi)
