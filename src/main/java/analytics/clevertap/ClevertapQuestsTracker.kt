/*
 * Reports each user interaction on the quests screens to analytics by turning it into a fixed
 * event with a property map. Clicks go through ClevertapUtils.trackClick, and page or popup views
 * go through trackScreenView or trackItemView. Every Clevertap call uses Owner.CX. The page load
 * and the feedback link click also, or only, go through Instrumentation.trackResource. The class
 * keeps no state, so its methods can be called in any order. The same button name can appear on
 * several screens, for example "Awesome", and only "Item Location" tells those events apart.
 */
package analytics.clevertap

import app.instrumentation.Instrumentation
import app.util2.DashboardUtils
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import com.alsabex.selfcare.tw.R

class ClevertapQuestsTracker : QuestsTracker {
    override fun trackQuestsPageLoad() {
        // The badge_load_page resource is also passed as the element of the feedback link event in
        // trackFeedbackLinkClick, so renaming it changes both events.
        Instrumentation.trackResource(R.string.badge_load_page, ViewIdentifierType.uuid, UserAction.viewLoaded)
        // Passes no property map, so the screen view carries no challenge name.
        ClevertapUtils.trackScreenView(Item.Quests, Owner.CX, null)
    }

    override fun trackRewardButton(isClaimReward: Boolean, title: String, reward: String) {
        // True gives "Claim reward" and false gives "Spin & Win"; the title and reward are
        // attached to whichever name is chosen.
        val buttonName = if(isClaimReward) "Claim reward" else "Spin & Win"
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to buttonName,
                "Item Location" to "Quest Page",
                "Quest Challenge Name" to title,
                "Quest Reward" to reward
            )
        )
    }

    override fun trackChallengeTitle(title: String) {
        ClevertapUtils.trackClick(
            Item.Text,
            Owner.CX,
            mapOf(
                "Button Name" to "Challenge title",
                "Item Location" to "Quest Page",
                "Quest Challenge Name" to title
            )
        )
    }

    override fun trackChallengeIcon(title: String) {
        ClevertapUtils.trackClick(
            Item.Icon,
            Owner.CX,
            mapOf(
                "Button Name" to "Challenge icon",
                "Item Location" to "Quest Page",
                "Quest Challenge Name" to title
            )
        )
    }

    /**
     * buttonName may be null and goes into the map unchanged. This is the only event here that
     * carries "Quest UUID" and the only trackClick call that passes a trailing true argument.
     */
    override fun trackDescButton(buttonName: String?, challengeTitle: String, uuid: String) {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to buttonName,
                "Item Location" to "Quest challenge description pop up",
                "Quest Challenge Name" to challengeTitle,
                "Quest UUID" to uuid
            ),
            true
        )
    }

    override fun trackDescPopup(challengeName: String?) {
        // Uses trackItemView, whereas the non-direct reward popup below uses trackScreenView.
        ClevertapUtils.trackItemView(Item.QuestsChallengeDescPopup, Owner.CX, mapOf("Quest Challenge Name" to challengeName))
    }

    /**
     * Same button name as trackWinSecondaryButton; only the location string separates the Spin &
     * Win page from the win popup.
     */
    override fun trackSpinWinSecondaryButton(challengeName: String?) {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to "Share the joy",
                "Button Position" to "Secondary Button",
                "Item Location" to "Quest Spin & Win page Secondary Button",
                "Quest Challenge Name" to challengeName
            )
        )
    }

    override fun trackSpinWinPrimaryButton(challengeName: String?) {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to "Awesome",
                "Button Position" to "Primary Button",
                "Item Location" to "Quest Spin & Win page Primary Button",
                "Quest Challenge Name" to challengeName
            )
        )
    }

    override fun trackSpinButton(challengeName: String?, reward: String) {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to "Spin",
                "Item Location" to "Quest Spin & Win page",
                "Quest Challenge Name" to challengeName,
                "Quest Reward" to reward
            )
        )
    }

    /**
     * The only popup here sent as a screen view rather than an item view.
     */
    override fun trackNonDirectRewardPopup(challengeName: String?) {
        ClevertapUtils.trackScreenView(Item.QuestsNonDirectRewardPopup, Owner.CX, mapOf("Quest Challenge Name" to challengeName))
    }

    override fun trackDirectRewardPopup(challengeName: String?) {
        ClevertapUtils.trackItemView(Item.QuestsDirectRewardPopup, Owner.CX, mapOf("Quest Challenge Name" to challengeName))
    }


    override fun trackWinPrimaryButton(challengeName: String?) {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to "Awesome",
                "Button Position" to "Primary Button",
                "Item Location" to "Quest challenge win text pop up Primary Button",
                "Quest Challenge Name" to challengeName
            )
        )
    }

    /**
     * Shares its location with trackDescButton but sends no UUID and no trailing flag.
     */
    override fun trackGotItClick(challengeName: String?) {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to "Got it",
                "Item Location" to "Quest challenge description pop up",
                "Quest Challenge Name" to challengeName
            )
        )
    }

    override fun trackWinSecondaryButton(challengeName: String?) {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf(
                "Button Name" to "Share the joy",
                "Button Position" to "Secondary Button",
                "Item Location" to "Quest challenge win text pop up Secondary Button",
                "Quest Challenge Name" to challengeName
            )
        )
    }

    /**
     * Goes only to Instrumentation, not to Clevertap. The single-element list ties the click to
     * the badge_load_page resource.
     */
    override fun trackFeedbackLinkClick() {
        Instrumentation.trackResource(
            R.string.badge_click_feedback_link,
            ViewIdentifierType.uuid,
            UserAction.click,
            elements = DashboardUtils.singletonListOf(R.string.badge_load_page)
        )
    }

    /**
     * Sends only a page-level location, with no challenge name.
     */
    override fun onStickyButtonClick() {
        ClevertapUtils.trackClick(
            Item.Button,
            Owner.CX,
            mapOf("Button Name" to "Sticky button", "Item Location" to "Quest Page")
        )
    }
}
