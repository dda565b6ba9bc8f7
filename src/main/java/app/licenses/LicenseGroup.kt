package app.licenses

import com.alsabex.selfcare.licenses.License

/** One licence text and the libraries shipped under it, as the licences screen lists them. */
data class LicenseGroup(val license: License, val libraries: List<Library>)
