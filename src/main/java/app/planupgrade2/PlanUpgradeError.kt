/*
 * A Gson-mapped error wrapper that pairs a private numeric code, 0 when absent, with an optional
 * ErrorResponse.
 */
package app.planupgrade2

import com.google.gson.annotations.SerializedName

class PlanUpgradeError {
    @SerializedName("code")
    private var code = 0

    @SerializedName("error")
    val error: ErrorResponse? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanUpgradeError) return false

        if (code != other.code) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with code: code 404 and a null error give 404 × 31 = 12524.
        var result = code
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labelled PlanUpGradeError.
        return """PlanUpGradeError(code=${code}, error=$error)"""
    }
}
