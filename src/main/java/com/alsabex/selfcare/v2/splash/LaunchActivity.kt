package com.alsabex.selfcare.v2.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.util2.DashboardUtils
import app.session.UserSession
import com.alsabex.selfcare.ui.activity.SplashAnimationActivity
import org.koin.android.ext.android.inject

/**
 * The launcher. A logged-in user goes to the dashboard, which gets this intent's action, data and
 * extras (deep links and notification actions); anyone else goes to the intro screens.
 */
class LaunchActivity : AppCompatActivity() {

    /** The session the log-in marks as logged in (MappingFunction2), and the log-out clears. */
    private val session: UserSession by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val next = Intent(intent)
        if (session.isLoggedIn()) {
            DashboardUtils.setDashboardComponent(next, this, true)
        } else {
            next.setClass(this, SplashAnimationActivity::class.java)
        }
        startActivity(next)
        finish()
    }
}
