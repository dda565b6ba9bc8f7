/*
 * Routes a click to one of eight handlers chosen by classId. Each handler casts receiver and
 * argument to the types it expects and forwards the click to a listener, view model, callback or
 * tracker reached through them. The three fields are fixed at construction, so an instance always
 * takes the same branch. Objects that do not match that branch's casts raise ClassCastException
 * only when the view is clicked. The cinema and notification branches read the holder's adapter
 * position at click time and do nothing when it is RecyclerView.NO_POSITION.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.actions.ActionTracker;
import app.articles.Article;
import app.observer.ToggleListener;
import app.listeners4.InfiniteManageModel;
import app.listeners4.SweetenerAdapter;
import app.movies.MovieShowtimesState;
import app.notifications.NotificationAdapter;
import app.quilt.AddonTileAdapter;
import app.referral.ReferralCardAdapter;
import app.referral.ReferralCardViewHolder;
import app.referrals.ui.ReferralsAdapter;
import app.sections.SectionAdapter;
import app.tracking.EventRegistry;
import app.util2.DashboardUtils;
import app.instrumentation.Instrumentation;

import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.notification.NotificationModel2;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.referral.data.ReferralSharingCardModel;
import com.alsabex.selfcare.v2.insurance.view.InsuranceHomeFragment;
import com.alsabex.selfcare.v2.quiltV2.repo.model.components.AddonTile;

import data.referral.ReferralSummary;

import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Click listener shared by several views; classId selects which handler runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a case; any other value, negative included, falls through to the
     * referrals handler.
     */
    public final int classId;
    /**
     * Expected type depends on classId, for example a cinema view holder for 0 but a
     * SectionAdapter for 1.
     */
    public final Object receiver;
    /**
     * Companion object for the handler, for example the CinemaAdapter for 0 or the clicked Article
     * for 1; it is cast on each click and never checked here.
     */
    public final Object argument;

    public ActionClickListener(Object receiver, Object argument, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                // In this branch the receiver is the row holder and the argument is its adapter.
                CinemaAdapter.CinemaViewHolder cinemaViewHolder = (CinemaAdapter.CinemaViewHolder) this.receiver;
                CinemaAdapter cinemaAdapter = (CinemaAdapter) this.argument;
                // Log clicks on a not yet selected cinema beyond the first four positions
                if (cinemaViewHolder.getAdapterPosition() > 3 && !cinemaAdapter.selected[cinemaViewHolder.getAdapterPosition()]) {
                    // Reached only for positions above 3, so NO_POSITION (-1) never indexes
                    // cinemas here.
                    EventRegistry.Events events = EventRegistry.ReferralEvents;
                    String name = cinemaAdapter.cinemas.get(cinemaViewHolder.getAdapterPosition()).getTitle();
                    // Throws NullPointerException if the registry has no analytics object, before
                    // the event is logged.
                    Objects.requireNonNull(events.analytics);
                    DashboardUtils.logInstrumentationEvent("viewMovieDetails", "Movie", "preferredCinemaClicked", name, 0);
                }
                // The position is re-read on each use; a click at NO_POSITION changes nothing.
                if (cinemaViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    boolean[] selected = cinemaAdapter.selected;
                    // Flips the flag in place, so position 5 going from false to true reports true
                    // to the listener below.
                    selected[cinemaViewHolder.getAdapterPosition()] = !selected[cinemaViewHolder.getAdapterPosition()];
                    // The item count given to the listener comes from the holder's nested
                    // RecyclerView adapter, not from cinemaAdapter. When that adapter is absent no
                    // toggle event is sent, yet the flag stays flipped.
                    RecyclerView.Adapter adapter = cinemaViewHolder.recyclerView.getAdapter();
                    if (adapter != null) {
                        MovieShowtimesState.ShowDay.CinemaShow cinemaShow = cinemaAdapter.cinemas.get(cinemaViewHolder.getAdapterPosition());
                        ToggleListener toggleListener = cinemaAdapter.toggleListener;
                        if (toggleListener != null) {
                            toggleListener.onToggleChanged(cinemaAdapter.selected[cinemaViewHolder.getAdapterPosition()], cinemaShow.getTitle(), cinemaViewHolder.getAdapterPosition(), adapter.getItemCount());
                        }
                    }
                    // Rebinds the row after the flag change so it shows the new selection.
                    cinemaAdapter.notifyItemChanged(cinemaViewHolder.getAdapterPosition());
                    return;
                }
                return;
            case 1:
                SectionAdapter sectionAdapter = (SectionAdapter) this.receiver;
                Article section = (Article) this.argument;
                sectionAdapter.onSectionClick.invoke(section);
                return;
            case 2:
                InfiniteManageModel.ActivateItem activateItem = (InfiniteManageModel.ActivateItem) this.receiver;
                SweetenerAdapter sweetenerAdapter = (SweetenerAdapter) this.argument;
                // The activation click is tracked, tagged with the popup's id, before the listener
                // is asked to subscribe.
                Instrumentation.trackResourceAndFlush(R.string.xp_activate_click, ViewIdentifierType.unlimitedXP, UserAction.click, null, null, MapsKt.mapOf(new Pair("activation-product-id", activateItem.getPopupInfo().getId())));
                // The action string passed is the SUBSCRIBE value of the addon action enum.
                sweetenerAdapter.listener.onPopupAction(activateItem.getPopupInfo(), PurchaseAddonApiRequest.AddonAction.SUBSCRIBE.getValue());
                return;
            case 3:
                // The argument must be a ReferralSharingCardModel, because every getter call below
                // casts it.
                ReferralCardViewHolder sharingCardViewHolder = (ReferralCardAdapter.SharingCardViewHolder) this.receiver;
                BaseDataModel baseDataModel = (BaseDataModel) this.argument;
                // Passes text, code, image URL, image position and text color, in that order.
                sharingCardViewHolder.shareListener.showShareCard(((ReferralSharingCardModel) baseDataModel).getRefText(), ((ReferralSharingCardModel) baseDataModel).getRefCode(), ((ReferralSharingCardModel) baseDataModel).getRefIgImgUrl(), ((ReferralSharingCardModel) baseDataModel).getRefImgPos(), ((ReferralSharingCardModel) baseDataModel).getRefTextColor());
                return;
            case 4:
                NotificationAdapter.NotificationViewHolder notificationViewHolder = (NotificationAdapter.NotificationViewHolder) this.receiver;
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.argument;
                // Captured once so that the same position is both checked and sent to the
                // listener.
                int adapterPosition = notificationViewHolder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                NotificationModel2 notificationModel2 = notificationViewHolder.notification;
                // A holder with no bound notification ignores the click.
                if (notificationModel2 != null) {
                    notificationAdapter.listener.onNotificationClick(notificationModel2, adapterPosition);
                    return;
                }
                return;
            case 5:
                InsuranceHomeFragment insuranceHomeFragment = (InsuranceHomeFragment) this.receiver;
                Action action = (Action) this.argument;
                ActionTracker insuranceNavigator = insuranceHomeFragment.insuranceNavigator;
                // Without a navigator the click is dropped.
                if (insuranceNavigator != null) {
                    insuranceNavigator.track(action, null);
                    return;
                }
                return;
            case 6:
                AddonTileAdapter addonTileAdapter = (AddonTileAdapter) this.receiver;
                AddonTile.Data.Tooltip tooltip = (AddonTile.Data.Tooltip) this.argument;
                // Only the tooltip's action is forwarded, not the tooltip itself.
                addonTileAdapter.listener.onAction(tooltip.getAction());
                return;
            default:
                ReferralsAdapter referralsAdapter = (ReferralsAdapter) this.receiver;
                ReferralSummary.ReferredFriendsSummary referredFriendsSummary = (ReferralSummary.ReferredFriendsSummary) this.argument;
                // The summary's action goes to the view model with the fixed code 15004.
                referralsAdapter.viewModel.handleAction(referredFriendsSummary.getAction(), 15004);
                return;
        }
    }
}
