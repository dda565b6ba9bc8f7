package account

/** A JSON-typed account option: whether it counts for verification, and the first and last letters shown. */
data class OptionValue(
    val validForVerification: Boolean = false,
    val firstLetter: String? = null,
    val lastLetter: String? = null
)
