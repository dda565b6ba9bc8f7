/*
 * Provides one click listener class for several lists and cards. The constructor stores a source,
 * a target and an int kind, and onClick casts the two objects according to the kind before acting.
 * Kinds 0 to 3 each have a case, and every other kind is treated as a passport insurance row.
 * Pairing the wrong objects with a kind fails with a ClassCastException on click.
 */
package app.listeners4;

import android.content.Context;
import android.view.View;

import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.v2.sphere.service.model.Passport;

import java.util.Objects;

import addons.AddonsFragment;
import addonui.AddonUiModel;
import app.analytics.actions.ActionTracker;
import app.analytics.vas.VasTracker;
import app.shop.PurchaseViewModel;
import app.dashboard6.NotificationTileDelegate;
import app.feed.cards.ButtonsCard;
import app.feed.cards.NotificationCard;
import app.passport.PassportAdapter;

public final class ItemClickListener implements View.OnClickListener {
	public final int kind;
	public final Object source;
	public final Object target;

	public ItemClickListener(Object source, Object target, int kind) {
		this.kind = kind;
		this.source = source;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int kind = this.kind;
		switch (kind) {
			case 0:
				SelectionHolder selectionHolder = (SelectionHolder) this.source;
				UserGuidePreferences preferences = (UserGuidePreferences) this.target;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionHolder, "this$0");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferences, "$type");
				// the type is expected to be a PreferenceType
				PreferenceType preferenceType = (PreferenceType) preferences;
				// This click only clears the holder's selection state.
				selectionHolder.state.clear(null);
				break;
			case 1:
				AddonUiModel addonUiModel = (AddonUiModel) this.source;
				AddonsFragment addonsFragment = (AddonsFragment) this.target;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addonUiModel, "$item");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(addonsFragment, "this$0");
				// The selected flag picks the event: an already selected add-on is tracked as an
				// unsubscribe, an unselected one as a subscribe.
				if (addonUiModel.selected) {
					addonsFragment.trackerProvider.getTracker().trackAddonUnsubscribe(addonUiModel.addonId, ViewIdentifierType.addon.toString(), addonUiModel.addonTitle);
				} else {
					addonsFragment.trackerProvider.getTracker().trackAddonSubscribe(addonUiModel.addonId, ViewIdentifierType.addon.toString(), addonUiModel.addonTitle);
				}
				VasTracker tracker = addonsFragment.trackerProvider.getTracker();
				String addonId = addonUiModel.addonId;
				Action action = addonUiModel.action;
				Action.Data data;
				Action.DeepLink deepLink;
				String deepLinkUrl;
				if (action != null && (data = action.getData()) != null && (deepLink = data.getDeepLink()) != null) {
					deepLinkUrl = deepLink.getUrl();
				} else {
					deepLinkUrl = null;
				}
				// A missing action, data, deep link or URL is reported as an empty string, so
				// trackXpActivate never receives null.
				if (deepLinkUrl == null) {
					deepLinkUrl = "";
				}
				tracker.trackXpActivate(addonId, deepLinkUrl);
				// In restricted mode only the restricted dialog is shown. Tracking has already
				// happened, but no action or purchase follows.
				if (DialogHelper.isRestricted()) {
					DialogHelper.showRestrictedDialog(addonsFragment.context);
					break;
				} else {
					Action action2 = addonUiModel.action;
					if (action2 != null) {
						Context context = addonsFragment.context;
						// An add-on with an action is handed to the context when it is an
						// ActionTracker. Otherwise the click does nothing further.
						ActionTracker actionTracker = context instanceof ActionTracker ? (ActionTracker) context : null;
						if (actionTracker != null) {
							actionTracker.track(action2, null);
							break;
						}
					} else {
						PurchaseViewModel apiViewModel = addonsFragment.apiViewModel;
						Objects.requireNonNull(apiViewModel);
						// An add-on without an action is pushed into the purchase view model's
						// subject, which drives the purchase flow.
						apiViewModel.subject.onNext(addonUiModel);
						break;
					}
				}
				break;
			case 2:
				NotificationTileDelegate notificationTileDelegate = (NotificationTileDelegate) this.source;
				ButtonsCard.ButtonsData buttonsData = (ButtonsCard.ButtonsData) this.target;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationTileDelegate, "this$0");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonsData, "$tile");
				// Sends the tile's primary button action. A missing primary button would throw
				// here.
				notificationTileDelegate.getListener().sendAction(buttonsData.getButtonPrimary().getAction());
				break;
			case 3:
				ActionTracker actionTracker2 = (ActionTracker) this.source;
				NotificationCard notificationCard = (NotificationCard) this.target;
				// The source may be null here. Then the card's action is simply not tracked.
				if (actionTracker2 != null) {
					actionTracker2.track(notificationCard.getAction(), null);
					break;
				}
				break;
			default:
				PassportAdapter passportAdapter = (PassportAdapter) this.source;
				Passport.Insurance insurance = (Passport.Insurance) this.target;
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(passportAdapter, "this$0");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(insurance, "$item");
				// Any kind outside 0 to 3 opens the insurance item's policy document URL through
				// the adapter's callback.
				passportAdapter.onItemClick.invoke(insurance.getLinks().getPolicyDocUrl());
				break;
		}
	}
}
