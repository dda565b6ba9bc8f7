package callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.referral.ui.ShareCallback

/**
 * What the dashboard's referral_share action shares from [fragment]: the invite [text] with the
 * [code], and for the Instagram story the [imageUrl] drawn at [ratio] on a [bgColor] background.
 */
class ReferralCallbacks(
    private val fragment: Fragment,
    private val code: String?,
    private val text: String?,
    private val imageUrl: String?,
    private val ratio: Double?,
    private val bgColor: String?
) : ShareCallback {
    override val activity: FragmentActivity?
        get() = fragment.activity

    override fun referText(): String = listOfNotNull(text, code).joinToString(" ")

    override fun backgroundColor(): String? = bgColor

    override fun ratio(): Double = ratio ?: 0.0

    override fun imageUrl(): String? = imageUrl

    override fun caption(): String? = text

    override fun inviteCode(): String = code ?: ""
}
