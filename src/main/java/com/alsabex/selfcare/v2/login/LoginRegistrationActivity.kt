package com.alsabex.selfcare.v2.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.messaging.EmptyMessageStream
import app.messaging.MessageStream
import app.messaging.MessageStreamProvider
import com.alsabex.selfcare.tw.R

/**
 * The login and registration screen (#18000, alias RegistrationScreen). Its navigation host starts on
 * PickLoginFragment, which picks the first login screen and stacks the next ones; the intent extras
 * (e.g. NAV_BUY_PLAN) become its arguments, and the login steps' navigation actions (the login graph)
 * lead on from it. The login fragments share this activity's LoginViewModel and take their reCAPTCHA
 * tokens from it.
 */
class LoginRegistrationActivity : AppCompatActivity(), MessageStreamProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login screens draw their own toolbars.
        supportActionBar?.hide()
        // On recreation the fragment manager restores the host.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.login_graph, intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, host)
                .setPrimaryNavigationFragment(host)
                .commit()
        }
    }

    /** No reCAPTCHA client is bundled, so each stream hands over a null token at once. */
    override fun createStream(): MessageStream = EmptyMessageStream(this, "recaptcha")

    override fun onBackPressed() {
        // The login fragment pops its own child screens first; then the host goes back, and past
        // its first screen Back closes.
        val host = supportFragmentManager.findFragmentById(android.R.id.content)
        val fragment = host?.childFragmentManager?.primaryNavigationFragment as? PickLoginFragment
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onBackPressed()
        }
    }
}
