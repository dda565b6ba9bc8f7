package com.alsabex.selfcare.v2.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.messaging.EmptyMessageStream
import app.messaging.MessageStream
import app.messaging.MessageStreamProvider

/**
 * The login and registration screen (#18000, alias RegistrationScreen). It hosts PickLoginFragment,
 * which picks the first login screen and stacks the next ones; the intent extras (e.g.
 * NAV_BUY_PLAN) become its arguments. The login fragments share this activity's LoginViewModel
 * and take their reCAPTCHA tokens from it.
 */
class LoginRegistrationActivity : AppCompatActivity(), MessageStreamProvider {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The login screens draw their own toolbars.
        supportActionBar?.hide()
        // On recreation the fragment manager restores the fragment.
        if (savedInstanceState == null) {
            val fragment = PickLoginFragment()
            fragment.arguments = intent.extras
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment, "PickLoginFragment")
                .commit()
        }
    }

    /** No reCAPTCHA client is bundled, so each stream hands over a null token at once. */
    override fun createStream(): MessageStream = EmptyMessageStream(this, "recaptcha")

    override fun onBackPressed() {
        // The login fragment pops its own child screens first; past the first one Back closes.
        val fragment = supportFragmentManager.findFragmentByTag("PickLoginFragment") as PickLoginFragment?
        if (fragment == null || !fragment.handleBackPressed()) {
            super.onBackPressed()
        }
    }
}
