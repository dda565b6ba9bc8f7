/*
 * Gson model wrapping the survey object read from the JSON field survey.
 */
package app.survey

import com.google.gson.annotations.SerializedName

class SurveyInfo {
    @SerializedName("survey") val survey: SurveyId? = null
}
