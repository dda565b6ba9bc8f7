package cards

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.referral.ui.ShareCallback

/**
 * What the dashboard's referral sheet shares: the invite text with the code, and as caption the
 * gift text or, without one, the reward amount in the given currency.
 */
class ReferralShareListener(
    private val fragment: Fragment,
    private val referralText: String,
    private val refCode: String,
    private val giftText: String?,
    private val amount: Double,
    private val currencySymbol: String?,
) : ShareCallback {
    override val activity: FragmentActivity?
        get() = fragment.activity

    override fun referText(): String = "$referralText $refCode"

    override fun backgroundColor(): String? = null

    override fun ratio(): Double = 0.0

    override fun imageUrl(): String? = null

    override fun caption(): String? = giftText ?: "${currencySymbol ?: ""}$amount"
}
