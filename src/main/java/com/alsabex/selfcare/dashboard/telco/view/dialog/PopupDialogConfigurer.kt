/*
 * Copies the remote config popup's title, message and button labels onto a DialogBuilder; a null
 * button group leaves both buttons null.
 */
package com.alsabex.selfcare.dashboard.telco.view.dialog

import dialog.DialogBuilder
import app.remoteconfig.PromoOptInPopup

class PopupDialogConfigurer internal constructor(private val popup: PromoOptInPopup.Popup) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        builder.title = popup.title
        builder.message = popup.message
        builder.negativeButton = popup.button?.cancel
        builder.positiveButton = popup.button?.confirm
    }
}
