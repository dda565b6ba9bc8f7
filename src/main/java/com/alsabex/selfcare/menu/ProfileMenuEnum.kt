/*
 * Pairs each profile menu entry with the layout resource used to render it; layoutId is private
 * and nothing in this enum exposes it.
 */
package com.alsabex.selfcare.menu

import com.alsabex.selfcare.tw.R

enum class ProfileMenuEnum(private val layoutId: Int) {
    PROFILE_INFO(R.layout.layout_profile_item),
    BILLING_INFO(R.layout.layout_profile_billing_item),
    PAYMENT_INFO(R.layout.layout_profile_payment_item),
    SETTINGS_ITEM(R.layout.layout_profile_settings),
    DIRECTORY_LISTING_ITEM(R.layout.layout_profile_directory_item),
    INSURANCE_ITEM(R.layout.layout_profile_insurance),
    PURCHASE_ITEM(R.layout.layout_purchase_device)

}
