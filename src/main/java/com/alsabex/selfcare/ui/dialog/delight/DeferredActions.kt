/*
 * Deferred actions, each with a Long interval; ROAM_BOOST has 10.
 */
package com.alsabex.selfcare.ui.dialog.delight

enum class DeferredActions(val interval: Long) {
    ROAM_BOOST(10)
}
