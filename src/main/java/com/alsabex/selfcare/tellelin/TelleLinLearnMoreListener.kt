package com.alsabex.selfcare.tellelin

import android.view.View
import androidx.core.os.bundleOf

/**
 * "Learn more" on the dream plan screen: shows the offer's subscription title and description in
 * the plan's message dialog. Nothing happens before the plan has loaded. [kind] is the screen's
 * listener slot as the screen passes it.
 */
class TelleLinLearnMoreListener(private val fragment: TelleLinFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val offer = fragment.viewModel.planState.value?.data?.offerDetails ?: return
        if (!fragment.isAdded) return
        TelleLinCustomDialogFragment().apply {
            arguments = bundleOf("title" to (offer.subscriptionTitle ?: offer.title),
                "desc" to (offer.susbcriptionDescription ?: offer.description))
        }.show(fragment.childFragmentManager, "TelleLinCustomDialogFragment")
    }
}
