package insuranceui

import android.view.View
import android.text.style.ClickableSpan
import androidx.fragment.app.Fragment
import app.analytics.actions.ActionTracker
import com.alsabex.api.model.common.Action

/** A link title inside an insurance text: a tap hands the button's action to the host activity. */
class ButtonLinkSpan(private val fragment: Fragment, private val button: Action.Button?) : ClickableSpan() {
    override fun onClick(widget: View) {
        (fragment.activity as? ActionTracker)?.track(button?.action, null)
    }
}
