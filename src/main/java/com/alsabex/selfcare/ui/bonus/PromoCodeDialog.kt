package com.alsabex.selfcare.ui.bonus

/**
 * The promo-code entry dialog of the bonus screen. Only its listener is written here: the screen
 * that opens the dialog receives the code the user typed through [PromoCodeListener].
 */
class PromoCodeDialog {

    /** Receives the code entered in the dialog; an empty code is the receiver's to ignore. */
    interface PromoCodeListener {
        fun onPromoCodeEntered(code: String?)
    }
}
