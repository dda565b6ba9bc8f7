package com.alsabex.selfcare.discover.polls.model

import com.google.gson.annotations.SerializedName

/**
 * Whether a poll still takes votes.
 */
enum class State {
    @SerializedName("active") ACTIVE,
    @SerializedName("closed") CLOSED
}
