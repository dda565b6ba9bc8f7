package app.billing

import ew.b_2

/**
 * All fields default to null; nothing ties file to file_format.
 */
data class BillingFile(
    @b_2("file")
    val file: String? = null,
    @b_2("file_format")
    val file_format: String? = null,
    @b_2("id")
    val id: String? = null,
)
