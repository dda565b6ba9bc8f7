package sphere

import android.widget.RadioGroup
import app.sphere.ui.SphereDialogViewModel

/**
 * Records the reason chosen in the delete-account radio group on the screen's view model.
 */
class DialogRadioListener(private val viewModel: SphereDialogViewModel) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        viewModel.selectedReasonId = checkedId
    }
}
