/*
 * Holds a nullable string map that Gson fills from the JSON body field; equality and toString
 * depend only on that map.
 */
package app.settings4

import com.google.gson.annotations.SerializedName

class SettingsUpdate {
    @SerializedName("body")
    val body: Map<String, String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsUpdate) return false

        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int = body!!.hashCode()

    override fun toString(): String = "SettingsUpdate(body=$body)"
}
