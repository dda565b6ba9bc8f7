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

    fun activity(): FragmentActivity? = null

    fun referText(): String = listOfNotNull(inviteCode().ifEmpty { null }, shareUrl()).joinToString(" ")

    fun backgroundColor(): String? = null

    fun ratio(): Double = 0.0

    fun imageUrl(): String? = null

    fun caption(): String? = null

    fun inviteCode(): String = ""

    fun rewardAmount(): Double = 0.0

    fun countryIso(): String = ""

    fun fullName(): String = ""

    fun shareUrl(): String? = null
}
