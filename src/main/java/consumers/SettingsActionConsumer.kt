package consumers

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.actions.ActionTracker
import com.alsabex.api.model.common.Action
import io.reactivex.functions.Consumer

/**
 * Hands an action of a settings widget to the host activity's tracker, marked as coming from
 * settings; without such a host the action is dropped. [kind] is the caller's variant; every
 * variant behaves the same.
 */
class SettingsActionConsumer(private val fragment: Fragment, private val kind: Int) : Consumer<Action> {

    override fun accept(action: Action) {
        val extras = Bundle().apply { putBoolean("IS_FROM_SETTINGS", true) }
        (fragment.context as? ActionTracker)?.track(action, extras)
    }
}
