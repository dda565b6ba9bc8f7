/*
 * Gson-mapped value holder for a name, a device type and an identity, with equality, hashing and
 * printing written by hand over all three fields.
 */
package app.delivery.model

import com.google.gson.annotations.SerializedName

class RalneNorNameData(@SerializedName("name") private val name: String?,
                           @SerializedName("device_type") private val deviceType: String?,
                           @SerializedName("identity") private val identity: String?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalneNorNameData) return false

        if (name != other.name) return false
        if (deviceType != other.deviceType) return false
        if (identity != other.identity) return false

        return true
    }

    /**
     * Folds the three hashes with multiplier 31 and 0 for null, in the same field order as equals,
     * so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (deviceType?.hashCode() ?: 0)
        result = 31 * result + (identity?.hashCode() ?: 0)
        return result
    }

    /**
     * identity is printed under the label ralneNorSin.
     */
    override fun toString(): String {
        return "RalneNorNameData(name=" + name +
                ", deviceType=" + deviceType +
                ", ralneNorSin=" + identity +
                ')'
    }

}
