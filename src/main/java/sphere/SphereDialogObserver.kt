package sphere

import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import app.sphere.ui.SphereDeleteAcctSuccessDialog
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.Dashboard
import com.alsabex.selfcare.v2.sphere.view.dashboard.manage.SphereDelAcctDialogFragment

/**
 * Watches the dashboard while the delete-account dialog is shown: once the account is deleted,
 * the dialog closes and the success dialog opens.
 */
class SphereDialogObserver(
    private val view: View,
    private val dialog: SphereDelAcctDialogFragment
) : Observer<Dashboard> {
    override fun onChanged(value: Dashboard) {
        view.findViewById<Button>(R.id.btnPos).isEnabled = value.isActive
        if (!value.isActive) {
            val manager = dialog.parentFragmentManager
            dialog.dismiss()
            SphereDeleteAcctSuccessDialog().show(manager, null)
        }
    }
}
