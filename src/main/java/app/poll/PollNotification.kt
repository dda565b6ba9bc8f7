/*
 * Flag saying whether to notify about the poll with this id.
 */
package app.poll

import com.google.gson.annotations.SerializedName

data class PollNotification(
    @SerializedName("notification")
    val shouldNotify: Boolean,
    @SerializedName("poll_id")
    val pollId: String,
)
