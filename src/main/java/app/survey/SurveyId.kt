package app.survey

import ew.b_2

class SurveyId {
    /**
     * Nullable; a survey may carry no id at all.
     */
    @b_2("id") val id: String? = null
}
