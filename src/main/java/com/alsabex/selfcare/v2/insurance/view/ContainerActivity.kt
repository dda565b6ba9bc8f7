package com.alsabex.selfcare.v2.insurance.view

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.actions.ActionTracker
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.main.ActionTypeControllerDelegate

/**
 * Hosts the insurance purchase (InsuranceBuyFragment, given this intent's extras) on its own
 * screen for the insurance home. The actions its screens raise (web views, popups, deep links)
 * go to the app's default action controller. Closing it reports RESULT_OK, so the home reloads.
 */
class ContainerActivity : AppCompatActivity(), ActionTracker {

    private val actions = ActionTypeControllerDelegate.DefaultActionController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_OK)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, InsuranceBuyFragment.newInstance(intent.extras), "InsuranceBuyHost")
                .commit()
        }
    }

    override fun track(action: Action?, extraData: Bundle?) {
        if (action != null && actions.shouldTrack(action)) {
            actions.track(action, extraData)
        }
    }
}
