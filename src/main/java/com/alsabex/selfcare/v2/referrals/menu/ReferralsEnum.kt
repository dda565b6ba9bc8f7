package com.alsabex.selfcare.v2.referrals.menu

/**
 * The row types of the referrals list; the ordinal is the row's view type.
 */
enum class ReferralsEnum {
    REFERRAL_ITEM,
    REFERRAL_REWARD_ITEM,
    REFERRED_ITEM,
    REFERRAL_FIRST_ITEM,
    REFERRAL_LEADER_BOARD_ITEM,
    REERRAL_DESCRIPTION_ITEM
}
