/*
 * Fills the Plus plan card from the plan currently held in the view model's planState, read once
 * at bind time rather than observed. The description and footer start hidden and are shown only
 * when the product carries them. The price row and the action button's label and listener depend
 * on whether the plan is enabled. If there is no product, only the hiding is done.
 */
package app.plus.ui

import android.content.Context
import android.view.View
import app.ui.click.BaseClickBinder
import com.alsabex.selfcare.discover.movies.MovieFragmentClickListener
import com.alsabex.selfcare.tw.R
import databinding.ItemPlusBinding

class PlusItemBinder(context: Context?, val apiViewModel: PlusViewModel) : BaseClickBinder(context) {
    override fun onBindBinder(binding: ItemPlusBinding) {
        val product = apiViewModel.planState.value?.data?.offerDetails?.product

        // A missing plan or flag counts as not subscribed.
        val isSubscribed = apiViewModel.planState.value?.data?.enabled ?: false
        // Hidden first, so a null description or footer leaves the view hidden.
        binding.descriptionView.visibility = View.GONE
        binding.footerView.visibility = View.GONE

        product?.run {
            popupDescription?.run {
                binding.descriptionView.visibility = View.VISIBLE
                binding.descriptionView.text = popupDescription
            }

            // Set even when null; the subtitle's visibility is raised only below, for a non-empty
            // value.
            binding.subtitleView.text = subtitle

            popupFooter?.run {
                binding.footerView.visibility = View.VISIBLE
                binding.footerView.text = popupFooter
            }

            subtitle?.run {
                if (isNotEmpty()) {
                    binding.subtitleView.visibility = View.VISIBLE
                    binding.subtitleView.text = subtitle
                }
            }

            // Example: not subscribed with price "9.99" shows the row; subscribed, or a null or
            // empty price, hides it.
            binding.priceContainer.visibility = if (isSubscribed || price.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.priceView.text = price
            binding.moreButton.setOnClickListener(MovieFragmentClickListener(this@PlusItemBinder, 1))
            binding.actionButton.text = binding.actionButton.context.getString(
                if (isSubscribed) {
                    R.string.plus_unsubscribe
                } else {
                    R.string.plus_subscribe
                } )
            // The listener gets the product and the subscribed flag, so one button serves both
            // subscribe and unsubscribe.
            binding.actionButton.setOnClickListener(PlusSubscribeClickListener(this@PlusItemBinder, this, isSubscribed, binding.actionButton))
        }
    }

    companion object {
        /**
         * The view type this binder is registered under.
         */
        const val viewType = 0
    }
}
