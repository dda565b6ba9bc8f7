package app.error

import ew.b_2

data class ErrorDetails (
        @b_2("message") val message: String?,
        @b_2("subtitle") val subtitle: String?,
        @b_2("title") val title: String?
) {
    /**
     * All three fields are nullable, and a missing one prints as null.
     */
    override fun toString(): String = "Error(message=$message, subtitle=$subtitle, title=$title)"
}
