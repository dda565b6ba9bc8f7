/*
 * Gson model of a broadcast-contact reply: a success flag, error details with a numeric code,
 * title and message, a nullable result holding an optional reward title, and a string code. The
 * code here is a String, while Error.code is an Int.
 */
package contacts

import com.google.gson.annotations.SerializedName

data class BroadcastContactResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("error")
    var error: Error,

    @SerializedName("result")
    var result: Result?,

    @SerializedName("code")
    var code: String,
) {
    data class Result(
        @SerializedName("reward_title")
        val rewardTitle: String? = null
    )

    data class Error(
        @SerializedName("code")
        var code: Int,

        @SerializedName("title")
        var title:String?,

        @SerializedName("message")
        var message: String?
    )
}
