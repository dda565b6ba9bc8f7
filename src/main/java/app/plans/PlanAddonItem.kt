/*
 * Binds a plan add-on row from an AddonUiModel. Its subscribed state decides whether the price
 * block shows and whether the call-to-action reads subscribe or unsubscribe.
 */
package app.plans

import addons.AddonItem
import app.analytics.vas.VasAnalytics
import android.content.Context
import android.view.View
import bindings.AddonItemBinding
import app.dispatch2.ClickListener as ClickHandler
import com.alsabex.selfcare.tw.R
import listeners.ActionClickListener
import models.AddonUiModel
import app.shop.PurchaseViewModel as ApiViewModel

class PlanAddonItem(
    context: Context,
    val item: AddonUiModel,
    val apiViewModel: ApiViewModel,
    val shopInstrumentation: VasAnalytics
) : AddonItem(context) {

    override fun bind(binding: AddonItemBinding) {
        binding.titleView.text = item.title
        // Text is set unconditionally. The check below only makes the view visible and never hides
        // it.
        binding.descriptionView.text = item.description

        if (item.description.isNotEmpty()) {
            binding.descriptionView.visibility = View.VISIBLE
            binding.descriptionView.text = item.description
        }

        binding.subtitleView.text = item.subtitle

        if (item.disclaimer.isNotEmpty()) {
            binding.disclaimerView.visibility = View.VISIBLE
            binding.disclaimerView.text = item.disclaimer
        }

        // Price shows only for an unsubscribed item with a non-empty price. For example,
        // isSubscribed false with a price shows the block, while a subscribed item hides it
        // whatever the price.
        binding.costContainer.visibility =
            if (!item.isSubscribed && item.price.isNotEmpty()) View.VISIBLE else View.GONE
        binding.priceView.text = item.price

        binding.dismissButton.setOnClickListener(ClickHandler(this, 7))

        binding.ctaButton.apply {
            // The label switches to unsubscribe for an item that is already subscribed.
            text =
                context.getString(if (item.isSubscribed) R.string.plus_unsubscribe else R.string.plus_subscribe)
            setOnClickListener(
                ActionClickListener(
                    this@PlanAddonItem,
                    this,
                    4
                )
            )

        }

    }

    companion object {
        const val viewType = 0
    }

}
