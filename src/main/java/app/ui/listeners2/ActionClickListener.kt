/*
 * Routes a click to one of three unrelated actions chosen by actionType, casting the three untyped
 * constructor arguments to the types that branch expects. Type 0 hands a help-section item and its
 * holder's position to the owning adapter's callback. Type 1 logs an analytics event for some
 * banner setting ids and then asks the banner presenter to select that setting, except for id
 * 2031, which opens a deep link instead. Every other type sends a challenge-tap intent to the
 * quest dialog's view model. Arguments of the wrong type fail with ClassCastException only when
 * the view is clicked.
 */
package app.ui.listeners2

import android.view.View
import app.insurance.data.UserPreferences
import app.loyalty2.BadgesViewModel
import app.util2.DashboardUtils
import banners.BannerHandler
import com.alsabex.selfcare.model.HelpSectionItems
import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress
import com.alsabex.selfcare.v2.badges.QuestInfoDialogFragment
import kotlin.jvm.internal.Ref

class ActionClickListener(val owner: Any, val item: Any, val extra: Any, val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val adapter = owner as HelpSectionAdapter
                val helpItem = item as HelpSectionItems
                val viewHolder = extra as HelpSectionAdapter.SettingsViewHolder
                // The position is read at click time, not bind time, so it reflects any moves made
                // since the row was bound.
                adapter.clickCallback.apply(helpItem, viewHolder.bindingAdapterPosition)
            }
            1 -> {
                // The IntRef and ObjectRef are read through element at click time, so a value
                // assigned after this listener was created is the one used.
                val menuSettingId = owner as Ref.IntRef
                val handler = item as BannerHandler
                val deepLink = extra as Ref.ObjectRef<*>
                // Ids not listed here log nothing but still reach onSettingSelected below; 2029
                // and 2031 log the identical event.
                when (menuSettingId.element) {
                    1010 -> DashboardUtils.logInstrumentationEvent("circlesSwitchEarlyUpgradeBannerTapped",
                            "Brightline Switch", "Early Upgrade Dashboard Banner Tapped", "", 0)
                    2016 -> DashboardUtils.logInstrumentationEvent("circlesSwitchPortinPendingBannerTapped",
                            "Brightline Switch", "Dashboard Banner Port In Pending FAQ Tapped", "", 0)
                    2015 -> DashboardUtils.logInstrumentationEvent("terminationBannerInfoTapped",
                            "Profile", "Dashboard Banner Termination FAQ",
                            UserPreferences.getInstance().planNameType, 0)
                    2029 -> DashboardUtils.logInstrumentationEvent("circlesZeroPlanUpgradeBannerTapped",
                            "Brightline Zero", "Upgrade Dashboard Banner Tapped", "", 0)
                    2031 -> {
                        DashboardUtils.logInstrumentationEvent("circlesZeroPlanUpgradeBannerTapped",
                                "Brightline Zero", "Upgrade Dashboard Banner Tapped", "", 0)
                        // This banner opens its deep link instead of the setting
                        handler.presenter.openDeepLink(deepLink.element as String?)
                        return
                    }
                }
                handler.presenter.onSettingSelected(menuSettingId.element)
            }
            else -> {
                // Reached for any actionType other than 0 or 1, including negative values.
                val fr = owner as QuestInfoDialogFragment
                val challenge = item as LoyaltyProgress.Data
                val button = extra as LoyaltyProgress.PopupButton
                fr.questViewModel.handleIntent(BadgesViewModel.Intent.ChallengeTap(challenge.challengeId, button.title, challenge.title))
            }
        }
    }
}
