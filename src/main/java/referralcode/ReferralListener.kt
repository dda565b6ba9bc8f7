package referralcode

/** Receives the user's referral code once loaded, or why it could not be. */
interface ReferralListener {
    fun onReferralError(referralErrorMessage: String?)

    fun onReferralLoaded(
        referralText: String,
        refCode: String,
        getReferralGiftText: String?,
        amount: Double,
        currencySymbol: String?,
    )
}
