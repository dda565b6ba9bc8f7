package consent

import android.widget.CompoundButton
import com.alsabex.selfcare.v2.dialogs.ProductPopupBottomSheetDialog

/**
 * Counts the product popup's unticked consents: ticking one lowers the count, unticking raises it,
 * and the confirm button follows.
 */
class ConsentCheckedListener(private val dialog: ProductPopupBottomSheetDialog) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        dialog.consentCount = if (isChecked) (dialog.consentCount - 1).coerceAtLeast(0) else dialog.consentCount + 1
        dialog.updateConfirmButton()
    }
}
