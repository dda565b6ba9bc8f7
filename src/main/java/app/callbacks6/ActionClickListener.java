/*
 * Handles clicks for several unrelated list items and screens through one listener, with the
 * integer kind choosing the behaviour and target and extra cast to the types that branch needs.
 * The constructor fixes all three values and onClick switches on kind. Each branch forwards to
 * something supplied in target or extra: a callback, a tracker, a view model, a widget host or a
 * data source. Kinds 0 to 6 have their own branches, and any other value falls to the settings
 * branch. A kind paired with objects of the wrong types fails with ClassCastException at click
 * time, not at construction.
 */
package app.callbacks6;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.noncircles.ui.velrivel.action.ActionType;
import com.alsabex.selfcare.noncircles.ui.velrivel.widget.BaseWidget;
import com.alsabex.selfcare.noncircles.ui.velrivel.widget.GarvoMex;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.CirclesInfiniteDeactivateFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.v2.dialogs.ProductPopupBottomSheetDialog;

import java.util.Map;

import app.analytics.actions.ActionTracker;
import app.asset.QuiltDataSource;
import app.quilt.StickyButton;
import app.dashboard6.CardListProfileDelegate;
import app.events.ui.EventSection;
import app.events.ui.LikeCounter;
import app.feed.cards.HelpIcon;
import app.feed.cards.ProfileCard;
import app.function.BinaryFunction;
import app.function.QuaternaryFunction;
import app.instrumentation.Instrumentation;
import app.poll.actions.ActionEvent;
import app.settings.SettingsAdapter;
import app.roaming.DebugItem;
import app.ui.cards.NetflixSeeAllHeaderViewHolder;
import app.util2.DashboardUtils;
import widgetmodel.HeroModel;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 to 6 are explicit, and every other value reaches the default
     * settings branch.
     */
    public final int kind;
    /**
     * The object that receives the click, such as a callback, fragment, dialog, tracker, delegate
     * or adapter; its type must match kind.
     */
    public final Object target;
    /**
     * The data for the click, such as a view holder, section, model, view or item; it is cast to
     * the type kind expects.
     */
    public final Object extra;

    /**
     * The arguments come in the order target, extra, kind, with kind last.
     */
    public ActionClickListener(Object o, Object e, int k) {
        this.kind = k;
        this.target = o;
        this.extra = e;
    }

    @Override
    public final void onClick(View view) {
        int k = this.kind;
        // A boxed 0 that is passed as the callback's second argument in case 0 and as the last
        // logging argument in case 1.
        Integer zero = 0;
        Action action = null;
        ActionEvent actionEvent = null;
        switch (k) {
            case 0: {
                BinaryFunction onActionItemClicked = (BinaryFunction) this.target;
                RecyclerView.ViewHolder this_with = (NetflixSeeAllHeaderViewHolder) this.extra;
                // The position is passed unchecked, so RecyclerView.NO_POSITION (-1) reaches the
                // callback when the holder is not bound to an adapter item.
                Integer position = this_with.getAdapterPosition();
                onActionItemClicked.apply(position, zero);
                return;
            }

            case 1: {
                QuaternaryFunction callback = (QuaternaryFunction) this.target;
                EventSection fact = (EventSection) this.extra;
                LikeCounter likeCounter = LikeCounter.instance;

                // The event is logged before the callback runs, so it is recorded even if the
                // callback throws.
                DashboardUtils.logInstrumentationEvent("discoverSeeAllEventsClicked", "Discover", "Discover See all events button clicked", "", zero);

                String sectionId = fact.sectionId;
                String sectionTitle = fact.sectionTitle;
                // The section id and title fill the first two parameters, and empty strings fill
                // the last two.
                callback.apply(sectionId, sectionTitle, "", "");
                return;
            }
            case 2: {
                HeroModel item = (HeroModel) this.target;
                BaseWidget velriVel = (GarvoMex) this.extra;
                String type = item.getType();
                // Only the types "movie" and "event" build an event; for any other type
                // actionEvent stays null and nothing is dispatched.
                if ("movie".equals(type)) {
                    String movieId = item.getId();
                    String movieName = item.getTitle();
                    String movieImgUrl = item.getImageUrl();
                    Bundle bundle = new Bundle();
                    bundle.putString("movie_id", movieId);
                    bundle.putString("movie_name", movieName);
                    bundle.putString("movie_poster_url", movieImgUrl);

                    // Pairs the fixed screen id with the bundle under "arguments", and the
                    // OPEN_SCREEN event carries this map to the widget host.
                    Map args = kotlin.collections.MapsKt.mapOf(
                            new kotlin.Pair("screen_id", 10037),
                            new kotlin.Pair("arguments", bundle));
                    actionEvent = new ActionEvent(ActionType.OPEN_SCREEN, args);
                }
                else if ("event".equals(type)) {
                    String itemID = item.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("feed_article_id", itemID);
                    Map args = kotlin.collections.MapsKt.mapOf(
                            new kotlin.Pair("screen_id", 10009),
                            new kotlin.Pair("arguments", bundle));
                    actionEvent = new ActionEvent(ActionType.OPEN_SCREEN, args);
                }
                // Guards the types that built no event, so the widget host never receives null.
                if (actionEvent != null) {
                    velriVel.getWidgetHost().dispatchEvent(actionEvent);
                }
                return;
            }
            case 3: {
                CirclesInfiniteDeactivateFragment this_with = (CirclesInfiniteDeactivateFragment) this.target;
                // The view that holds the feedback text comes from extra and replaces the
                // parameter, so the clicked view is not used after this line.
                view = (View)this.extra;

                // Records the click before feedback is submitted; the trailing 56 is passed
                // through unchanged.
                Instrumentation.trackResource(Instrumentation.instance, R.string.xp_downgrade_unlimited_data_click, ViewIdentifierType.unlimitedXP,
                        UserAction.click,
                        null, null, null, 56);
                CirclesInfiniteViewModel viewModel = this_with.getViewModel();
                // The feedback is the current text of the deactivate text view inside the extra
                // view, converted to a String.
                String feedback = ((TextView) view.findViewById(R.id.tv_circles_infinite_deactivate)).getText().toString();
                String premiumProductId = this_with.premiumProductId;
                // Sends the feedback together with the fragment's premium product id and the
                // UNSUBSCRIBE action value.
                viewModel.submitFeedback(feedback, premiumProductId, PurchaseAddonApiRequest.AddonAction.UNSUBSCRIBE.getValue());
                return;
            }
            case 4: {
                ProductPopupBottomSheetDialog this_with = (ProductPopupBottomSheetDialog)this.target;
                DiscountAddon.PurchaseConsent purchaseConsent = (DiscountAddon.PurchaseConsent)this.extra;

                // Forwards the consent's action to the dialog host's tracker, with null as the
                // second argument.
                this_with.dialogHost.track(purchaseConsent.getAction(), null);
                return;
            }
            case 5: {
                ActionTracker actionTracker = (ActionTracker) this.target;
                StickyButton button = (StickyButton)this.extra;

                // With no tracker the click does nothing; both paths return.
                if (actionTracker != null) {
                    actionTracker.track(button.getAction(), null);
                    return;
                }
                return;
            }
            case 6: {
                CardListProfileDelegate this_with = (CardListProfileDelegate) this.target;
                ProfileCard item = (ProfileCard)this.extra;
                QuiltDataSource quiltDataSource;
                ProfileCard.ProfileData profileData;
                HelpIcon helpIcon;

                // action stays null unless the item has data and that data has a help icon, so
                // sendAction can receive null.
                quiltDataSource = this_with.getCallbacks();
                profileData = item.getData();
                if (profileData != null) {
                    helpIcon = profileData.getHelpIcon();
                    if (helpIcon != null) {
                        action = helpIcon.getAction();
                    }
                }

                quiltDataSource.sendAction(action);
                return;
            }
            default: {
                SettingsAdapter this_with = (SettingsAdapter) this.target;
                DebugItem debugItem = (DebugItem)this.extra;
                // The update runs whenever debugMode holds any value; true and false are treated
                // alike, and only null skips it.
                Boolean visible = (Boolean)this_with.viewModel.debugMode.getValue();
                if (visible != null) {
                    // The debug item's key names the setting to update.
                    this_with.viewModel.updateSetting(debugItem.key);
                }
                return;
            }
        }
    }
}
