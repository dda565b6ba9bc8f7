/*
 * Routes a click to one of seven handlers chosen by classId. Each handler casts receiver and
 * argument to its expected types and passes the click to a listener, callback, dialog or view
 * model event stream. The fields are set once, so every click on one instance takes the same
 * branch, and mismatched objects raise ClassCastException on click. Unlike case 0 of
 * ActionClickListener, the cinema branch here takes the adapter as receiver and the view holder as
 * argument.
 */
package app.ui.listener;

import androidx.recyclerview.widget.RecyclerView;
import app.settings.SettingsAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.roaming.RoamingInfo;
import app.roaming.SettingRoamingItem;
import app.deeplink.DeepLinkCallback;
import app.listeners4.DispatchRunnable;
import app.listeners4.InfiniteManageModel;
import app.listeners4.SweetenerAdapter;
import app.map.FragmentFactory;
import app.plus.ui.PlusViewModel;
import app.referral.ReferralCardAdapter;
import app.referral.ReferralCardViewHolder;
import app.ui.support.SupportHelpAdapter;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tellelin.TelleLinCustomDialogFragment;
import com.alsabex.selfcare.ui.dashboard.referral.data.ReferralShareCardDataModel;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;

import help.center.Category;

import io.reactivex.subjects.PublishSubject;

import java.util.Objects;

import kotlin.collections.CollectionsKt;

import subscription.SubscriptionPopups;

import app.quilt.ActionHandler;

import app.cinema.CinemaListener;

import app.movies.MovieShowtimesState;

/**
 * Click listener shared by several views; classId selects which handler runs.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 pick a case; any other value runs the settings roaming handler.
     */
    public final int classId;
    /**
     * The object whose listener, callback or view model is used; its type depends on classId.
     */
    public final Object receiver;
    /**
     * The clicked item or the holder paired with the receiver; it is cast on click, not checked
     * here.
     */
    public final Object argument;

    public DispatchClickListener(Object receiver, Object argument, int classId) {
        this.classId = classId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CinemaAdapter cinemaAdapter = (CinemaAdapter) this.receiver;
                CinemaAdapter.CinemaViewHolder cinemaViewHolder = (CinemaAdapter.CinemaViewHolder) this.argument;
                // A holder no longer bound to a position is ignored.
                if (cinemaViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                MovieShowtimesState.ShowDay.CinemaShow cinemaShow = cinemaAdapter.cinemas.get(cinemaViewHolder.getAdapterPosition());
                CinemaListener cinemaListener = cinemaAdapter.listener;
                if (cinemaListener != null) {
                    // Reports the selection view's state as it is at click time; this branch does
                    // not toggle it.
                    cinemaListener.onCinemaSelected(cinemaShow, cinemaViewHolder.getAdapterPosition(), cinemaViewHolder.selectionView.isSelected());
                    return;
                }
                return;
            case 1:
                TelleLinCustomDialogFragment telleLinCustomDialogFragment = (TelleLinCustomDialogFragment) this.receiver;
                Dialog dialog = (Dialog) this.argument;
                // Loading is set to true on the view model before the dialog closes.
                telleLinCustomDialogFragment.getPlusViewModel().loadingState.setValue(Boolean.TRUE);
                dialog.dismiss();
                return;
            case 2:
                SupportHelpAdapter supportHelpAdapter = (SupportHelpAdapter) this.receiver;
                Category category = (Category) this.argument;
                supportHelpAdapter.onItemClick.invoke(category);
                return;
            case 3:
                SweetenerAdapter sweetenerAdapter = (SweetenerAdapter) this.receiver;
                InfiniteManageModel.RewardsType2Item rewardsType2Item = (InfiniteManageModel.RewardsType2Item) this.argument;
                // Without a context nothing happens.
                Context context = sweetenerAdapter.context;
                if (context != null) {
                    Action action = rewardsType2Item.getAction();
                    // An item with an action always takes the deep-link path and never shows the
                    // popup, even when it has popup info.
                    if (action != null) {
                        // Deep links are handled only when the context implements FragmentFactory;
                        // otherwise the click is dropped.
                        if (context instanceof FragmentFactory) {
                            DeepLinkCallback deepLinkCallback = (FragmentFactory) context;
                            Action.Data data = action.getData();
                            Action.DeepLink deepLink;
                            String link;
                            // A missing data block or deep link yields a null link, which is still
                            // passed to handleDeeplink.
                            if (data != null && (deepLink = data.getDeepLink()) != null) {
                                link = deepLink.getUrl();
                            } else {
                                link = null;
                            }
                            deepLinkCallback.handleDeeplink(link, null, null);
                            return;
                        }
                        return;
                    }
                    // Only items without an action get here; with no popup info either, no dialog
                    // is shown.
                    SubscriptionPopups.RewardsPopupInfo rewardsPopupInfo = rewardsType2Item.getPopupInfo();
                    if (rewardsPopupInfo != null) {
                        // The runnable is built from the context and the item with 0 as its third
                        // argument, and it is given to the dialog.
                        DispatchRunnable dispatchRunnable = new DispatchRunnable(context, rewardsType2Item, 0);
                        String title = rewardsPopupInfo.getTitle();
                        // Popup info is read again for the description and button text; each
                        // missing value becomes null.
                        SubscriptionPopups.RewardsPopupInfo rewardsPopupInfo2 = rewardsType2Item.getPopupInfo();
                        String str = null;
                        String description = rewardsPopupInfo2 != null ? rewardsPopupInfo2.getDescription() : null;
                        SubscriptionPopups.RewardsPopupInfo rewardsPopupInfo3 = rewardsType2Item.getPopupInfo();
                        if (rewardsPopupInfo3 != null) {
                            str = rewardsPopupInfo3.getButtonText();
                        }
                        // Shows the title, description and button text with the runnable; the
                        // final true is passed through as given.
                        DialogHelper.showDialog(context, title, description, str, dispatchRunnable, true);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                ReferralCardViewHolder shareCardViewHolder = (ReferralCardAdapter.ShareCardViewHolder) this.receiver;
                BaseDataModel baseDataModel = (BaseDataModel) this.argument;
                // The card listener is told first, then the share card is shown with the referral
                // model's fields.
                shareCardViewHolder.cardListener.onShareCardShown();
                shareCardViewHolder.shareListener.showShareCard(((ReferralShareCardDataModel) baseDataModel).getReferralText(), ((ReferralShareCardDataModel) baseDataModel).getReferralCode(), ((ReferralShareCardDataModel) baseDataModel).getReferralIgImgUrl(), ((ReferralShareCardDataModel) baseDataModel).getReferralImgPos(), ((ReferralShareCardDataModel) baseDataModel).getReferralTextColor());
                return;
            case 5:
                ActionHandler actionHandler = (ActionHandler) this.receiver;
                Action action2 = (Action) this.argument;
                // Forwards the action to the handler's dispatcher unchanged.
                actionHandler.dispatcher.onAction(action2);
                return;
            default:
                SettingsAdapter settingsAdapter = (SettingsAdapter) this.receiver;
                SettingRoamingItem roamingInfoItem = (SettingRoamingItem) this.argument;
                SettingsViewModel viewModel = settingsAdapter.viewModel;
                // Throws NullPointerException when the adapter has no view model, before any event
                // is sent.
                Objects.requireNonNull(viewModel);
                String code = roamingInfoItem.statusText;
                // A present code closes the screen; without one the roaming details are launched
                if (code != null && code.length() != 0) {
                    viewModel.eventSubject.onNext(SettingsViewModel.ViewEvent.Close.INSTANCE);
                    return;
                }
                // Builds the payload from the item's key, title, status and popup items, with the
                // popup items turned into a List by toList.
                RoamingInfo roamingInfo = new RoamingInfo(roamingInfoItem.getApiKey(), roamingInfoItem.getTitle(), roamingInfoItem.status, CollectionsKt.toList(roamingInfoItem.popupItems));
                PublishSubject<SettingsViewModel.ViewEvent> publishSubject = viewModel.eventSubject;
                Bundle bundle = new Bundle();
                bundle.putParcelable("roaming_data", roamingInfo);
                // For example, an item whose statusText is null or empty emits Launch(3017,
                // bundle) with the payload under "roaming_data", while a non-empty one emitted
                // Close above.
                publishSubject.onNext(new SettingsViewModel.ViewEvent.Launch(3017, bundle));
                return;
        }
    }
}
