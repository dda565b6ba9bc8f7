/*
 * Forwards each system back press to the given lambda; the callback starts enabled.
 */
package app.backpress

import androidx.activity.OnBackPressedCallback

class BackPressCallback(val onBack: () -> Unit) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBack.invoke()
    }
}
