/*
 * Gson model holding a survey's id from the JSON field id, or null.
 */
package app.survey

import com.google.gson.annotations.SerializedName

class SurveyId {
    @SerializedName("id") val id: String? = null
}
