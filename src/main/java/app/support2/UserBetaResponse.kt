/*
 * Gson model for a beta-status reply: a numeric code plus an optional result carrying the isBeta
 * and grpActive flags.
 */
package app.support2

import com.google.gson.annotations.SerializedName

data class UserBetaResponse(
    @SerializedName("result")
    val result: BetaResult?,
    @SerializedName("code")
    val code: Int
) {

    /**
     * The code field is printed under the label statusCode.
     */
    override fun toString(): String {
        return "UserBetaResponse(result=$result, statusCode=$code)"
    }

    data class BetaResult(
        @SerializedName("isBeta")
        val isBeta: Boolean,
        @SerializedName("grpActive")
        val grpActive: Boolean
    ) {
        override fun toString(): String {
            return "Result(isBeta=$isBeta, grpActive=$grpActive)"
        }
    }

}
