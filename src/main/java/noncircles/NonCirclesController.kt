package noncircles

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.actions.BaseActionTracker
import app.insurance.data.CredentialsPreferences
import com.alsabex.api.model.common.Action
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Claims the plan purchase actions while the user has no telco plan (a non-circles account), so
 * the dashboard handler after it never opens a purchase for them; the action is only logged.
 */
class NonCirclesController(private val activity: AppCompatActivity) : BaseActionTracker() {

    private val credentials: CredentialsPreferences by activity.inject()

    override fun shouldTrack(action: Action): Boolean = credentials.isNonCircles() &&
        action.type in listOf("product_purchase_popup", "product_popup", "payment_popup", "activate_subscription")

    override fun onTrack(action: Action, extraData: Bundle?) {
        Timber.tag("NonCirclesController").d("Skipping ${action.type} for a non-circles account")
    }
}
