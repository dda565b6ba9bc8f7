/*
 * Gson maps the JSON "success" flag onto isSuccessful.
 */
package app.roaming.model

import com.google.gson.annotations.SerializedName

data class GenericResponse(
    @SerializedName("success")
    var isSuccessful: Boolean
)
