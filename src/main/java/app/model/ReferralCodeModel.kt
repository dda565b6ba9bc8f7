package app.model

/**
 * Answer to a referral code update: on failure, the title and message of the error to show.
 */
class ReferralCodeModel(val title: String?, val message: String?)
