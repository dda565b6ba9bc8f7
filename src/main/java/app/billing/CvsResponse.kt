package app.billing

import ew.b_2

/**
 * error is nullable but has no default; html is non-nullable with no default.
 */
data class CvsResponse(
    @b_2("error")
    val error: Error?,
    @b_2("html")
    val html: String
) {
    data class Error(
        @b_2("message")
        val message: String? = null,
        @b_2("title")
        val title: String? = null
    )
}
