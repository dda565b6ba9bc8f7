package listeners

import android.view.View
import androidx.fragment.app.Fragment
import callbacks.SettingsCallbacks
import da.ParentalControlItem
import helpers.FragmentHelpers

/**
 * Subscribe/unsubscribe button of the parental-control detail dialog: passes [item] to the
 * settings callbacks that [fragment] registered.
 */
class ParentalControlClickListener(
    private val fragment: Fragment,
    private val item: ParentalControlItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        FragmentHelpers.callbackRegistry(fragment).find(SettingsCallbacks::class.java)?.onSettingsUpdate?.invoke(item)
    }
}
