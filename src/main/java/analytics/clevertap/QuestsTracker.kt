package analytics.clevertap

/**
 * Quest screen analytics events. trackRewardButton takes a Boolean, not a string: true is a claim
 * and false is a spin. The challengeName parameters are nullable and are passed on as event values
 * unchanged. The Spin & Win methods and the win pop-up methods report the same button names and
 * positions, so only the location tells them apart.
 */
interface QuestsTracker {
    /**
     * [Clevertap] Track load quests page.
     */
    fun trackQuestsPageLoad()

    /**
     * [Clevertap] Track quest reward button click, pass "TRUE" if claim and pass "FALSE" if spin.
     * @param isClaimReward "TRUE" if claim and pass "FALSE" if spin
     * @param title quest title
     * @param reward reward name
     */
    fun trackRewardButton(isClaimReward: Boolean, title: String, reward: String)

    /**
     * [Clevertap] Track quest challenge title click
     * @param title title
     */
    fun trackChallengeTitle(title: String)

    /**
     * [Clevertap] Track quest challenge icon click
     * @param title title
     */
    fun trackChallengeIcon(title: String)

    /**
     * [Clevertap] Track quest challenge description button click
     * @param buttonName button name
     * @param challengeTitle challenge title
     * @param uuid quest UUID
     */
    fun trackDescButton(buttonName: String?, challengeTitle: String, uuid: String)

    /**
     * [Clevertap] Track quest challenge description popup load
     * @param challengeName challenge name
     */
    fun trackDescPopup(challengeName: String?)

    /**
     * [Clevertap] Track quest spin Win page secondary button click
     * @param challengeName challenge name
     */
    fun trackSpinWinSecondaryButton(challengeName: String?)

    /**
     * [Clevertap] Track quest spin Win page primary button click
     * @param challengeName challenge name
     */
    fun trackSpinWinPrimaryButton(challengeName: String?)

    /**
     * [Clevertap] Track quest spin page button click
     * @param challengeName challenge name
     * @param reward reward
     */
    fun trackSpinButton(challengeName: String?, reward: String)

    /**
     * [Clevertap] Track quest non-direct reward popup
     * @param challengeName challenge name
     */
    fun trackNonDirectRewardPopup(challengeName: String?)

    /**
     * [Clevertap] Track quest direct reward popup
     * @param challengeName challenge name
     */
    fun trackDirectRewardPopup(challengeName: String?)

    /**
     * [Clevertap] Track win primary button click
     * sib string: Awesome
     * @param challengeName challenge name
     */
    fun trackWinPrimaryButton(challengeName: String?)

    /**
     * [Clevertap] Track got it button click
     * sib string: Got it
     * @param challengeName challenge name
     */
    fun trackGotItClick(challengeName: String?)

    /**
     * [Clevertap] Track win secondary button click
     * sib string: Share the joy
     * @param challengeName challenge name
     */
    fun trackWinSecondaryButton(challengeName: String?)

    /**
     * Track feedback link click
     */
    fun trackFeedbackLinkClick()

    /**
     * [Clevertap] Track quest page sticky bottom button click
     */
    fun onStickyButtonClick()
}
