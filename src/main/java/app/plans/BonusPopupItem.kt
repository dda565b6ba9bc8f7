/*
 * Fills an add-on row from a bonus popup action. Its title and subtitle go into the shared
 * AddonItemBinding and the cost block is hidden. Each button gets a click handler built from this
 * item and a fixed integer.
 */
package app.plans

import addons.AddonItem
import app.ui.click.ClickDispatcher
import addons.TapHandler
import android.content.Context
import android.view.View
import bindings.AddonItemBinding
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.tw.R
import app.shop.PurchaseViewModel as ApiViewModel

class BonusPopupItem(
    context: Context,
    @JvmField val viewModel: ApiViewModel,
    @JvmField val bonusPopup: Action.BonusPopup
) : AddonItem(context) {

    override fun bind(binding: AddonItemBinding) {
        binding.titleView.text = bonusPopup.title
        binding.subtitleView.text = bonusPopup.subtitle
        binding.costContainer.visibility = View.GONE

        binding.dismissButton.setOnClickListener(TapHandler(this, 8))

        binding.ctaButton.apply {
            // The call-to-action label is a fixed string resource, not a value taken from
            // bonusPopup.
            text = context.getString(R.string.sphere_passport_activation_roam_activate)
            setOnClickListener(
                ClickDispatcher(this@BonusPopupItem, 9)
            )

        }

    }

    companion object {
        const val viewType = 0
    }
}
