package app.billing

import ew.b_2

/**
 * Both date and id are required non-null strings with no defaults.
 */
data class EmailResendRequest(
    @b_2("date")
    val date: String,
    @b_2("id")
    val id: String,
)
