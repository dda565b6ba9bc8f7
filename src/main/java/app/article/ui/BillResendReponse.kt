package app.article.ui

/**
 * Gson reply holding only the "code" field.
 */
data class BillResendReponse(
    @com.google.gson.annotations.SerializedName("code")
    val code: Int
)
