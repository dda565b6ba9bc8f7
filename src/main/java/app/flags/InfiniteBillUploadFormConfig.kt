/*
 * Declares one flag read as a SurveyPayload, with no user check.
 */
package app.flags

import app.flags2.FeatureFlag
import app.remoteconfig.SurveyPayload

interface InfiniteBillUploadFormConfig {
  @FeatureFlag(key = "circles_infinite_bill_upload_form")
  fun getInfiniteBillUploadForm(): SurveyPayload
}
