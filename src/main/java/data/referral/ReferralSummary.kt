package data.referral

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.referral.ReferralCard
import ew.b_2

/**
 * Some property names differ from their b_2 values, e.g. shareBtn has share_button and
 * snackBarDetails has snackbar_details.
 */
class ReferralSummary(
    @b_2(value = "description") val description: String,
    @b_2(value = "leaderboard_summary") val leaderboardSummary: LeaderBoardSummary,
    @b_2(value = "referral_code_summary") val referralCodeSummary: ReferralCodeSummary,
    @b_2(value = "referred_friends_summary") val referredFriendsSummary: ReferredFriendsSummary,
    @b_2(value = "terms_and_condition") val termsAndCondition: TermsAndCondition,
    @b_2(value = "referral_reward") val referralReward: ReferralReward
) {
    data class LeaderBoardSummary(
        @b_2(value = "action") val action: Action,
        @b_2(value = "description") val description: String,
        @b_2(value = "rank") val rank: String?,
        @b_2(value = "subtitle") val subtitle: String,
        @b_2(value = "title") val title: String
    )

    data class ReferredFriendsSummary(
        @b_2(value = "action") val action: Action,
        @b_2(value = "description") val description: String,
        @b_2(value = "friends_referred_count") val friendsReferredCount: Int,
        @b_2(value = "subtitle") val subtitle: String,
        @b_2(value = "title") val title: String
    )

    data class TermsAndCondition(
        @b_2(value = "action") val action: Action,
        @b_2(value = "title") val title: String
    )

    /**
     * shareBtn reuses ReferralCard.ShareButton, so this block and the referral card share one
     * button shape.
     */
    data class ReferralCodeSummary(
        @b_2(value = "is_editable") val isEditable: Boolean,
        @b_2(value = "magic_link_button_title") val magicLinkButtonTitle: String,
        @b_2(value = "referral_code") val referralCode: String,
        @b_2(value = "referral_text") val referralText: String,
        @b_2(value = "referral_link") val referralLink: String,
        @b_2(value = "title") val title: String,
        @b_2(value = "share_button") val shareBtn: ReferralCard.ShareButton
    )

    data class ReferralReward(
        @b_2(value = "subtitle") val subtitle: String,
        @b_2(value = "broadcast_button") val broadcastButton: BroadcastButton,
        @b_2(value = "broadcast_all_enabled") val broadcastAllEnabled: Boolean,
        @b_2(value = "title") val title: String,
        @b_2(value = "snackbar_details") val snackBarDetails: SnackBarDetails
    )

    data class BroadcastButton(
        @b_2(value = "action") val action: Action,
        @b_2(value = "title") val title: String
    )

    data class SnackBarDetails(
        @b_2(value = "title") val title: String
    )
}
