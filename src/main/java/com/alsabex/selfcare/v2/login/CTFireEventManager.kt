package com.alsabex.selfcare.v2.login

import com.alsabex.instrumentation.clevertap.ClevertapUtils

/** CleverTap event names of the log-in / sign-up switch. */
object CTFireEventManager {
    const val SIGN_UP_CTA = "sign_up_cta"
    const val LOG_IN_CTA = "log_in_cta"
}

/** Sends the named CleverTap event when CleverTap is on. */
fun fireEvent(eventName: String) {
    if (ClevertapUtils.isEnabled()) ClevertapUtils.cleverTapApi?.pushEvent(eventName)
}
