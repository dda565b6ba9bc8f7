/*
 * Serves as both Consumer and Function for many reactive callbacks; the kind set in the
 * constructor picks the branch, and target holds the object that branch casts and updates. accept
 * has cases 0 to 20 plus a default, feeding errors, loaded lists, events and results into view
 * models, fragments and an activity. apply has cases 0 and 1 plus a default: it masks and stores
 * card data from a profile, returns a bill fetch after a payment, or turns a purchase error into
 * an idle state. The same kind number selects unrelated branches in accept and apply, so an
 * instance should only be used through the interface its kind was chosen for.
 */
package app.response.handlers;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.analytics.actions.ActionTracker;
import app.billing.BillPaymentResponse;
import app.callbacks6.ActionObserver;
import app.feedback.TicketsViewModel;
import app.insurance.data.UserPreferences;
import app.planupgrade2.PlanUpgradeResult;
import app.plans.viewmodel.PlanSelectionViewModel;
import app.polls.PollsViewModel;
import profile.items.PaymentInfoItem;
import app.shop.PurchaseViewModel;
import offersviewmodel.ObveNexViewModel;
import app.obvenex.QObveNexFragment;
import sphere.order.RebuyViewModel;
import app.sphere.order.SphereStateStore;
import app.ui.lists.SectionsAdapter;
import app.viewmodel.base.ActionViewModel;

import articles.Article2;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.dashboard.telco.view.BaseDashBoardFragment;
import com.alsabex.selfcare.discover.polls.model.Poll;
import com.alsabex.selfcare.repo.network.BaseResponse;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.fragment.CirclesZeroUpgradeFragment;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.main.MainActivity;
import com.alsabex.selfcare.v2.main.navigation.data.Screen;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.alsabex.selfcare.v2.portin.view.PortInStatusFragment;
import com.alsabex.selfcare.v2.quiltV2.view.DashboardPagerFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ReportDiagnosisFragment;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.shop.quiltshopV2.view.QBaseShopFragment;
import com.alsabex.selfcare.v2.vouchers.view.VoucherDetailFragment;

import content.ContentViewModel;

import kotlin.jvm.internal.Intrinsics;

import dialogs.CustomDialogFragment;

import support.NamedCallbackItem;


import java.util.List;

import kotlin.Pair;

import offermodels.OfferProducts;

import profile2.ProfileResponse;

import app.widget.LabelCardResponse;

import app.settings2.MarketingSettingsViewModel;

import status.StatusViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function1;

/**
 * Consumer and function shared by several callbacks; {@link #kind} selects which one runs.
 */
public final class ResultHandler implements Function, Consumer {
	/**
	 * Selects the branch in accept and apply; its meaning differs between the two methods.
	 */
	public final int kind;
	/**
	 * Cast per branch to the type that branch expects; a mismatched type throws a
	 * ClassCastException when the callback runs.
	 */
	public final Object target;

	public ResultHandler(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(Object value) {
		int kind = this.kind;
		// Used only by case 3, where it stays null unless the result carries a deep link.
		String buttonAction = null;
		switch (kind) {
			case 0: {
				// Logs the error message under a fixed tag, then hands the error to the caller's
				// handler.
				Function1 errorHandler = (Function1) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(errorHandler, "$errorHandler");
				timber.log.Timber.tag("Cancelterminate_FAILED").d(error.getLocalizedMessage());
				errorHandler.invoke(error);
				return;
			}
			case 1: {
				BaseViewModel viewModel = (BaseViewModel) this.target;
				List list = (List) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullExpressionValue(list, "it");
				viewModel.onDataLoaded(list);
				return;
			}
			case 2: {
				CirclesInfiniteViewModel viewModel = (CirclesInfiniteViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				// Sets the feedback status to 4, then posts a generic error popup built from
				// string resources, with no deep link.
				viewModel.feedbackStatus.postValue(4);
				MutableLiveData<PopupModel> confirmPopup = viewModel.confirmPopup;
				String title = viewModel.context.getString(com.alsabex.selfcare.tw.R.string.error);
				String message = viewModel.context.getString(com.alsabex.selfcare.tw.R.string.dialog_error_message_unknown);
				String buttonText = viewModel.context.getString(com.alsabex.selfcare.tw.R.string.ok);
				confirmPopup.postValue(new PopupModel(title, message, buttonText, null));
				return;
			}
			case 3: {
				CirclesZeroUpgradeFragment fragment = (CirclesZeroUpgradeFragment) this.target;
				BaseResponse response = (BaseResponse) value;
				CirclesZeroUpgradeFragment.Companion instance = CirclesZeroUpgradeFragment.Companion;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Cleared first so that the in-progress flag written to preferences below is
				// false.
				fragment.submitting = false;
				CirclesZeroUpgradeFragment.UpgradeViewHolder upgradingHolder = fragment.mItemHolder;
				if (upgradingHolder == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mItemHolder");
					throw null;
				}
				// The progress layout is hidden and the
				// content restored before the code is checked, so both success and failure leave
				// the content showing.
				upgradingHolder.upgradingLayout.setVisibility(View.GONE);
				CirclesZeroUpgradeFragment.UpgradeViewHolder contentHolder = fragment.mItemHolder;
				if (contentHolder == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mItemHolder");
					throw null;
				}
				contentHolder.content.setVisibility(View.VISIBLE);
				// Persists the cleared flag, so a stored upgrade-in-progress state is reset on
				// both success and failure.
				AmApplication.Companion.getInstance().getComponent().getStorage().getPreferences()
						.setUpgradeInProgress(fragment.submitting);
				// Code 0 with a result shows a dialog, code 0 without a result completes the
				// upgrade, and any other code shows an error dialog for that code.
				if (response.getCode() == 0) {
					if (response.getResult() != null) {
						PlanUpgradeResult result = (PlanUpgradeResult) response.getResult();
						// The default success title is used only when the result's own title is
						// null.
						String title = fragment.getString(com.alsabex.selfcare.tw.R.string.title_upgrade_success);
						Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_upgrade_success)");
						String resultTitle = result.getTitle();
						if (resultTitle != null) {
							title = resultTitle;
						}
						FragmentManager fragmentManager = fragment.getFragmentManager();
						if (fragmentManager != null) {
							// A fragment that is no longer added has its manager dropped here, so
							// no dialog is shown.
							if (!fragment.isAdded()) {
								fragmentManager = null;
							}
							if (fragmentManager != null) {
								String message = result.getMessage();
								PlanUpgradeResult.Action2 labelAction = result.getAction();
								PlanUpgradeResult.Action2.Params labelParams;
								String buttonLabel;
								// Label and deep link are read from separate chains; if either is
								// missing, that button field is null in the bundle.
								if (labelAction != null && (labelParams = labelAction.getParams()) != null) {
									buttonLabel = labelParams.getLabel();
								} else {
									buttonLabel = null;
								}
								PlanUpgradeResult.Action2 linkAction = result.getAction();
								if (linkAction != null) {
									PlanUpgradeResult.Action2.Params linkParams = linkAction.getParams();
									if (linkParams != null) {
										buttonAction = linkParams.getDeepLink();
									}
								}
								Pair pair = new Pair<>(buttonLabel, buttonAction);
								CustomDialogFragment dialog = new CustomDialogFragment();
								Bundle bundle = new Bundle();
								bundle.putString("x-title", title);
								bundle.putString("x-msg", message);
								bundle.putString("x-btn1", (String) pair.getFirst());
								bundle.putString("x-btn1-act", (String) pair.getSecond());
								// The dialog cannot be dismissed without its button, and request
								// code 100 routes its result back to this fragment.
								bundle.putBoolean("x-cancellable", false);
								dialog.setArguments(bundle);
								dialog.setTargetFragment(fragment, 100);
								dialog.show(fragmentManager, "CustomDialogFragment");
							}
						}
					} else {
						// A successful code with no result body skips the dialog and finishes the
						// upgrade directly.
						fragment.completeUpgrade();
					}
				} else {
					fragment.showErrorDialog(response.getCode(), null);
				}
				return;
			}
			case 4: {
				StatusViewModel viewModel = (StatusViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				// Only signals that an error happened; the Throwable itself is not passed on.
				viewModel.errorSubject.onNext(Boolean.TRUE);
				return;
			}
			case 5: {
				BaseViewModel viewModel = (ContentViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullExpressionValue(error, "it");
				viewModel.onError(error);
				return;
			}
			case 6: {
				PollsViewModel viewModel = (PollsViewModel) this.target;
				List list = (List) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				LiveData<List<Poll>> polls = viewModel.polls;
				Intrinsics.checkNotNullExpressionValue(list, "it");
				((MutableLiveData) polls).setValue(list);
				return;
			}
			case 7: {
				ActionViewModel viewModel = (PlanSelectionViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullExpressionValue(error, "it");
				// Replaces the screen state with an error state that wraps the failure.
				viewModel.mutableState.setValue(new ActionViewModel.UiState.Error(error));
				return;
			}
			case 8: {
				SectionsFragment fragment = (SectionsFragment) this.target;
				TicketsViewModel.ViewEvent event = (TicketsViewModel.ViewEvent) value;
				int zero = SectionsFragment.ZERO;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				// Events that arrive while the fragment is not resumed are dropped and not
				// replayed.
				if (fragment.isResumed()) {
					// Loaded items hide the contact button, show the footer and replace the
					// adapter contents.
					if (event instanceof TicketsViewModel.ViewEvent.ItemsLoaded) {
						Button button = fragment.contactUsButton;
						if (button == null) {
							Intrinsics.throwUninitializedPropertyAccessException("btnContactUs");
							throw null;
						}
						ViewExtensions.setVisibleOrGone(button, Boolean.FALSE);
						View footer = fragment.footer;
						if (footer == null) {
							Intrinsics.throwUninitializedPropertyAccessException("flFooter");
							throw null;
						}
						ViewExtensions.setVisibleOrGone(footer, Boolean.TRUE);
						SectionsAdapter adapter = fragment.adapter;
						if (adapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("sectionsAdapter");
							throw null;
						}
						List<NamedCallbackItem> items = ((TicketsViewModel.ViewEvent.ItemsLoaded) event).items;
						Intrinsics.checkNotNullParameter(items, "list");
						// Clearing before adding replaces the list rather than appending;
						// notifyDataSetChanged then redraws every row.
						adapter.items.clear();
						adapter.items.addAll(items);
						adapter.notifyDataSetChanged();
					} else if (event instanceof TicketsViewModel.ViewEvent.ItemsChanged) {
						SectionsAdapter adapter = fragment.adapter;
						if (adapter == null) {
							Intrinsics.throwUninitializedPropertyAccessException("sectionsAdapter");
							throw null;
						}
						// Only an empty list brings back the contact button and hides the footer;
						// a filled list only logs.
						if (adapter.getItemCount() == 0) {
							Button button = fragment.contactUsButton;
							if (button == null) {
								Intrinsics.throwUninitializedPropertyAccessException("btnContactUs");
								throw null;
							}
							ViewExtensions.setVisibleOrGone(button, Boolean.TRUE);
							View footer = fragment.footer;
							if (footer == null) {
								Intrinsics.throwUninitializedPropertyAccessException("flFooter");
								throw null;
							}
							ViewExtensions.setVisibleOrGone(footer, Boolean.FALSE);
						} else {
							Object[] args = new Object[0];
							timber.log.Timber.i("Not showing button, data populated", args);
						}
					}
				}
				return;
			}
			case 9: {
				TicketsViewModel viewModel = (TicketsViewModel) this.target;
				Article2 article = (Article2) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				// Forwards the article unchanged as a message event for subscribers.
				viewModel.messageEvents.onNext(article);
				return;
			}
			case 10: {
				SphereStateStore store = (SphereStateStore) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(store, "this$0");
				// Sets the badge counter to 8 before posting the error as the pending action.
				store.getCurrentBadgeCounter().setValue(8);
				store.pendingAction.postValue(error);
				return;
			}
			case 11: {
				EmailVerificationViewModel viewModel = (EmailVerificationViewModel) this.target;
				io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				// Runs at subscription, because the value is the Disposable, so progress shows
				// before any result arrives.
				viewModel.progressVisible.setValue(Boolean.TRUE);
				return;
			}
			case 12: {
				MainActivity activity = (MainActivity) this.target;
				String surveyId = (String) value;
				int defaultIndex = MainActivity.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(activity, "this$0");
				// A null survey id is ignored.
				if (surveyId != null) {
					Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(Screen.HOME.getTag());
					// Only show the survey while the home dashboard is visible and no dialog is open
					if (fragment != null && (fragment instanceof BaseDashBoardFragment
							|| fragment instanceof DashboardPagerFragment) && fragment.isVisible()
							&& fragment.getUserVisibleHint() && activity.npsStartDialog == null) {
						((NpsViewModel) activity.npsViewModel.getValue()).loadSurvey(surveyId);
						((NpsViewModel) activity.npsViewModel.getValue()).viewState.observe(activity,
								new ActionObserver(activity, surveyId, 2));
					}
				}
				return;
			}
			case 13: {
				PortInStatusFragment fragment = (PortInStatusFragment) this.target;
				Action action = (Action) value;
				int defaultIndex = PortInStatusFragment.DEFAULT_INDEX;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				ActionTracker listener = fragment.listener;
				if (listener != null) {
					// With no listener attached the action is dropped.
					listener.track(action, null);
				}
				return;
			}
			case 14:
				// Delegates the boolean diagnosis result to the fragment's static handler.
				ReportDiagnosisFragment.onDiagnosisResult((ReportDiagnosisFragment) this.target, (Boolean) value);
				return;
			case 15: {
				BaseViewModel viewModel = (RalneNorLabelViewModel) this.target;
				LabelCardResponse quiltResponse = (LabelCardResponse) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullExpressionValue(quiltResponse, "quiltResponse");
				// Wraps the response in a content event before handing it to the view model.
				viewModel.onDataLoaded(new RalneNorLabelViewModel.ViewEvent.Content(quiltResponse));
				return;
			}
			case 16: {
				BaseViewModel viewModel = (MarketingSettingsViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullExpressionValue(error, "it");
				viewModel.onError(error);
				return;
			}
			case 17: {
				SettingsViewModel viewModel = (SettingsViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				// Failure shows the auto-boost update failure message, whatever the error was.
				viewModel.eventSubject.onNext(new SettingsViewModel.ViewEvent.ShowAmount(
						com.alsabex.selfcare.tw.R.string.setting_auto_boost_update_failed_message));
				return;
			}
			case 18: {
				QBaseShopFragment fragment = (QObveNexFragment) this.target;
				Action action = (Action) value;
				int defaultPosition = QObveNexFragment.DEFAULT_POSITION;
				Intrinsics.checkNotNullParameter(fragment, "this$0");
				ActionTracker listener = fragment.listener;
				if (listener != null) {
					// With no listener attached the action is dropped.
					listener.track(action, null);
				}
				return;
			}
			case 19: {
				ObveNexViewModel viewModel = (ObveNexViewModel) this.target;
				OfferProducts result = (OfferProducts) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				// postValue allows delivery from a background thread.
				viewModel.productsLiveData.postValue(result);
				return;
			}
			case 20: {
				RebuyViewModel viewModel = (RebuyViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullExpressionValue(error, "it");
				viewModel.onError(error);
				return;
			}
			default:
				// Every kind above 20 lands here and passes the value as a String to the voucher
				// fragment's static handler.
				VoucherDetailFragment.onVoucherResult((VoucherDetailFragment) this.target, (String) value);
				return;
		}
	}

	@Override
	public Object apply(Object value) {
		switch (kind) {
			case 0: {
				ProfileService store = (ProfileService) this.target;
				ProfileResponse response = (ProfileResponse) value;
				Intrinsics.checkNotNullParameter(store, "this$0");
				Intrinsics.checkNotNullParameter(response, "it");
				// Each card field is read through its own null-checked chain, so a profile with no
				// card yields nulls instead of failing.
				ProfileResponse.PaymentDetails numberDetails = response.getPaymentDetails();
				String storedNumber = null;
				ProfileResponse.PaymentData numberCard;
				String cardNumber;
				if (numberDetails != null && (numberCard = numberDetails.getCard()) != null) {
					cardNumber = numberCard.getNumber();
				} else {
					cardNumber = null;
				}
				ProfileResponse.PaymentDetails maskDetails = response.getPaymentDetails();
				ProfileResponse.PaymentData maskCard;
				if (maskDetails != null) {
					maskCard = maskDetails.getCard();
				} else {
					maskCard = null;
				}
				if (maskCard != null && cardNumber != null) {
					// Prefixes the stored digits only when both a card and a number exist; for
					// example, "1234" becomes "xxxx xxxx xxxx 1234".
					maskCard.setNumber("xxxx xxxx xxxx " + cardNumber);
				}
				UserPreferences typePreferences = store.userPreferences;
				ProfileResponse.PaymentDetails typeDetails = response.getPaymentDetails();
				ProfileResponse.PaymentData typeCard;
				String cardType;
				if (typeDetails != null && (typeCard = typeDetails.getCard()) != null) {
					cardType = typeCard.getType();
				} else {
					cardType = null;
				}
				// Stores the card type, or null when the profile has no card.
				typePreferences.setCardType(cardType);
				UserPreferences numberPreferences = store.userPreferences;
				// Read after the masking step, so the preferences receive whatever getNumber
				// returns at this point.
				ProfileResponse.PaymentDetails storedDetails = response.getPaymentDetails();
				if (storedDetails != null) {
					ProfileResponse.PaymentData storedCard = storedDetails.getCard();
					if (storedCard != null) {
						storedNumber = storedCard.getNumber();
					}
				}
				numberPreferences.setCardNumber(storedNumber);
				ProfileResponse.PaymentDetails paymentDetails = response.getPaymentDetails();
				// Throws a NullPointerException when the profile has no payment details; inside an
				// RxJava map this reaches subscribers as an error.
				Intrinsics.checkNotNull(paymentDetails);
				return new PaymentInfoItem(paymentDetails, true);
			}
			case 1: {
				BillsViewModel viewModel = (BillsViewModel) this.target;
				BillPaymentResponse response = (BillPaymentResponse) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullParameter(response, "it");
				// The payment response is not used; the result is whatever fetchBills returns, so
				// the bill list is loaded again after a payment.
				return viewModel.fetchBills();
			}
			default: {
				ActionViewModel viewModel = (PurchaseViewModel) this.target;
				Throwable error = (Throwable) value;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				Intrinsics.checkNotNullParameter(error, "it");
				// Publishes the error state, then returns the idle state so the function yields a
				// normal value instead of an error.
				viewModel.mutableState.setValue(new ActionViewModel.UiState.Error(error));
				return PurchaseViewModel.PurchaseState.PurchaseIdle.INSTANCE;
			}
		}
	}
}
