/*
 * Declares a user-checked Boolean for the polling game and a String for the question form.
 */
package app.flags

import app.flags2.FeatureFlag

interface PollingFlags {
  @FeatureFlag(checkUser = true, key = "polling_game")
  fun isPollingGameEnabled(): Boolean
  
  @FeatureFlag(key = "poll_suggest_question_form")
  fun getPollSuggestQuestionForm(): String
}
