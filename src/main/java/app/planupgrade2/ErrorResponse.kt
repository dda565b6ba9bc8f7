/*
 * A Gson-mapped error body with four optional strings, title, description, message and details;
 * equality, hashing and toString cover all four.
 */
package app.planupgrade2

import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("message")
    val message: String? = null

    /**
     * details is private, so outside code sees it only through equals, hashCode and toString.
     */
    @SerializedName("details")
    private var details: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (message != other.message) return false
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        // Nulls hash as 0, so with only title "a" set the result is 97 × 31³ = 2889727.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (details?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads Error rather than ErrorResponse.
        return """Error(title=$title, description=$description, message=$message, details=$details)"""
    }
}
