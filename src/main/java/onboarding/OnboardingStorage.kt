/*
 * Shared-preferences store named "onboarding", built on LocalSharedPreferences.
 */
package onboarding

import android.content.Context
import app.preferences.LocalSharedPreferences

class OnboardingStorage(context:Context):LocalSharedPreferences(context,"onboarding")
