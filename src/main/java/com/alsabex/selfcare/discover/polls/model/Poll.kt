package com.alsabex.selfcare.discover.polls.model

import com.alsabex.selfcare.ui.bonus.pollgame.PollType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * A poll of the polling game: its choices, whether it takes votes, and whether results and the
 * winner are shown.
 */
data class Poll(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String?,
    @SerializedName("state") val state: State?,
    @SerializedName("choices") val choices: List<PollChoice>?,
    @SerializedName("meta") val meta: PollMeta?,
    @SerializedName("show_results") val showResults: Boolean = false,
    @SerializedName("show_winner") val showWinner: Boolean = false
) {
    /** Points a vote on this poll earns. */
    @SerializedName("points")
    val points: Int = 0

    /** The same poll: its [id], whatever its results (a vote answers the poll with them filled in). */
    override fun equals(other: Any?): Boolean = other is Poll && other.id == id

    override fun hashCode(): Int = id.hashCode()

    /** The choice the user voted for, if any. */
    val selectedChoice: PollChoice?
        get() = choices?.firstOrNull { it.result?.voted == true }

    data class PollChoice(
        @SerializedName("title") val title: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("color") val colorHex: String?,
        @SerializedName("result") val result: ChoiceResult?,
        @SerializedName("id") val id: String
    ) {
        data class ChoiceResult(
            @SerializedName("percentage") val percentage: String?,
            @SerializedName("winner_label") val winnerLabel: String?,
            @SerializedName("is_winner") val isWinner: Boolean = false,
            @SerializedName("voted") val voted: Boolean? = null
        )
    }

    data class PollMeta(
        @JsonAdapter(PollType.Adapter::class)
        @SerializedName("type") val type: PollType?
    )
}
