package listeners

import android.content.DialogInterface
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailConfirmationFragment

/**
 * Dialog button listener of the Java dispatchers; [kind] picks the action on [target].
 * Kind 1: the e-mail confirmation error's retry asks for a new code.
 */
class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> (target as SphereEmailConfirmationFragment).viewModel.onResendClick()
        }
    }
}
