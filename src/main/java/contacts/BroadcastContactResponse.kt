package contacts

import ew.b_2

/**
 * Only result may be null. The nested error code is an Int, while the top-level code is a String.
 */
data class BroadcastContactResponse(
    @b_2("success")
    var success: Boolean,

    @b_2("error")
    var error: Error,

    @b_2("result")
    var result: Result?,

    @b_2("code")
    var code: String,
) {
    data class Result(
        @b_2("reward_title")
        val rewardTitle: String? = null
    )

    data class Error(
        @b_2("code")
        var code: Int,

        @b_2("title")
        var title:String?,

        @b_2("message")
        var message: String?
    )
}
