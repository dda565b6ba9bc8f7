package app.model

/**
 * The verification option of a settings answer: whether the user can be verified and the first
 * and last letters of the name shown as a hint (null when absent).
 */
data class VerificationInfo(
    val validForVerification: Boolean,
    val firstLetter: String?,
    val lastLetter: String?
)
