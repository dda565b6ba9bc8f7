/*
 * Models the referral screen's summary as read from JSON: each property takes the key named in its
 * @SerializedName. Nested classes hold the leaderboard, referral code, referred friends, terms and
 * reward sections. These classes have no no-argument constructor, so when Gson parses them it
 * skips the Kotlin constructors. A missing key then leaves a non-null property null, or a number
 * 0.
 */
package data.referral

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.dashboard.telco.repo.pojo.response.referral.ReferralCard
import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so equals compares identity, unlike the nested data classes, which compare by
 * value and offer copy.
 */
class ReferralSummary(
    @SerializedName(value = "description") val description: String,
    @SerializedName(value = "leaderboard_summary") val leaderboardSummary: LeaderBoardSummary,
    @SerializedName(value = "referral_code_summary") val referralCodeSummary: ReferralCodeSummary,
    @SerializedName(value = "referred_friends_summary") val referredFriendsSummary: ReferredFriendsSummary,
    @SerializedName(value = "terms_and_condition") val termsAndCondition: TermsAndCondition,
    @SerializedName(value = "referral_reward") val referralReward: ReferralReward
) {
    /**
     * rank is the only nullable property in these models, so it is the one field callers are told
     * may be absent.
     */
    data class LeaderBoardSummary(
        @SerializedName(value = "action") val action: Action,
        @SerializedName(value = "description") val description: String,
        @SerializedName(value = "rank") val rank: String?,
        @SerializedName(value = "subtitle") val subtitle: String,
        @SerializedName(value = "title") val title: String
    )

    /**
     * friendsReferredCount is read as a JSON number; when Gson skips the constructor, a missing
     * key gives 0.
     */
    data class ReferredFriendsSummary(
        @SerializedName(value = "action") val action: Action,
        @SerializedName(value = "description") val description: String,
        @SerializedName(value = "friends_referred_count") val friendsReferredCount: Int,
        @SerializedName(value = "subtitle") val subtitle: String,
        @SerializedName(value = "title") val title: String
    )

    data class TermsAndCondition(
        @SerializedName(value = "action") val action: Action,
        @SerializedName(value = "title") val title: String
    )

    /**
     * The JvmName on the shareBtn getter makes Java see getShareButton(), matching the JSON key
     * share_button.
     */
    data class ReferralCodeSummary(
        @SerializedName(value = "is_editable") val isEditable: Boolean,
        @SerializedName(value = "magic_link_button_title") val magicLinkButtonTitle: String,
        @SerializedName(value = "referral_code") val referralCode: String,
        @SerializedName(value = "referral_text") val referralText: String,
        @SerializedName(value = "referral_link") val referralLink: String,
        @SerializedName(value = "title") val title: String,
        @SerializedName(value = "share_button") @get:JvmName("getShareButton") val shareBtn: ReferralCard.ShareButton
    )

    /**
     * broadcastAllEnabled and broadcastButton arrive as separate keys; nothing in this model links
     * the flag to the button.
     */
    data class ReferralReward(
        @SerializedName(value = "subtitle") val subtitle: String,
        @SerializedName(value = "broadcast_button") val broadcastButton: BroadcastButton,
        @SerializedName(value = "broadcast_all_enabled") val broadcastAllEnabled: Boolean,
        @SerializedName(value = "title") val title: String,
        @SerializedName(value = "snackbar_details") val snackBarDetails: SnackBarDetails
    )

    /**
     * Pairs a button label with the Action it carries.
     */
    data class BroadcastButton(
        @SerializedName(value = "action") val action: Action,
        @SerializedName(value = "title") val title: String
    )

    /**
     * Holds only the snackbar's title text.
     */
    data class SnackBarDetails(
        @SerializedName(value = "title") val title: String
    )
}
