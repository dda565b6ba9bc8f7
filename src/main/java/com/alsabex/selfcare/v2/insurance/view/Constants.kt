package com.alsabex.selfcare.v2.insurance.view

/** Argument keys of the insurance purchase screens and the channel an insurance order comes from. */
object Constants {
    const val PLAN_ID = "plan_id"
    const val PARTNER_ID = "partner_id"
    const val TYPE_ID = "type_id"
    const val INSURANCE_VALUE = "insurance_value"
    const val INSURANCE_CONFIRMATION_LABEL = "insurance_confirmation_label"
    const val SELF_ECARE = "self_ecare"
}
