/*
 * A single callback object serves as both an RxJava Consumer and Function, and the int kind fixed
 * at construction picks which branch of apply or accept runs, with target cast to the type that
 * branch expects. apply validates a temp token response and stores the token, builds a header item
 * from a bills timeline summary, or turns a page of help articles into a Flowable that chains the
 * next page. accept mostly forwards an error, result or value into a view model's subject or
 * LiveData, or into a fragment. Each instance holds only kind and target, so the caller must pair
 * each kind with the matching target and input types, or the casts throw ClassCastException.
 */
package app.callbacks3;

import android.view.View;
import app.shop.PurchaseViewModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.help.ChatHelpViewModel;
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.campaignevents.CampaignEventsFragment;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.sphere.view.dashboard.topup.SphereTopupViewModel;

import app.ekyc.ProductFetchAction;
import app.article.FaqRepository;
import app.article.ui.HeaderItem;
import content.ContentViewModel;
import app.detail.DetailViewModel;
import errors.ErrorMapper;
import help.center.GetArticlesResponse;
import app.login.LoginViewModel;
import app.map.FragmentFactory;
import app.mapper.TempTokenStore;
import app.observer.MovieDetailsViewModel;
import app.dorlavia.ErrorSinkViewModel;
import payment.PaymentViewModel;
import app.plans.viewmodel.PlanSelectionViewModel;
import app.planupgrade2.PlanUpgradeResult;
import app.planupgrade2.ShopActionResult;
import app.rx.PromoViewModel;
import app.sphere.order.SphereStatusViewModel;
import app.viewmodel.base.ActionViewModel;
import plan.ui.PlanRenewalViewModel;
import profile2.ProfileResponse;
import profile2.TempTokenValidationResponse;

import io.reactivex.subjects.PublishSubject;

import java.time.Instant;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

/**
 * Shared consumer/function whose behaviour is selected by {@code kind}; {@code target} is the
 * object the selected callback works on.
 */
public final class DelegatingCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    /**
     * Picks the branch in both methods, but the numbering is separate per method: kind 2 is the
     * FAQ paging branch in apply and the chat items branch in accept. Any value without its own
     * case, including negatives, falls to the default branch.
     */
    public final int kind;
    /**
     * Receiver of the selected branch; its runtime type must match the cast in that branch.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind.
     */
    public DelegatingCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns a Boolean for kind 0, a HeaderItem for kind 1 and a Flowable for every other kind.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 0: {
                TempTokenStore tempTokenStore = (TempTokenStore) target;
                TempTokenValidationResponse response = (TempTokenValidationResponse) o;
                int code = response.getCode();
                boolean isValid = true;
                // The response counts as valid only when code is 0 and the token is non-empty;
                // code 0 with an empty token gives false, and any non-zero code gives false
                // without reading the token.
                if (code == 0) {
                    String token = response.getToken();
                    if (token == null || token.length() == 0) {
                        isValid = false;
                    }
                } else {
                    isValid = false;
                }
                if (isValid) {
                    String token = response.getToken();
                    Objects.requireNonNull(token);
                    // Writes through the delegated temp token property
                    tempTokenStore.setTempToken(token);
                }
                // Returned boxed; the store is written only on the true path.
                return isValid;
            }
            case 1: {
                // This branch ignores the input o and builds the header entirely from target.
                BillsTimelineResponse billsTimelineResponse = (BillsTimelineResponse) target;
                BillsTimelineResponse.Summary summary = billsTimelineResponse.getSummary();
                String title;
                // A missing summary or a null title both yield an empty title, so HeaderItem never
                // receives null.
                if (summary == null || (title = summary.getTitle()) == null) {
                    title = "";
                }
                return new HeaderItem(title);
            }
            default: {
                FaqRepository faqRepository = (FaqRepository) target;
                GetArticlesResponse page = (GetArticlesResponse) o;
                io.reactivex.Flowable result;
                // Example: page 1 with pageCount 3 emits page 1, then whatever fetchPage(2,
                // perPage) emits, the next number being computed as a long. When page is equal to
                // or greater than pageCount, such as 3 of 3 or a response reporting zero pages,
                // only the current page is emitted and no further fetch is made.
                if (page.getPage() < page.getPageCount()) {
                    int bufferSize = io.reactivex.Flowable.bufferSize();
                    // Emit this page, then continue with the next one
                    result = new io.reactivex.internal.operators.flowable.FlowableJust<>(page).concatWith(faqRepository.fetchPage(page.getPage() + 1L, page.getPerPage()));
                } else {
                    int bufferSize = io.reactivex.Flowable.bufferSize();
                    // Last page: a single-item Flowable with no follow-up request.
                    result = new io.reactivex.internal.operators.flowable.FlowableJust<>(page);
                }
                return result;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object o) {
        // Every branch casts o to the type it expects; the return value is void, so results reach
        // callers only through the subjects, LiveData and methods invoked here.
        switch (kind) {
            case 0: {
                PublishSubject<PurchaseViewModel.ArticleState> error = ((PurchaseViewModel) target).errorSubject;
                // The raw Throwable is mapped to a GeneralServiceException first, and only the
                // mapped form is wrapped in the ArticleState pushed to errorSubject.
                GeneralServiceException serviceException = ErrorMapper.map((Throwable) o);
                error.onNext(new PurchaseViewModel.ArticleState(serviceException));
                break;
            }
            case 1:
                ((MovieDetailsViewModel) target).saveError.setValue((Throwable) o);
                break;
            case 2:
                ((ChatHelpViewModel) target).itemsLiveData.setValue((List) o);
                break;
            case 3:
                BillsViewModel billsViewModel = (BillsViewModel) target;
                // Steps run in order: the popup action is published, the bills are refreshed, and
                // only then is the loading indicator hidden.
                billsViewModel.popupAction.setValue((Action) o);
                billsViewModel.refreshBills();
                billsViewModel.loadingVisibility.setValue(View.GONE);
                break;
            case 4: {
                BaseViewModel errorSinkViewModel = (ErrorSinkViewModel) target;
                errorSinkViewModel.getErrorSubject().onNext((Throwable) o);
                break;
            }
            case 5: {
                BaseViewModel planRenewalViewModel = (PlanRenewalViewModel) target;
                Throwable throwable = (Throwable) o;
                // The error is logged before it is forwarded to the view model's error subject.
                timber.log.Timber.e(throwable);
                planRenewalViewModel.getErrorSubject().onNext(throwable);
                break;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData<PromoViewModel.State> stateLiveData = ((PromoViewModel) target).getData();
                stateLiveData.setValue(new PromoViewModel.State.Loaded((Pair) o));
                break;
            }
            case 7:
                // The Boolean input and the fragment are both handed to the static
                // showErrorDialog.
                CampaignEventsFragment.showErrorDialog((CampaignEventsFragment) target, (Boolean) o);
                break;
            case 8: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                paymentViewModel.postEvent(new PaymentViewModel.Event.PlanUpgraded((PlanUpgradeResult) o));
                break;
            }
            case 9: {
                ActionViewModel planSelectionViewModel = (PlanSelectionViewModel) target;
                // Kinds 9, 11 and 20 share this pattern: the throwable is wrapped in an Error
                // UiState and set on mutableState.
                planSelectionViewModel
                        .mutableState
                        .setValue(
                                new ActionViewModel.UiState.Error((Throwable) o));
                break;
            }
            case 10: {
                BaseViewModel sphereStatusViewModel = (SphereStatusViewModel) target;
                sphereStatusViewModel.onError((Throwable) o);
                break;
            }
            case 11: {
                ActionViewModel loginViewModel = (LoginViewModel) target;
                loginViewModel
                        .mutableState
                        .setValue(
                                new ActionViewModel.UiState.Error((Throwable) o));
                break;
            }
            case 12:
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) target;
                Action.Popup popup = (Action.Popup) o;
                // The current dialog is dismissed before the new popup is shown, and showPopup
                // gets null as its second argument.
                dashboardActionHandler.dismissCurrentDialog();
                dashboardActionHandler.showPopup(popup, null);
                break;
            case 13: {
                NpsViewModel npsViewModel = (NpsViewModel) target;
                // String.valueOf on a Throwable gives its toString, the class name plus any
                // message, which is logged with an empty argument array before the survey start
                // state becomes FAILED.
                String message = String.valueOf((Throwable) o);
                Object[] args = new Object[0];
                timber.log.Timber.e(message, args);
                npsViewModel.getStartSurveyStateObservable().onNext(NpsStartDialog.StartSurveyState.FAILED);
                break;
            }
            case 14: {
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) target;
                Integer destination = (Integer) o;
                int defaultState = NetworkDiagnosisFragment.DEFAULT_STATE;
                FragmentFactory callback = networkDiagnosisFragment.callback;
                // With no FragmentFactory set, the tab number is dropped; otherwise it goes to
                // createFragmentForTab with true.
                if (callback != null) {
                    callback.createFragmentForTab(destination, true);
                }
                break;
            }
            case 15:
                ((SettingsViewModel) target).eventSubject.onNext(new SettingsViewModel.ViewEvent.ToggleWithReason(false, ""));
                break;
            case 16:
                TelcoShopViewModel telcoShopViewModel = (TelcoShopViewModel) target;

                ShopActionResult shopActionResult = (ShopActionResult) o;
                // Status 0 records a purchase time and shows the popup; any other status only
                // requests a refresh.
                if (shopActionResult.status == 0) {
                    // A missing preference reads as 0, so the current time is stored only on the
                    // first successful purchase and later purchases leave it unchanged.
                    if (telcoShopViewModel.accountRepository.getPreferences().getLong("roam_boost_last_purchase_date", 0L) == 0L) {
                        long epochMilli = Instant.now().toEpochMilli();

                        telcoShopViewModel.accountRepository.putLong("roam_boost_last_purchase_date", epochMilli);
                    }
                    telcoShopViewModel.getPopupSubject().onNext(shopActionResult.popup);
                } else {
                    telcoShopViewModel.getRefreshSubject().onNext(Boolean.TRUE);
                }
                break;
            case 17:
                ((EntertainerViewModel) target).progressVisibility.setValue(View.VISIBLE);
                break;
            case 18: {
                BaseViewModel contentViewModel = (ContentViewModel) target;
                Throwable throwable = (Throwable) o;
                // The stack trace is printed before the error goes to onError, the same as the
                // default branch.
                throwable.printStackTrace();
                contentViewModel.onError(throwable);
                break;
            }
            case 19:
                SphereTopupViewModel sphereTopupViewModel = ((SphereTopupViewModel) target);
                ProfileResponse profileResponse = (ProfileResponse) o;
                ProfileResponse.PaymentDetails paymentDetails = profileResponse.getPaymentDetails();
                // Without payment details nothing is changed, and the button state is left as it
                // was.
                if (paymentDetails != null) {
                    boolean maskedCardSet = false;
                    ProfileResponse.PaymentData card = paymentDetails.getCard();
                    if (card != null) {
                        String number = card.getNumber();
                        if (number != null) {
                            // The full card number goes both to the card field and to its
                            // LiveData.
                            sphereTopupViewModel.cardNumberField.setCardNumber(number);
                            sphereTopupViewModel.fullCardNumberLiveData.setValue(number);
                        }
                    }

                    ProfileResponse.PaymentData maskedCard = paymentDetails.getCard();
                    if (maskedCard != null) {
                        String lastFourDigits = maskedCard.getLastFourDigits();
                        if (lastFourDigits != null) {
                            // Example: last four digits "1234" give "xxxx xxxx xxxx 1234", which
                            // is set on the field and on maskedCardLiveData.
                            String maskedCardNumber = "xxxx xxxx xxxx " + lastFourDigits;

                            if (maskedCardNumber != null) {
                                sphereTopupViewModel.cardNumberField.setMaskedCardNumber(maskedCardNumber);
                                sphereTopupViewModel
                                        .maskedCardLiveData
                                        .setValue(maskedCardNumber);
                                maskedCardSet = true;
                            }
                        }
                    }

                    // The button state is updated only when a masked number was set; it becomes
                    // enabled when the current state is anything but Idle, so an Idle state gives
                    // false.
                    if (maskedCardSet) {
                        sphereTopupViewModel
                                .buttonEnabledLiveData
                                .setValue(
                                        !Objects.equals(
                                                sphereTopupViewModel.stateLiveData.getValue(),
                                                SphereTopupViewModel.UiState.Idle.INSTANCE));
                    }
                }
                break;
            case 20: {
                ActionViewModel accountActionViewModel = (ProductFetchAction) target;
                accountActionViewModel.mutableState.setValue(new ActionViewModel.UiState.Error((Throwable) o));
                break;
            }
            default: {
                // Reached for kinds above 20 and for negative kinds; the throwable's stack trace
                // is printed, then it is passed to the view model's onError.
                BaseViewModel detailViewModel = (DetailViewModel) target;
                Throwable throwable = (Throwable) o;
                throwable.printStackTrace();
                detailViewModel.onError(throwable);
                break;
            }
        }
    }
}
