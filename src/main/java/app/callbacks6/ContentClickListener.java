/*
 * Routes clicks from several list items to their handlers, with kind choosing the branch, first
 * holding the handler owner and second the item. Case 0 reads the card at the holder's adapter
 * position, builds a tracking map and passes the card's action with that map to the adapter's
 * click function. The other branches forward a section, an action or a settings id to a callback,
 * a delegate's data source or a view model. No state is kept apart from the three fields fixed at
 * construction.
 */
package app.callbacks6;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.discover.common.NetflixChildViewHolder;

import java.util.Map;

import kotlin.Pair;

import app.dashboard6.CardListProfileDelegate;
import app.events.ui.EventSection;
import app.events.ui.LikeCounter;
import app.feed.cards.ProfileCard;
import app.function.BinaryFunction;
import app.function.QuaternaryFunction;
import app.referrals.ui.ReferralsAdapter;
import app.settings.SettingsAdapter;
import app.roaming.SettingMarketingItem;
import data.referral.ReferralSummary;

/**
 * The value of kind picks the casts of first and second. Any value other than 0 to 3 expects a
 * SettingsAdapter and a MarketingItem.
 */
public final class ContentClickListener implements View.OnClickListener {

    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * kind comes last, after the two objects it governs.
     */
    public ContentClickListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;

        switch (kind) {
            case 0: {


                CardAdapter cardAdapter = (CardAdapter) this.first;
                RecyclerView.ViewHolder viewHolder = (NetflixChildViewHolder) this.second;


                String sectionName = cardAdapter.sectionName;
                // Stops before items.get(-1), which would throw, when the holder has no adapter
                // position, for example after it has been removed.
                if (((NetflixChildViewHolder) viewHolder).getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // The content id and the schedule date both come from the card at the holder's
                // current adapter position.
                String eventContentId =
                        cardAdapter.items.get(((NetflixChildViewHolder) viewHolder).getAdapterPosition()).getContentId();

                String eventDate = cardAdapter.items.get(((NetflixChildViewHolder) viewHolder)
                        .getAdapterPosition()).getSchedule().getDate();

                // Positions start at 0, and the map stores itemPosition + 1, so the first card is
                // reported as contentPosition 1.
                Integer itemPosition = ((NetflixChildViewHolder) viewHolder).getAdapterPosition();

                //track event content clicks.


                Map<String, ?> trackEventActionOptions =
                        kotlin.collections.MapsKt.mapOf(new Pair<String, Object>("sectionName", sectionName),
                                new Pair<String, Object>("eventContentId", eventContentId),
                                new Pair<String, Object>("eventDate", eventDate),
                                new Pair<String, Object>("contentPosition", itemPosition + 1));

                // onItemClick may be unset, and in that case the click has no effect beyond
                // building the map.
                BinaryFunction onItemClickListener =
                        cardAdapter.onItemClick;
                if (onItemClickListener != null) {
                    onItemClickListener.apply(cardAdapter.items.get(((NetflixChildViewHolder) viewHolder).getAdapterPosition())
                            .getAction(), trackEventActionOptions);
                }

                return;
            }

            case 1: {

                QuaternaryFunction callback = (QuaternaryFunction) this.first;

                EventSection fact = (EventSection) this.second;

                LikeCounter likeCounter = LikeCounter.instance;

                // Passes the section id and title plus two empty strings; unlike the matching
                // branch in ActionClickListener, nothing is logged.
                callback.apply(fact.sectionId, fact.sectionTitle, "", "");

                return;

            }
            case 2: {

                CardListProfileDelegate cardListProfileDelegate = (CardListProfileDelegate) this.first;
                ProfileCard profileCard = (ProfileCard) this.second;
                // Sends the profile card's own action, not the help icon action that
                // ActionClickListener case 6 uses.
                cardListProfileDelegate.getCallbacks().sendAction(profileCard.getAction());
                return;
            }

            case 3: {
                ReferralsAdapter referralsAdapter = (ReferralsAdapter) this.first;
                ReferralSummary.TermsAndCondition termsAndCondition = (ReferralSummary.TermsAndCondition) this.second;

                // The terms action goes to the view model with the fixed value 15006 as its second
                // argument.
                referralsAdapter.viewModel.handleAction(termsAndCondition.getAction(),
                        15006);
                return;
            }

            default: {
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.first;
                SettingMarketingItem marketingItem = (SettingMarketingItem) this.second;

                // Any kind other than 0 to 3 ends here, opening the settings screen named by the
                // marketing item's id.
                settingsAdapter.viewModel.navigateToSettings(marketingItem.getSettingsId());

            }

        }

    }
}
