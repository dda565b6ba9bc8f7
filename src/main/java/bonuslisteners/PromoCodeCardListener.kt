package bonuslisteners

import com.alsabex.selfcare.ui.bonus.PromoCodeCard
import com.alsabex.selfcare.ui.fragment.PromoCodeFragment

/**
 * The promo code card's apply button for the screen given as [target]; [kind] 1 is the promo code
 * screen, which applies the code through its promo code controller.
 */
class PromoCodeCardListener(private val target: Any, private val kind: Int) : PromoCodeCard.Listener {
    override fun onApplyPromo(promoCode: String) {
        if (kind == 1) {
            (target as PromoCodeFragment).controllerFactory().dataControllers().promoCodeController().apply(promoCode)
        }
    }
}
