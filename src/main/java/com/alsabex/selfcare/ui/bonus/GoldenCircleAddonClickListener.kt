package com.alsabex.selfcare.ui.bonus

import android.view.View
import com.alsabex.selfcare.repo.network.GoldenCircleDetailsGetResponse
import com.alsabex.selfcare.ui.fragment.BaseFragment
import app.deeplink.DeepLinkCallback

/** Click on a golden circle addon row: opens the addon's deep link through [fragment]'s host. */
class GoldenCircleAddonClickListener(
    private val fragment: BaseFragment,
    private val addon: GoldenCircleDetailsGetResponse.AffectedAddon
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as? DeepLinkCallback)?.handleDeeplink(addon.getDeeplink(), null, null)
    }
}
