/*
 * Routes many unrelated callbacks through one class. Each instance pairs a target object with a
 * switch id. The same instance can serve as a dashboard card listener, a promo-code listener, an
 * RxJava Consumer and an RxJava Function. accept and apply branch on the id, then cast both the
 * target and the incoming value to the types that branch expects. If the id and target do not
 * match, the call fails with a ClassCastException. onItemChanged and onPromoCodeEntered ignore the
 * id and always cast the target to one fixed type.
 */
package app.campaigns;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import account.SphereAccountRepository;

import app.analytics.actions.ActionTracker;

import adapter.CoverageAdapter;

import app.instrumentation.Instrumentation;

import app.loyalty2.BadgesViewModel;

import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;

import kotlin.collections.CollectionsKt;

import com.alsabex.api.model.common.Action;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceCoverageInfoScreen;
import com.alsabex.selfcare.noncircles.ui.soltavia.viewmodel.EventBookConfirmationViewModel;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.ui.bonus.PromoCodeDialog;
import com.alsabex.selfcare.ui.dashboard.DashboardCardContainerGraphApi;
import profile.BaseProfileItem;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment;
import com.alsabex.selfcare.ui.fragment.PromoCodeFragment;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.main.DashboardActionHandler;
import com.alsabex.selfcare.v2.nps.viewmodel.NpsViewModel;
import com.alsabex.selfcare.v2.quiltV2.view.QuiltV2Fragment;
import com.alsabex.selfcare.v2.reportnetworkissues.model.NetworkDiagnosisResults;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.TelcoShopViewModel;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.RangeDateSelector;


import app.sphere.model.SphereOrderConfirmation;


import app.insurance.model.InsuranceCoverage;
import coverage.CoverageReport;



import articles.Article2;



import app.insurance.InsuranceHomeResponse;

import ids.IdGenerator;

import app.image.ImageLoader;

import infinite.CirclesInfiniteData;

import insurance.CoverageResponse;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import app.shop.PurchaseViewModel;

import kotlin.Pair;
import kotlin.text.Regex;

import app.function.UnaryFunction;

import listing.ListResponse;
import listing.Page;
import listing.PageItem;

import logging.Logger;

import app.login.LoginViewModel;


import orders.OrderResult;


import payment.PaymentViewModel;

import app.plans.viewmodel.PlanSelectionViewModel;

import app.payment.prefs.PaymentPreferences;
import app.insurance.data.SecurePrefs;
import app.insurance.data.UserPreferences;

import app.product.ExistingChildResponse;

import profile.ProfileAccount;
import profile.ProfileInfo;
import profile.ProfileResponse;

import app.dashboard.ViewPlaybackRunnable;


import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.ekyc2.SchedulerTransformer;

import app.ui.lists.SectionsAdapter;

import app.session.UserSession;

import app.shop.ShopViewModel;

import app.sphere.order.SphereOrderFetchViewModel;

import app.sphere.SphereApi;

import app.viewmodel.base.ActionViewModel;

import kotlin.text.StringsKt;

import app.feedback.TicketsViewModel;


import usagelogs.DateRangeListener;


/**
 * The class is stateless apart from its two final fields, so one instance can be subscribed and
 * called repeatedly without side effects on itself.
 */
public final class CallbackAdapter implements BaseDashboardCard.Listener, PromoCodeDialog.PromoCodeListener,
        Consumer, Function {
    // Selects which callback body runs for the shared target.
    public final int switchId;
    /**
     * Receives every side effect of the chosen branch; its runtime type must match what that
     * switch id's branch casts it to.
     */
    public final Object target;

    /**
     * Nothing is checked here; a wrong id or target only surfaces when a callback fires.
     */
    public CallbackAdapter(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }

    /**
     * Ignores switchId and the item argument, forwarding only the flag to the target, which must
     * be a DashboardCardContainerGraphApi.
     */
    @Override
    public void onItemChanged(BaseProfileItem baseDashboardCard, boolean z) {
        ((DashboardCardContainerGraphApi) this.target).onCardUpdated(z);
    }

    /**
     * Dispatches on switchId; ids 0 to 21 are handled, and any other id throws
     * IllegalStateException at the default branch.
     */
    @Override
    public void accept(Object obj) {
        int i = this.switchId;
        Object target = this.target;
        // View.GONE
        Integer gone = 8;
        switch (i) {
            // Ignores obj and pushes a fixed refresh tag onto the purchase view model's
            // refreshEvents subject.
            case 0: {
                PurchaseViewModel apiViewModel = (PurchaseViewModel) target;
                apiViewModel.refreshEvents.onNext("!refresh_juice_subscriptions");
                break;
            }
            case 1: {
                UnaryFunction callback = (UnaryFunction) target;
                ListResponse listResponse = (ListResponse) obj;
                // A status of -1 or lower reports failure with a pair of nulls. A non-negative
                // status with a null or empty page never invokes the callback at all.
                if (listResponse.getStatus() > -1) {
                    Page page = listResponse.getPage();
                    if (page != null && page.getItems() != null && !page.getItems().isEmpty()) {
                        Iterable items = page.getItems();
                        ArrayList list = new ArrayList<>();
                        for (Object item : items) {
                            PageItem pageItem = (PageItem) item;
                            // Items missing a label or a value are dropped before the cap of three
                            // is applied. For example, five items where one lacks a value leave
                            // four, and the first three of those are sent.
                            if (pageItem != null && pageItem.getLabel() != null && pageItem.getValue() != null) {
                                list.add(item);
                            }
                        }
                        List filtered = CollectionsKt.filterNotNull(list);
                        // At most three items are handed on.
                        List shown = ((ArrayList) filtered).size() > 3 ? CollectionsKt.take(filtered, 3)
                                : filtered;
                        // The title may be null; the callback gets the capped list as the pair's
                        // first element and this title as the second.
                        String title = page.getTitle();
                        callback.invoke(new Pair<>(shown, title));
                    }
                } else {
                    callback.invoke(new Pair<>(null, null));
                }
                break;
            }
            case 2: {
                InsuranceCoverageInfoScreen screen = (InsuranceCoverageInfoScreen) target;
                CoverageResponse response = (CoverageResponse) obj;
                Integer code = response.getCode();
                // A null or non-zero code shows the generic error dialog and leaves every view on
                // the screen unchanged.
                if (code == null || code.intValue() != 0) {
                    DialogHelper.showErrorDialog(screen.requireContext(),
                            screen.getString(com.alsabex.selfcare.tw.R.string.dialog_error_message_unknown));
                } else {
                    CoverageResponse.Data data = response.getData();
                    Collection plans;
                    // With no data or no plans, the total and the benefit list keep their previous
                    // contents, but the charging, card and report views below are still filled.
                    if (data != null && (plans = data.getPlans()) != null && !plans.isEmpty()) {
                        // Only the first plan is shown; any further plans are ignored.
                        CoverageResponse.Data.Plan plan = (CoverageResponse.Data.Plan) data.getPlans().get(0);
                        TextView totalView = (TextView) screen.totalView.getValue();
                        if (totalView != null) {
                            // Currency and price are joined with no separator between them.
                            totalView.setText(plan.getCurrency() + plan.getPrice());
                        }
                        List<CoverageResponse.Data.Plan.Benefit> benefits = plan.getBenefits();
                        CoverageAdapter adapter = screen.adapter;
                        ArrayList items = new ArrayList<>();
                        if (benefits != null) {
                            for (CoverageResponse.Data.Plan.Benefit benefit : benefits) {
                                Integer id = benefit.getId();
                                // A benefit without an id gets a fresh generated id so that every
                                // adapter item has one.
                                long itemId = id != null ? id.intValue() : IdGenerator.nextId();
                                String title = benefit.getTitle();
                                String description = "";
                                // Null titles and descriptions become empty strings, because
                                // InsuranceCoverage is built from non-null text.
                                if (title == null) {
                                    title = "";
                                }
                                String benefitDescription = benefit.getDescription();
                                if (benefitDescription != null) {
                                    description = benefitDescription;
                                }
                                items.add(new InsuranceCoverage(itemId, title, description));
                            }
                        }
                        // The whole list is replaced and then fully refreshed, rather than diffed.
                        adapter.items.clear();
                        adapter.items.addAll(items);
                        adapter.notifyDataSetChanged();
                    }
                    // Each view comes from a lazy holder and may be null; a null view is simply
                    // skipped.
                    TextView chargingInfoView = (TextView) screen.chargingInfoView.getValue();
                    if (chargingInfoView != null) {
                        String string = screen.getString(com.alsabex.selfcare.tw.R.string.credit_card_charging_info);
                        // The localized format string receives the stored masked card number as
                        // its only argument.
                        String chargingInfo = String.format(string,
                                Arrays.copyOf(new Object[]{PaymentPreferences.getInstance().getMaskedCardNumber()}, 1));
                        chargingInfoView.setText(chargingInfo);
                    }
                    ImageView cardImageView = (ImageView) screen.cardImageView.getValue();
                    if (cardImageView != null) {
                        ImageLoader.load(cardImageView, PaymentPreferences.getInstance().getCardImageUrl(),
                                com.alsabex.selfcare.tw.R.drawable.src_change_cc_layered);
                    }
                    TextView reportTitleView = (TextView) screen.reportTitleView.getValue();
                    if (reportTitleView != null) {
                        // The three report views all read the screen's insuranceCoverageReport,
                        // which must be set whenever any of these views exist.
                        CoverageReport report = screen.insuranceCoverageReport;
                        reportTitleView.setText(report.title);
                    }
                    TextView reportSubtitleView = (TextView) screen.reportSubtitleView.getValue();
                    if (reportSubtitleView != null) {
                        CoverageReport report = screen.insuranceCoverageReport;
                        reportSubtitleView.setText(report.subtitle);
                    }
                    TextView reportDescriptionView = (TextView) screen.reportDescriptionView.getValue();
                    if (reportDescriptionView != null) {
                        CoverageReport report = screen.insuranceCoverageReport;
                        reportDescriptionView.setText(report.description);
                    }
                }
                break;
            }
            case 3: {
                // Ignores obj; any value arriving here marks the promo as rejected.
                EventBookConfirmationViewModel eventBookConfirmationViewModel = (EventBookConfirmationViewModel) target;
                eventBookConfirmationViewModel.state.setValue(EventBookConfirmationViewModel.ViewState.PromoRejected.INSTANCE);
                break;
            }
            case 4: {
                CirclesInfiniteViewModel circlesInfiniteViewModel = (CirclesInfiniteViewModel) target;
                CirclesInfiniteData infiniteData = (CirclesInfiniteData) obj;
                // Hides the timer with the GONE value before publishing the new data.
                circlesInfiniteViewModel.timerValue.setValue(gone);
                circlesInfiniteViewModel.data.setValue(infiniteData);
                break;
            }
            case 5: {
                CreditCapDialogFragment creditCapDialogFragment = (CreditCapDialogFragment) target;
                // The dialog is dismissed whether or not a listener is attached.
                creditCapDialogFragment.dismiss();
                ActionTracker actionTracker = creditCapDialogFragment.listener;
                if (actionTracker != null) {
                    String title = creditCapDialogFragment.getString(com.alsabex.selfcare.tw.R.string.paynow_dashboard_current_dialog_title);
                    String message = creditCapDialogFragment.getString(com.alsabex.selfcare.tw.R.string.pay_now_success_message);
                    // Only the title and message slots are filled; every other popup and data
                    // field is null.
                    Action.Popup popup = new Action.Popup(null, null, null, title, message);
                    Action.Data data = new Action.Data(null, null, null, popup,
                            null, null, null, null, null, null, null,
                            null, null, null, null, null, null);
                    // The action type "popup" tells the tracker to present the success message
                    // built above.
                    actionTracker.track(new Action("popup", data), null);
                }
                break;
            }
            case 6: {
                BadgesViewModel badgesViewModel = (BadgesViewModel) target;
                // Ignores obj and switches the badges UI into a loading state.
                badgesViewModel.getUiState().setValue(new BadgesViewModel.Status.Loading(true));
                break;
            }
            case 7: {
                PaymentViewModel paymentViewModel = (PaymentViewModel) target;
                Throwable th = (Throwable) obj;
                // The error is wrapped in a Failure event rather than being rethrown.
                paymentViewModel.postEvent(new PaymentViewModel.Event.Failure(th));
                break;
            }
            case 8: {
                // Held as ActionViewModel so that its mutableState can be set to a Success state
                // wrapping the loaded details.
                ActionViewModel planSelectionViewModel = (PlanSelectionViewModel) target;
                ExistingChildResponse existingChildResponse = (ExistingChildResponse) obj;
                PlanSelectionViewModel.PlanResult.DetailsLoaded event = new PlanSelectionViewModel.PlanResult.DetailsLoaded(existingChildResponse);
                planSelectionViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(event));
                break;
            }
            case 9: {
                ArticleHtmlFragment articleHtmlFragment = (ArticleHtmlFragment) target;
                Article2 article2 = (Article2) obj;
                // A null article is ignored and nothing is shown.
                if (article2 != null) {
                    articleHtmlFragment.showArticle(article2);
                }
                break;
            }
            case 10: {
                SectionsFragment sectionsFragment = (SectionsFragment) target;
                // The pair's first element is the header position and its second is the list of
                // child rows under that header.
                Pair pair = (Pair) obj;
                if (pair != null) {
                    SectionsAdapter sectionsAdapter = sectionsFragment.adapter;
                    int headerPosition = ((Number) pair.getFirst()).intValue();
                    List children = (List) pair.getSecond();
                    // The size is read before the list is changed, so both notify paths use the
                    // pre-toggle count.
                    int size = sectionsAdapter.items.size();
                    // An expanded header collapses and a collapsed one expands. For header 2 with
                    // 3 children and 10 items, collapsing removes positions 3 to 5 and refreshes 7
                    // items from position 2.
                    if (sectionsAdapter.items.get(headerPosition).isExpanded) {
                        // removeAll matches by equality, so any item equal to a child is removed
                        // wherever it appears in the list.
                        sectionsAdapter.items.removeAll(children);
                        sectionsAdapter.items.get(headerPosition).isExpanded = false;
                        sectionsAdapter.notifyItemRangeRemoved(headerPosition + 1, children.size());
                        sectionsAdapter.notifyItemRangeChanged(headerPosition, size - children.size());
                    } else {
                        int firstChildPosition = headerPosition + 1;
                        sectionsAdapter.items.addAll(firstChildPosition, children);
                        sectionsAdapter.items.get(headerPosition).isExpanded = true;
                        sectionsAdapter.notifyItemChanged(headerPosition);
                        sectionsAdapter.notifyItemRangeInserted(firstChildPosition, children.size());
                        // Expanding header 2 with 3 children into 10 items inserts positions 3 to
                        // 5, then refreshes 10 items starting at position 5.
                        sectionsAdapter.notifyItemRangeChanged(children.size() + headerPosition, size);
                    }
                }
                break;
            }
            case 11: {
                TicketsViewModel ticketsViewModel = (TicketsViewModel) target;
                // postValue is used here, so the loader can be hidden from a background thread
                // before the error signal is emitted.
                ticketsViewModel.loaderVisibility.postValue(gone);
                ticketsViewModel.errorEvents.onNext(Boolean.TRUE);
                break;
            }
            case 12: {
                SphereOrderFetchViewModel sphereOrderFetchViewModel = (SphereOrderFetchViewModel) target;
                InsuranceHomeResponse insuranceHomeResponse = (InsuranceHomeResponse) obj;
                // The response is handed on unchanged to the view model's emit.
                sphereOrderFetchViewModel.emit(insuranceHomeResponse);
                break;
            }
            case 13: {
                ActionViewModel loginViewModel = (LoginViewModel) target;
                Throwable th = (Throwable) obj;
                // The error becomes the view model's Error UI state.
                loginViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(th));
                break;
            }
            case 14: {
                EmailVerificationViewModel emailVerificationViewModel = (EmailVerificationViewModel) target;
                // Loading is cleared before the error state is set, so observers never see an
                // error while loading is still true.
                emailVerificationViewModel.loading.setValue(Boolean.FALSE);
                emailVerificationViewModel.state.setValue(new EmailVerificationViewModel.UiState.Error((Throwable) obj));
                break;
            }
            case 15: {
                DashboardActionHandler dashboardActionHandler = (DashboardActionHandler) target;
                // Ignores obj; the handler is reset and then its pending action is cleared.
                dashboardActionHandler.reset();
                dashboardActionHandler.setPendingAction(null);
                break;
            }
            case 16: {
                NpsViewModel npsViewModel = (NpsViewModel) target;
                Throwable th = (Throwable) obj;
                // The error is logged, then loading stops, then a failed result with no payload is
                // published.
                Logger.INSTANCE.error(th);
                PublishSubject<Boolean> loading = npsViewModel.loading;
                Boolean submitted = Boolean.FALSE;
                loading.onNext(submitted);
                npsViewModel.submitResult.onNext(new Pair<>(submitted, null));
                break;
            }
            case 17: {
                QuiltV2Fragment quiltV2Fragment = (QuiltV2Fragment) target;
                Integer num = (Integer) obj;
                ViewGroup viewGroup = quiltV2Fragment.recyclerView;
                // Posting to the recycler view defers the playback runnable to the view's message
                // queue instead of running it inside this callback.
                viewGroup.post(new ViewPlaybackRunnable(quiltV2Fragment, num, 0));
                break;
            }
            case 18: {
                NetworkDiagnosisFragment networkDiagnosisFragment = (NetworkDiagnosisFragment) target;
                NetworkDiagnosisResults networkDiagnosisResults = (NetworkDiagnosisResults) obj;
                // The speed test results are tracked with data built from the results plus the
                // user id read from the lazily obtained preferences.
                Instrumentation.INSTANCE.trackResource(com.alsabex.selfcare.tw.R.string.speed_test_results,
                        ViewIdentifierType.uuid, UserAction.speedTest, null, null,
                        networkDiagnosisResults.toTrackingData(
                                ((UserPreferences) networkDiagnosisFragment.userPreferences.getValue()).getUserId()));
                break;
            }
            case 19: {
                TelcoShopViewModel telcoShopViewModel = (TelcoShopViewModel) target;
                Throwable th = (Throwable) obj;
                // The error is forwarded to the errors subject for observers to handle.
                telcoShopViewModel.errors.onNext(th);
                break;
            }
            case 20: {
                EntertainerViewModel entertainerViewModel = (EntertainerViewModel) target;
                // The error is shown first, then the loader is hidden.
                entertainerViewModel.getShowError().setValue(Boolean.TRUE);
                entertainerViewModel.loaderVisibility.setValue(gone);
                break;
            }
            case 21: {
                UsageLogsFragment usageLogsFragment = (UsageLogsFragment) target;
                Boolean show = (Boolean) obj;
                // Only true opens the date range picker; false does nothing, and a null value
                // would fail on unboxing.
                if (show) {
                    usageLogsFragment.showDateRangePicker();
                }
                break;
            }
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Maps a value per switchId: ids 0 to 2 have their own branches, and every other id falls to
     * the sphere order branch.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.switchId;
        Object target = this.target;
        switch (i) {
            case 0: {
                LoginViewModel loginViewModel = (LoginViewModel) target;
                ProfileResponse profileResponse = (ProfileResponse) obj;
                UserSession userSession = loginViewModel.userSession;
                // A user id starting with "JP" (compared case-sensitively) is treated as carrying
                // a single full name in the first-name field.
                if (StringsKt.startsWith(userSession.getUserId(), "JP", false)) {
                    String fullName = profileResponse.getFirstName();
                    // If the first name is null, the stored names are left unchanged.
                    if (fullName != null) {
                        // Japanese names are split on ASCII, ideographic and em spaces, family name first.
                        List list = new Regex("[ \u3000\u2003]").split(fullName, 0);
                        // The first token becomes the last name. For example, "Yamada Taro" stores
                        // last name "Yamada" and first name "Taro"; a lone "Yamada" stores an
                        // empty first name; any tokens after the second are dropped.
                        Object lastName = CollectionsKt.getLastIndex(list) >= 0 ? list.get(0) : "";
                        String firstName = (String) (1 <= CollectionsKt.getLastIndex(list) ? list.get(1) : "");
                        loginViewModel.securePrefs.setLastName((String) lastName);
                        loginViewModel.securePrefs.setFirstName(firstName);
                    }
                } else {
                    SecurePrefs securePrefs = loginViewModel.securePrefs;
                    String firstName = profileResponse.getFirstName();
                    // Outside the JP branch, null names are stored as empty strings.
                    securePrefs.setFirstName(firstName == null ? "" : firstName);
                    SecurePrefs securePrefs2 = loginViewModel.securePrefs;
                    String lastName = profileResponse.getLastName();
                    securePrefs2.setLastName(lastName == null ? "" : lastName);
                }
                String accountId = profileResponse.getAccountId();
                // A missing account id throws here, after the names have already been written to
                // preferences.
                Objects.requireNonNull(accountId);
                userSession.setAccountId(accountId);
                // The country code is always "TW", whatever the profile says.
                String countryCode = "tw".toUpperCase();
                userSession.setCountryCode(countryCode);
                ProfileInfo profileInfo = profileResponse.getProfileInfo();
                if (profileInfo != null) {
                    String phoneNumber = profileInfo.getPhoneNumber();
                    if (phoneNumber != null) {
                        userSession.setPhoneNumber(phoneNumber);
                    }
                }
                userSession.setStatus(profileResponse.getStatus());
                // Plan id and name are copied only when the session reports a plan, and this check
                // runs after the status has been updated.
                if (userSession.hasPlan()) {
                    userSession.setPlanId(profileResponse.getPlanId());
                    userSession.setPlanName(profileResponse.getPlanName());
                }
                // The profile is flagged as loaded only after the account, country, phone, status
                // and plan fields are set.
                userSession.setProfileLoaded(true);
                String externalId = profileResponse.getExternalId();
                if (externalId != null) {
                    SecurePrefs securePrefs = loginViewModel.securePrefs;
                    securePrefs.putString("external_id", externalId);
                }
                ProfileInfo profileInfo2 = profileResponse.getProfileInfo();
                if (profileInfo2 != null) {
                    ProfileAccount account = profileInfo2.getAccount();
                    if (account != null) {
                        loginViewModel.tracker.setUserId(account.getId());
                    }
                }
                // The tracker receives the email only when verification is exactly TRUE; a null
                // flag counts as unverified.
                if (Objects.equals(profileResponse.isEmailVerified(), Boolean.TRUE)) {
                    String email = profileResponse.getEmail();
                    if (email != null) {
                        loginViewModel.tracker.setEmail(email);
                    }
                }
                // The email is saved to preferences whether or not it is verified.
                String email = profileResponse.getEmail();
                if (email != null) {
                    loginViewModel.securePrefs.putString("user_email", email);
                }
                // The same response is returned, so downstream steps receive it unchanged.
                return profileResponse;
            }
            case 1: {
                // Recovers from a failure by logging it and returning a Loaded state that holds
                // only the repository's default item.
                SettingsViewModel settingsViewModel = (SettingsViewModel) target;
                Throwable th = (Throwable) obj;
                Logger.INSTANCE.error(th);
                return new SettingsViewModel.State.Loaded(
                        CollectionsKt.listOf(settingsViewModel.itemsRepository.getDefaultItem()));
            }
            case 2: {
                // Sets the Error UI state as a side effect and also returns Failed, so the stream
                // continues with a failure value.
                ActionViewModel shopViewModel = (ShopViewModel) target;
                Throwable th = (Throwable) obj;
                shopViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(th));
                return ShopViewModel.LoadResult.Failed.INSTANCE;
            }
            default: {
                SphereCardOrderViewModelV2 sphereCardOrderViewModel = (SphereCardOrderViewModelV2) target;
                OrderResult orderResult = (OrderResult) obj;
                // Only a Success result is expected; any other OrderResult subtype throws
                // ClassCastException here.
                OrderResult.Success success = (OrderResult.Success) orderResult;
                String accountNumber = sphereCardOrderViewModel.accountRepository.getAccountNumber();
                // The account number is filled only when the repository has none, using the
                // confirmation's number or an empty string, and AccountNumberUpdated is emitted.
                if (accountNumber == null || accountNumber.length() == 0) {
                    SphereAccountRepository accountRepository = sphereCardOrderViewModel.accountRepository;
                    String newAccountNumber = "";
                    SphereOrderConfirmation confirmation = success.confirmation;
                    if (confirmation != null) {
                        String confirmedNumber = confirmation.getAccountNumber();
                        if (confirmedNumber != null) {
                            newAccountNumber = confirmedNumber;
                        }
                    }
                    accountRepository.setAccountNumber(newAccountNumber);
                    sphereCardOrderViewModel.emit(SphereCardOrderViewModelV2.Event.AccountNumberUpdated.INSTANCE);
                }
                app.sphere.SphereOrderApi api = sphereCardOrderViewModel.api;
                SphereOrderConfirmation sphereOrderConfirmation = success.confirmation;
                // Returns a stream that fetches the order by the confirmation's account number,
                // which may be null, with SchedulerTransformer applied to it.
                return api.fetchOrder(sphereOrderConfirmation != null ? sphereOrderConfirmation.getAccountNumber() : null)
                        .compose(SchedulerTransformer.INSTANCE);
            }
        }
    }

    /**
     * Empty or null input is ignored. Otherwise the controller is marked in progress before
     * redemption starts, and the returned disposable joins the fragment's disposables.
     */
    @Override
    public void onPromoCodeEntered(String str) {
        PromoCodeFragment promoCodeFragment = (PromoCodeFragment) this.target;
        if (!TextUtils.isEmpty(str)) {
            promoCodeFragment.controllerFactory().promoCodeController().setInProgress(true);
            promoCodeFragment.disposables.add(
                    promoCodeFragment.controllerFactory().getAccountService().redeemCode(str));
        }
    }
}
