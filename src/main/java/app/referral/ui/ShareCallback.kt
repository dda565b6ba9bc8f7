package app.referral.ui

import androidx.fragment.app.FragmentActivity

/**
 * What the referral share sheet shares: the host screen, the invite text and the share image.
 * A screen gives either the text itself ([referText]) or the invite's parts ([inviteCode],
 * [shareUrl], ...), from which the text is made.
 */
interface ShareCallback {
    val activity: FragmentActivity?
        get() = activity()

    fun activity(): FragmentActivity? = getHostActivity()

    fun referText(): String = getReferralMessage() ?: listOfNotNull(inviteCode().ifEmpty { null }, shareUrl()).joinToString(" ")

    fun backgroundColor(): String? = null

    fun ratio(): Double = getImagePosition()

    fun imageUrl(): String? = getImageUrl()

    fun caption(): String? = null

    fun inviteCode(): String = getReferralCode()

    fun rewardAmount(): Double = 0.0

    fun countryIso(): String = ""

    fun fullName(): String = ""

    fun shareUrl(): String? = null

    /** The invite's parts under the names the bonus screen gives them; they feed the defaults above. */
    fun getHostActivity(): FragmentActivity? = null

    fun getReferralCode(): String = ""

    fun getImagePosition(): Double = 0.0

    fun getImageUrl(): String? = null

    /** The whole invite text; null makes it from the code and link. */
    fun getReferralMessage(): String? = null

    /** The colour of the text drawn over the share image. */
    fun getTextColor(): String? = null
}
