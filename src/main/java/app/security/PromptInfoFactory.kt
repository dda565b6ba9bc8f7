package app.security

import android.content.Context
import androidx.biometric.BiometricPrompt
import com.alsabex.selfcare.tw.R

/** Builds the biometric prompt the PIN screens show instead of typing the PIN. */
object PromptInfoFactory {
    @JvmStatic
    fun create(context: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.app_name))
            .setDescription(context.getString(R.string.security_option_touchid_hint_message))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()
}
