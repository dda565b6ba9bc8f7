/*
 * Holds a numeric status and compares, hashes and prints each instance by that status alone.
 */
package profile2

class BaseProfileResponse {

    val status: Int = 0

    override fun toString(): String {
        return "BaseProfileResponse(status=$status)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseProfileResponse) return false

        if (status != other.status) return false
        return true
    }

    override fun hashCode(): Int {
        // The status itself is the hash, which keeps it consistent with equals.
        return status
    }

}
