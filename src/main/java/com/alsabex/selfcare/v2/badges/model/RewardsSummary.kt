/*
 * Gson model for the rewards summary, made of the next challenge to show and the user's current
 * progress, each read from its own JSON key. The nested Challenge and Progress types are
 * Serializable like the outer class, so the whole summary can be passed as one Serializable value.
 */
package com.alsabex.selfcare.v2.badges.model

import com.google.gson.annotations.SerializedName

data class RewardsSummary internal constructor(@field:SerializedName(
    "next_challenge"
) private var nextChallenge: Challenge, @field:SerializedName(
    "current_progress"
) private var progress: Progress) : java.io.Serializable {
    fun getNextChallenge(): Challenge {
        return nextChallenge
    }

    fun getProgress(): Progress {
        return progress
    }

    /**
     * Both text fields stay null when their keys are missing, because every parameter has a
     * default and Gson can then use the generated no-argument constructor.
     */
    data class Challenge internal constructor(@field:SerializedName(
        "title"
    ) private var title: String? = null, @field:SerializedName("description") private var description: String? = null) : java.io.Serializable {
        fun getDescription(): String? {
            return description
        }

        fun getTitle(): String? {
            return title
        }
    }

    /**
     * Every parameter has a default, so missing keys leave value, min and max at 0, unit and label
     * null, and hasUnclaimed false. Only hasUnclaimed and value have getters here.
     */
    data class Progress internal constructor(@field:SerializedName(
            "value"
        ) private var value: Int = 0, @field:SerializedName("unit") private var unit: String? = null,
                          @field:SerializedName("label")
                          private var label: String? = null, @field:SerializedName("min") private var min: Int = 0, @field:SerializedName("max") private var max: Int = 0, @field:SerializedName("hasUnclaimed") private var hasUnclaimed: Boolean = false) : java.io.Serializable {
        fun getHasUnclaimed(): Boolean {
            return hasUnclaimed
        }

        fun getValue(): Int {
            return value
        }
    }
}
