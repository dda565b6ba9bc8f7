package app.analytics

import ew.b_2

/**
 * All fields default to null, so AppDetails() can be built empty and filled in later.
 */
data class AppDetails(
    @b_2("appName")
    var appName: String? = null,
    @b_2("appVersion")
    var appVersion: String? = null,
    @b_2("appCountry")
    var appCountry: String? = null
)
