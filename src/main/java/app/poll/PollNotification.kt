package app.poll

import ew.b_2

/**
 * Both fields are non-nullable and have no defaults.
 */
data class PollNotification(
    @b_2("notification")
    val shouldNotify: Boolean,
    @b_2("poll_id")
    val pollId: String,
)
