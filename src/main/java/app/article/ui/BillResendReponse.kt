package app.article.ui

/**
 * Carries only the numeric code; no message or payload is kept.
 */
data class BillResendReponse(
    @ew.b_2("code")
    val code: Int
)
