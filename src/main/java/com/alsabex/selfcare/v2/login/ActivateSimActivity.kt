package com.alsabex.selfcare.v2.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.activity.SimActivationActivity
import com.alsabex.selfcare.ui.activity.SimcardStatusActivity

/**
 * The "Activate SIM" flow of the login screen: first the SIM card check, then, once it is
 * confirmed, the activation page in the app's web view. Backing out of the check ends the flow.
 */
class ActivateSimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(Intent(this, SimcardStatusActivity::class.java), SimcardStatusActivity.REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SimcardStatusActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                startActivity(
                    Intent(this, SimActivationActivity::class.java)
                        .putExtra("url", getString(R.string.circles_activate_sim_url))
                )
            }
            finish()
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, ActivateSimActivity::class.java))
        }
    }
}
