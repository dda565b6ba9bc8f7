/*
 * Shows one add-on row for either a boost offer or a discount offer, chosen by which constructor
 * ran. Each constructor stores its item, view model and tracker in fields typed Any and fixes
 * mode. bind then switches on mode and casts item back to the matching type. It uses that item to
 * fill AddonItemBinding and attach the dismiss and call-to-action handlers.
 */
package app.plans

import app.listeners4.ActionClickListener
import addons.AddonItem
import app.analytics.vas.VasAnalytics
import android.content.Context
import android.view.View
import bindings.AddonItemBinding
import app.boost.BoostAddonItem
import com.alsabex.api.model.shop.DiscountAddon
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderViewModel
import app.click.ClickListener as PressHandler
import app.instrumentation.Instrumentation
import analytics2.RalneNorTracker
import app.shop.PurchaseViewModel as ApiViewModel

class DiscountAddonItem : AddonItem {

    /**
     * Holds a BoostAddonItem when mode is 0 and a DiscountAddon when mode is 1. bind casts by
     * mode, so the two must always be set together.
     */
    @JvmField val item: Any
    /**
     * These hold a PurchaseViewModel and VasAnalytics from the first constructor, or a
     * RalneNorOrderViewModel and RalneNorTracker from the second.
     */
    @JvmField val ssViewModel: Any
    @JvmField val instrumentation: Any
    // 0 for a boost addon, 1 for a discount addon
    val mode: Int

    constructor(
        context: Context,
        item: BoostAddonItem,
        apiViewModel: ApiViewModel,
        shopInstrumentation: VasAnalytics

    ): super(context) {
        mode = 0
        this.item = item
        ssViewModel = apiViewModel
        instrumentation = shopInstrumentation
    }

    constructor(
        context: Context,
        item: DiscountAddon,
        ssViewModel: RalneNorOrderViewModel,
        instrumentation: RalneNorTracker
    ) : super(context) {
        mode = 1
        this.item = item
        this.ssViewModel = ssViewModel
        this.instrumentation = instrumentation
    }

    override fun bind(binding: AddonItemBinding) {

        when (mode) {
            0 -> {

                // Every boost-mode bind sends a boost-dashboard click event tagged with this
                // item's identifierId, and flushes it immediately.
                Instrumentation.trackResourceAndFlush(
                    R.string.boost_dashboard,
                    ViewIdentifierType.uuid,
                    UserAction.click,
                    null,
                    arrayListOf(R.string.dashboard_uuid),
                    mapOf(
                        "identifierId" to (item as BoostAddonItem).identifierId,
                        "identifierType" to ViewIdentifierType.boost.toString()
                    )
                )

                binding.titleView.text = (item as BoostAddonItem).title
                // Description and disclaimer each get both visibility states set: visible with
                // text when non-empty, gone otherwise.
                if ((item as BoostAddonItem).description.isNotEmpty()) {
                    binding.descriptionView.visibility = View.VISIBLE
                    binding.descriptionView.text = (item as BoostAddonItem).description
                } else {
                    binding.descriptionView.visibility = View.GONE
                }
                binding.subtitleView.text = (item as BoostAddonItem).subtitle

                if ((item as BoostAddonItem).disclaimer.isNotEmpty()) {
                    binding.disclaimerView.visibility = View.VISIBLE
                    binding.disclaimerView.text = (item as BoostAddonItem).disclaimer
                } else {
                    binding.disclaimerView.visibility = View.GONE
                }

                // Boost rows always show the price block, even when price is an empty string.
                binding.costContainer.visibility = View.VISIBLE
                binding.priceView.text = (item as BoostAddonItem).price

                binding.dismissButton.setOnClickListener(PressHandler(this, 8))

                binding.ctaButton.apply {
                    text = context.getString(R.string.plus_subscribe)
                    setOnClickListener(
                        ActionClickListener(
                            this@DiscountAddonItem,
                            this,
                            3
                        )
                    )

                }
            }

            else -> {
                // Any mode other than 0 lands here and treats item as a DiscountAddon. Only the
                // second constructor sets such a mode.
                binding.titleView.text = (item as DiscountAddon).title

                binding.dismissButton.setOnClickListener(PressHandler(this, 13))

                // A DiscountAddon description may be null, so both null and empty hide the view.
                if (!(item as DiscountAddon).description.isNullOrEmpty()) {
                    binding.descriptionView.visibility = View.VISIBLE
                    binding.descriptionView.text = (item as DiscountAddon).description
                } else {
                    binding.descriptionView.visibility = View.GONE
                }

                binding.subtitleView.text = (item as DiscountAddon).subtitle
                // Cost container visibility is not set in this branch, so it keeps whatever the
                // layout or an earlier bind gave it.
                binding.priceView.text = (item as DiscountAddon).price
                binding.ctaButton.apply {
                    // Without a button, the label is set to null, but the click handler is still
                    // attached.
                    text = (item as DiscountAddon).button?.title
                    setOnClickListener(
                        ActionClickListener(
                            this@DiscountAddonItem,
                            this,
                            6
                        )
                    )

                }


                (item as DiscountAddon).disclaimer?.let {
                    // A null disclaimer leaves the view's visibility untouched, unlike the boost
                    // branch, which hides it explicitly.
                    binding.disclaimerView.text = it
                    binding.disclaimerView.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        const val viewType = 0
    }
}
