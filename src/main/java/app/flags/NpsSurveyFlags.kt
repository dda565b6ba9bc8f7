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
}
