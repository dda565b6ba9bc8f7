package app.referral.ui

import androidx.fragment.app.FragmentActivity

/** What the referral share sheet shares: the host screen, the invite text and the share image. */
interface ShareCallback {
    val activity: FragmentActivity?

    fun referText(): String

    fun backgroundColor(): String?

    fun ratio(): Double

    fun imageUrl(): String?

    fun caption(): String?
}
