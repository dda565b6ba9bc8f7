/*
 * Handles two kinds of reactive result, chosen by the kind fixed at construction. Kind 0 takes a
 * share Uri and pulls a poll, a sheet manager and a view from the params map, then fills and shows
 * the poll result share sheet. Any other kind takes a purchase response, logs an activation
 * success event with the product id, and posts a popup built from the response's popup data to the
 * view model. owner and argument are cast according to the kind, so a caller must pass the types
 * that kind expects or accept fails with a ClassCastException.
 */
package app.poll.actions;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.noncircles.ui.velrivel.action.WidgetActionHandler;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bonus.pollgame.PollGameResultShareSheetManager;

import kotlin.jvm.internal.Intrinsics;

import app.shop.models.BuyCirclesInfiniteResponse;

import app.instrumentation.Instrumentation;

import java.util.Map;

import kotlin.Pair;

import io.reactivex.functions.Consumer;

/**
 * Consumer shared by several callbacks; {@link #kind} selects which one runs.
 */
public final class ActionResultConsumer implements Consumer {
	/**
	 * 0 selects the share-sheet branch; every other value selects the purchase branch.
	 */
	public final int kind;
	/**
	 * For kind 0 this is the widget action handler; for the purchase branch it is the product id
	 * string.
	 */
	public final Object owner;
	/**
	 * For kind 0 this is the params map; for the purchase branch it is the view model that
	 * receives the popup.
	 */
	public final Object argument;

	public ActionResultConsumer(Object owner, Object argument, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.argument = argument;
	}

	@Override
	public final void accept(Object value) {
		int kind = this.kind;
		// Stays null unless the whole action chain is present, and is then passed to the popup as
		// its link.
		String deepLink = null;
		View view = null;
		switch (kind) {
			case 0: {
				WidgetActionHandler handler = (WidgetActionHandler) this.owner;
				Map params = (Map) this.argument;
				Uri uri = (Uri) value;
				Intrinsics.checkNotNullParameter(handler, "this$0");
				Intrinsics.checkNotNullParameter(params, "$params");
				Intrinsics.checkNotNullExpressionValue(uri, "it");
				// Each map lookup is checked with instanceof, so a missing key or a value of
				// another type becomes null and the method returns without showing anything.
				Object pollValue = params.get("poll");
				Poll poll;
				if (pollValue instanceof Poll) {
					poll = (Poll) pollValue;
				} else {
					poll = null;
				}
				if (poll != null) {
					Object managerValue = params.get("btm_sheet_mgr");
					PollGameResultShareSheetManager manager;
					if (managerValue instanceof PollGameResultShareSheetManager) {
						manager = (PollGameResultShareSheetManager) managerValue;
					} else {
						manager = null;
					}
					if (manager != null) {
						Object viewValue = params.get("btm_sheet_view");
						if (viewValue instanceof View) {
							view = (View) viewValue;
						}
						if (view != null) {
							Context context = view.getContext();
							if (context != null) {
								// The share text is formatted from the poll title, this scheme
								// string and the poll id.
								String branchScheme = context.getString(R.string.branch_scheme);
								Intrinsics.checkNotNullExpressionValue(branchScheme, "ctx.getString(R.string.branch_scheme)");
								String shareText = view.getContext()
										.getString(R.string.polling_game_share_text, poll.getTitle(), branchScheme, poll.getId());
								Intrinsics.checkNotNullExpressionValue(shareText, "btmSheet.context.getStri\u2026    poll.id\n            )");
								// The payload is bound to the sheet before showSheet, so the sheet
								// opens with the current poll, Uri and text.
								manager.setBottomSheet(view, new PollGameResultShareSheetManager.Payload(poll, uri, shareText));
								manager.showSheet();
							}
						}
					}
				}
				return;
			}
			default: {
				String sku = (String) this.owner;
				CirclesInfiniteViewModel viewModel = (CirclesInfiniteViewModel) this.argument;
				BuyCirclesInfiniteResponse response = (BuyCirclesInfiniteResponse) value;
				Intrinsics.checkNotNullParameter(sku, "$sku");
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				// The success event is logged before the response is read, so it is recorded even
				// when the response has no popup data.
				Instrumentation.INSTANCE.trackResource(R.string.xp_add_on_activate_event_success,
						ViewIdentifierType.unlimitedXP, UserAction.eventSuccess, null, null,
						kotlin.collections.MapsKt.mapOf(new Pair<>("activation-product-id", sku)));
				MutableLiveData<PopupModel> popupModel = viewModel.getPopupModel();
				// Each popup field walks its own null-checked chain, so a missing link nulls only
				// that field; for example, a popup with a title but no button gives a title, with
				// null button text and null deep link.
				BuyCirclesInfiniteResponse.Data titleData = response.getData();
				BuyCirclesInfiniteResponse.Data.Popup titlePopup;
				String title;
				if (titleData != null && (titlePopup = titleData.getPopup()) != null) {
					title = titlePopup.getTitle();
				} else {
					title = null;
				}
				BuyCirclesInfiniteResponse.Data messageData = response.getData();
				BuyCirclesInfiniteResponse.Data.Popup messagePopup;
				String message;
				if (messageData != null && (messagePopup = messageData.getPopup()) != null) {
					message = messagePopup.getMessage();
				} else {
					message = null;
				}
				BuyCirclesInfiniteResponse.Data buttonData = response.getData();
				BuyCirclesInfiniteResponse.Data.Popup buttonPopup;
				BuyCirclesInfiniteResponse.Data.Popup.PopupButton button;
				String buttonText;
				if (buttonData != null && (buttonPopup = buttonData.getPopup()) != null
						&& (button = buttonPopup.getButton()) != null) {
					buttonText = button.getText();
				} else {
					buttonText = null;
				}
				BuyCirclesInfiniteResponse.Data actionData = response.getData();
				if (actionData != null) {
					BuyCirclesInfiniteResponse.Data.Popup actionPopup = actionData.getPopup();
					if (actionPopup != null) {
						BuyCirclesInfiniteResponse.Data.Popup.PopupButton actionButton = actionPopup.getButton();
						if (actionButton != null) {
							Action action = actionButton.getAction();
							if (action != null) {
								Action.Data data = action.getData();
								if (data != null) {
									Action.DeepLink link = data.getDeepLink();
									if (link != null) {
										deepLink = link.getUrl();
									}
								}
							}
						}
					}
				}
				// postValue lets this run off the main thread; LiveData delivers the popup to
				// observers on the main thread.
				popupModel.postValue(new PopupModel(title, message, buttonText, deepLink));
				return;
			}
		}
	}
}
