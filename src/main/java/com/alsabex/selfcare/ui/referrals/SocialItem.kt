/*
 * Lists the share targets of the referral sheet, each with an icon, a label and the package of the
 * app it needs. IntlBottomSheetListener checks that package is installed before sharing. SMS and
 * OTHER keep the empty default and so skip that check.
 */
package com.alsabex.selfcare.ui.referrals

import com.alsabex.selfcare.tw.R

enum class SocialItem(val imgId: Int, val nameResId: Int, val packageName: String = "") {
    LINE(R.drawable.ic_share_line_app, R.string.referral_code_share_line, "jp.naver.line.android"),
    IG(R.drawable.ic_share_instagram_stories, R.string.referral_code_share_instagram_stories, "com.instagram.android"),
    /**
     * No package: the SMS branch picks the default SMS app at run time.
     */
    SMS(R.drawable.ic_share_sms, R.string.referral_code_share_sms),
    WHATS_APP(
        R.drawable.ic_share_whatsapp,
        R.string.referral_code_share_whatsapp,
        packageName = "com.whatsapp"
    ),
    TELEGRAM(R.drawable.ic_share_telegram, R.string.referral_code_share_telegram, "org.telegram.messenger"),
    FACEBOOK(R.drawable.ic_share_facebook, R.string.referral_code_share_facebook, "com.facebook.katana"),
    TWITTER(R.drawable.ic_share_twitter, R.string.twitter_title, "com.twitter.android"),
    /**
     * No package, since this target opens a generic text share.
     */
    OTHER(R.drawable.ic_share_others, R.string.referral_code_share_other)
}
