/*
 * A Gson request body carrying a start value and an immediate flag; both fields are private, so
 * they surface only through serialization, equality and toString.
 */
package app.planupgrade2

import com.google.gson.annotations.SerializedName

class PlanTerminateRequest(
    @SerializedName("start")
    private val start: Long,
    @SerializedName("immediate")
    private val immediate: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanTerminateRequest) return false

        if (start != other.start) return false
        if (immediate != other.immediate) return false

        return true
    }

    override fun hashCode(): Int {
        // For start 5 and immediate true this gives 5 × 31 + 1 = 156, since a Long of 5 hashes to
        // 5.
        var result = start.hashCode()
        result = 31 * result + (if (immediate) 1 else 0)
        return result
    }

    override fun toString(): String {
        return """PlanTerminateRequest(start=$start, immediate=$immediate)"""
    }
}
