/*
 * Reports the taps and the screen view of a cancel-termination screen to analytics. Each
 * VasToggleEvents callback makes two calls: a resource event through Instrumentation and a
 * CleverTap event owned by Growth. The state argument chooses the flavour: false picks the pchurn
 * strings and items, and true picks the cterm ones. The shared uuid lambda supplies the view's
 * resource id, so click events name the view they came from.
 */
package com.alsabex.selfcare.v2.shop.instrumentation

import app.analytics.vas.VasToggleEvents
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R
import app.instrumentation.Instrumentation

class CancelTerminationInstrumentationImpl : VasToggleEvents {
    /**
     * Maps the state to the resource id of the view the events belong to: false gives pchurn_view
     * and true gives cterm_view.
     */
    private val uuid: (Boolean) -> Int = { boosterState ->
        if (!boosterState) R.string.pchurn_view else R.string.cterm_view
    }

    override fun onShopToggle(state: Boolean) {
        // For example, onShopToggle(false) tracks pchurn_click_confirm with elements
        // [pchurn_view], followed by the CleverTap click PChurnCancel.
        Instrumentation.trackResource(
            if (!state) R.string.pchurn_click_confirm else R.string.cterm_click_cancel,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(uuid.invoke(state))
        )
        ClevertapUtils.trackClick(
            if (!state) Item.PChurnCancel else Item.CTermCancel,
            Owner.Growth
        )
    }

    override fun onBoostToggle(state: Boolean) {
        Instrumentation.trackResource(
            if (!state) R.string.pchurn_click_rewards else R.string.cterm_click_perk,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = listOf(uuid.invoke(state))
        )
        ClevertapUtils.trackClick(
            if (!state) Item.PChurnPerk else Item.CTermPerk,
            Owner.Growth
        )
    }

    override fun onAddonRevampToggle(state: Boolean) {
        // Here the view's own id is the tracked resource, sent with viewLoaded and no elements.
        Instrumentation.trackResource(
            uuid.invoke(state),
            ViewIdentifierType.uuid,
            UserAction.viewLoaded
        )
        // The CleverTap screen is CancelTermination whatever the state is.
        ClevertapUtils.trackScreenView(Item.CancelTermination, Owner.Growth, null)
    }
}
