package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.SurveyServiceVersionPayload

interface NpsSurveyFlags {
  @FeatureFlag(checkUser = true, key = "nps_survey")
  fun isNpsSurveyEnabled(): Boolean
  
  /**
   * Shares its key with isNpsSurveyEnabled but does not set checkUser.
   */
  @FeatureFlag(key = "nps_survey")
  fun getNpsSurvey(): SurveyServiceVersionPayload

  /** Whether the dashboard may ask for the NPS survey. */
  @FeatureFlag(key = "nps_survey_enabled")
  fun isEnabled(): Boolean

  /** From which app launch on the survey is asked. */
  @FeatureFlag(key = "nps_survey_threshold")
  fun getThreshold(): Threshold

  /** The launch count from which the survey is asked; -1 turns it off. */
  data class Threshold(@com.google.gson.annotations.SerializedName("value") val value: Int? = null)
}
