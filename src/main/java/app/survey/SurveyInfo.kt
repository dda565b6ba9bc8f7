package app.survey

import ew.b_2

class SurveyInfo {
    /**
     * Stays null when no survey is set; callers must handle its absence.
     */
    @b_2("survey") val survey: SurveyId? = null
}
