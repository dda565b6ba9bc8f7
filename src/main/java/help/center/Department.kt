/*
 * Gson model of a department: its name, id and label, all required strings.
 */
package help.center

import com.google.gson.annotations.SerializedName

data class Department(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
)
