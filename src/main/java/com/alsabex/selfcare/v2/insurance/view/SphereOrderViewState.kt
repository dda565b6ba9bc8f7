package com.alsabex.selfcare.v2.insurance.view

import app.insurance.CancelOrderDetailsResponse

/** What the insurance cancel screen shows: the policy's cancellation details, when loaded. */
data class SphereOrderViewState(val cancel: Cancel?)

/**
 * The cancellation details in the order the cancel screen reads them: its title, the policy's
 * number, end date, holder and NRIC, the notice, the texts for a done cancel ([success] title,
 * [success1] message) and the cancel button ([error]; [error1] once it failed).
 */
data class Cancel(
    val title: String?,
    val policyNo: String?,
    val startDate: String?,
    val name: String?,
    val nricNumber: String?,
    val notice: String?,
    val success: Text?,
    val success1: Text,
    val error: Text?,
    val error1: Text?
) {
    /** A text, and for a button whether it can be tapped. */
    data class Text(val text: String?, val state: Boolean = true)

    companion object {
        /** The details in [response]; the cancel button is enabled when a policy is found. */
        fun from(response: CancelOrderDetailsResponse?): Cancel? {
            val result = response?.result ?: return null
            val texts = result.pageTexts
            return Cancel(
                texts?.title, result.policyNo?.value, result.endDate?.value, result.fullName?.value,
                result.identity?.value, texts?.faq, null, Text(texts?.title),
                Text(texts?.action, result.policyNo != null), null
            )
        }
    }
}
