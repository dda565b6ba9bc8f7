/*
 * Dispatches RxJava Consumer callbacks by an integer kind fixed at construction, casting target
 * and the emitted value to the types each branch expects. Branches push results and errors into
 * view-model state (LiveData, subjects, UiState), track actions through an ActionTracker, update
 * fragment views and dialogs, or build and cache the FAQ category tree. Several branches pair with
 * MultiCallback branches on the same fields, such as hiding bill loading or showing the resolved
 * count. Kinds 0 to 19 each have a branch, and any other value goes to the voucher empty-view
 * handler. Only the two final fields are held, and kind and target must agree or the cast fails.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.alsabex.api.model.common.Action;
import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.help.IntlHelpFragment;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLFilterFragment;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceSummaryScreen;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.v2.bonus.view.BonusViewModel;
import com.alsabex.selfcare.v2.main.roaming.view.RoamingFragment;
import com.alsabex.selfcare.v2.nps.network.SurveyState;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsStartDialog;
import com.alsabex.selfcare.v2.settings.view.IntlSettingsFragment;
import com.alsabex.selfcare.v2.shop.quiltshop.viewmodel.QInsuranceViewModel;
import com.alsabex.selfcare.v2.shop.viewmodel.EntertainerViewModel;
import com.alsabex.selfcare.v2.vouchers.viewmodel.VouchersViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.observer.MovieDetailsViewModel;
import app.faq.FaqRepository;
import app.common.ProfileViewModel;
import app.login.LoginViewModel;
import app.analytics.actions.ActionTracker;
import app.viewmodel.base.ActionViewModel;
import app.shop.models.BuyEntertainerResponse;
import help.center.Category;
import help.center.Section;
import articles.Article2;
import insurance.InsuranceResult;
import multisim.DetailsViewModel;
import app.feedback.TicketsViewModel;
import app.dorlavia.ErrorSinkViewModel;
import plan.ui.PlanRenewalViewModel;
import io.reactivex.functions.Consumer;
import errors.ErrorMapper;
import logging.AppLog;
import io.reactivex.disposables.Disposable;

public final class MultiResultCallback implements Consumer {
    /**
     * Selects the branch in accept; its numbering is separate from MultiCallback's, although kind
     * 0 happens to do the same work in both.
     */
    public final int kind;
    /**
     * Cast per branch; for kind 2 it is the success callback itself rather than a view model or
     * fragment.
     */
    public final Object target;

    public MultiResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        int kind = this.kind;
        Integer gone = 8;
        Integer visible = 0;
        // Shared scratch values: kinds 3 and 14 use actionTracker, kinds 14 and 19 use result as a
        // set-or-not flag, and hasFileId is only for kind 10.
        ActionTracker actionTracker = null;
        Object result = null;
        boolean hasFileId = true;
        if (kind == 0) {
            PurchaseViewModel apiViewModel = (PurchaseViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(apiViewModel, "this$0");
            PublishSubject<PurchaseViewModel.ArticleState> publishSubject = apiViewModel.errorSubject;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            // Identical to kind 0 in MultiCallback: the throwable is mapped, wrapped in
            // ArticleState and emitted on errorSubject.
            publishSubject.onNext(new PurchaseViewModel.ArticleState(ErrorMapper.map(error)));
        } else if (kind == 1) {
            MovieDetailsViewModel movieDetailsViewModel = (MovieDetailsViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(movieDetailsViewModel, "this$0");
            movieDetailsViewModel.error.setValue(error);
        } else if (kind == 2) {
            Function1 onSuccessCallback = (Function1) this.target;
            Triple triple = (Triple) value;
            FaqRepository instance = FaqRepository.INSTANCE;
            Intrinsics.checkNotNullParameter(onSuccessCallback, "$onSuccessCallback");
            // The Triple holds categories, sections and articles, in that order.
            Iterable categories = (List) triple.getFirst();
            Object second = triple.getSecond();
            Iterable articles = (List) triple.getThird();
            Iterable sections = (Iterable) second;
            // attach each section's articles
            for (Section section : (Iterable<Section>) sections) {
                ArrayList sectionArticles = new ArrayList();
                for (Object article : articles) {
                    if (((Article2) article).getSectionId() == section.getId()) {
                        sectionArticles.add(article);
                    }
                }
                section.setArticles(CollectionsKt.toList(sectionArticles));
            }
            // Keeps sections with at least one article: with sections 1 and 2 and articles whose
            // sectionIds are 1 and 1, section 1 has two articles and section 2 is dropped.
            ArrayList filledSections = new ArrayList();
            for (Object section : sections) {
                List<Article2> sectionArticles = ((Section) section).getArticles();
                if (sectionArticles != null && sectionArticles.size() > 0) {
                    filledSections.add(section);
                }
            }
            // attach each category's non-empty sections
            for (Category category : (Iterable<Category>) categories) {
                ArrayList categorySections = new ArrayList();
                for (Object section : filledSections) {
                    if (((Section) section).getCategoryId() == category.getId()) {
                        categorySections.add(section);
                    }
                }
                category.sections = CollectionsKt.toList(categorySections);
            }
            ArrayList filledCategories = new ArrayList();
            for (Object category : categories) {
                List<Section> categorySections = ((Category) category).sections;
                if (categorySections != null && categorySections.size() > 0) {
                    filledCategories.add(category);
                }
            }
            // The filtered categories are stored in the static cache before the callback receives
            // the same list.
            FaqRepository.cachedArticles = CollectionsKt.toList(filledCategories);
            onSuccessCallback.invoke(filledCategories);
        } else if (kind == 3) {
            IntlHelpFragment intlHelpFragment = (IntlHelpFragment) this.target;
            Action action = (Action) value;
            int defaultState = IntlHelpFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(intlHelpFragment, "this$0");
            // Tracks only while the fragment is resumed and has an action handler, with a null
            // extras bundle.
            if (intlHelpFragment.isResumed() && (actionTracker = intlHelpFragment.actionHandler) != null) {
                actionTracker.track(action, null);
            }
        } else if (kind == 4) {
            NCLFilterFragment nclFilterFragment = (NCLFilterFragment) this.target;
            Throwable error = (Throwable) value;
            int defaultState = NCLFilterFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(nclFilterFragment, "this$0");
            // Stops the refresh spinner, then shows the filter items with the empty message; the
            // throwable is unused.
            nclFilterFragment.stateView.getRefreshLayout().setRefreshing(false);
            nclFilterFragment.stateView.showState(nclFilterFragment.getFilterItems(), nclFilterFragment.getEmptyMessage(), null);
        } else if (kind == 5) {
            InsuranceSummaryScreen insuranceSummaryScreen = (InsuranceSummaryScreen) this.target;
            InsuranceResult insuranceResult = (InsuranceResult) value;
            int defaultState = InsuranceSummaryScreen.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(insuranceSummaryScreen, "this$0");
            // Confirm is re-enabled and progress hidden before the code is checked, so both reset
            // on success and on failure.
            TextView confirmButton = insuranceSummaryScreen.getConfirmButtonView();
            if (confirmButton != null) {
                confirmButton.setEnabled(true);
            }
            View progressView = insuranceSummaryScreen.getProgressView();
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
            Integer code = insuranceResult.getCode();
            // A null or nonzero code shows the generic error dialog and returns; only code 0
            // builds the success dialog.
            if (code == null || code.intValue() != 0) {
                DialogHelper.showErrorDialog(insuranceSummaryScreen.getAppContext(), null);
                return;
            }
            // Cancelable dialog whose title, message and OK text come from string resources, shown
            // on the fragment's context.
            CustomDialog.Builder builder = new CustomDialog.Builder();
            builder.cancelable = true;
            builder.title = insuranceSummaryScreen.getString(R.string.registration_auth_done);
            builder.message = insuranceSummaryScreen.getString(R.string.insurance_success_info);
            builder.positiveText = insuranceSummaryScreen.getString(R.string.ok);
            builder.show(insuranceSummaryScreen.getContext());
            builder.positiveListener = insuranceSummaryScreen;
        } else if (kind == 6) {
            BillsViewModel billsViewModel = (BillsViewModel) this.target;
            Unit unit = (Unit) value;
            Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
            // Posts 8 (gone) to bills loading, the counterpart of MultiCallback kind 1, which sets
            // it to 0 (visible).
            billsViewModel.loadingVisibility.setValue(gone);
        } else if (kind == 7) {
            DiscountAddonViewModel discountAddonViewModel = (DiscountAddonViewModel) this.target;
            Disposable apiEvent = (Disposable) value;
            Intrinsics.checkNotNullParameter(discountAddonViewModel, "this$0");
            // Shows the button when the Disposable arrives; the Disposable itself is unused.
            discountAddonViewModel.buttonVisibility.set(visible);
        } else if (kind == 8) {
            BaseViewModel baseViewModel = (ErrorSinkViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
            baseViewModel.getErrorSubject().onNext(error);
        } else if (kind == 9) {
            BaseViewModel baseViewModel = (PlanRenewalViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
            // Logs first, then forwards to errorSubject; kind 11 does the same in the reverse
            // order.
            AppLog.logger.logError(error);
            baseViewModel.getErrorSubject().onNext(error);
        } else if (kind == 10) {
            ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
            String fileId = (String) value;
            Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
            Intrinsics.checkNotNullExpressionValue(fileId, "fileId");
            // An empty fileId does nothing; a non-empty one refreshes the profile and then
            // invalidates the app-wide profile cache.
            if (!(fileId.length() > 0)) {
                hasFileId = false;
            }
            if (hasFileId) {
                profileViewModel.refreshProfile();
                AmApplication.Companion.getInstance().getComponent().getDataManager().getProfileCache().invalidate();
            }
        } else if (kind == 11) {
            BaseViewModel baseViewModel = (BonusViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
            baseViewModel.getErrorSubject().onNext(error);
            AppLog.logger.logError(error);
        } else if (kind == 12) {
            TicketsViewModel ticketsViewModel = (TicketsViewModel) this.target;
            Disposable apiEvent = (Disposable) value;
            Intrinsics.checkNotNullParameter(ticketsViewModel, "this$0");
            // Posts 0 (visible) to the resolved count, the counterpart of MultiCallback kind 8,
            // which posts 8 (gone).
            ticketsViewModel.getResolvedCount().postValue(visible);
        } else if (kind == 13) {
            ActionViewModel actionViewModel = (LoginViewModel) this.target;
            Unit unit = (Unit) value;
            Intrinsics.checkNotNullParameter(actionViewModel, "this$0");
            LoginViewModel.LoginState.Finished finished = LoginViewModel.LoginState.Finished.INSTANCE;
            // Completion is signalled by the shared Finished singleton wrapped in a Success state.
            actionViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(finished));
        } else if (kind == 14) {
            Fragment roamingFragment = (RoamingFragment) this.target;
            Action action = (Action) value;
            int defaultState = RoamingFragment.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(roamingFragment, "this$0");
            Bundle bundle = new Bundle();
            bundle.putString("tag", "RoamingFragment");
            Context context = roamingFragment.getContext();
            // Tracks only when the host context implements ActionTracker; result records that the
            // cast happened, and the bundle tags the source as RoamingFragment.
            if (context instanceof ActionTracker) {
                actionTracker = (ActionTracker) context;
                result = actionTracker;
            }
            if (result != null) {
                actionTracker.track(action, bundle);
            }
        } else if (kind == 15) {
            ActionViewModel actionViewModel = (DetailsViewModel) this.target;
            Throwable error = (Throwable) value;
            Intrinsics.checkNotNullParameter(actionViewModel, "this$0");
            Intrinsics.checkNotNullExpressionValue(error, "it");
            // Replaces the view-model state with an Error carrying the throwable.
            actionViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(error));
        } else if (kind != 16) {
            if (kind == 17) {
                IntlSettingsFragment intlSettingsFragment = (IntlSettingsFragment) this.target;
                Action action = (Action) value;
                int defaultState = IntlSettingsFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(intlSettingsFragment, "this$0");
                Bundle bundle = new Bundle();
                // Marks the action as coming from settings; nothing is tracked when the fragment
                // has no action tracker.
                bundle.putBoolean("IS_FROM_SETTINGS", true);
                ActionTracker dialogHost = intlSettingsFragment.actionTracker;
                if (dialogHost != null) {
                    dialogHost.track(action, bundle);
                }
            } else if (kind == 18) {
                QInsuranceViewModel qInsuranceViewModel = (QInsuranceViewModel) this.target;
                List offers = (List) value;
                Intrinsics.checkNotNullParameter(qInsuranceViewModel, "this$0");
                // The offers list is posted as received, without filtering.
                qInsuranceViewModel.getOffers().postValue(offers);
            } else if (kind != 19) {
                // Any kind outside 0 to 19 lands here and posts 0 (visible) to the voucher empty
                // view; MultiCallback's default branch posts 8 (gone) to the same field.
                VouchersViewModel vouchersViewModel = (VouchersViewModel) this.target;
                Disposable apiEvent = (Disposable) value;
                Intrinsics.checkNotNullParameter(vouchersViewModel, "this$0");
                vouchersViewModel.getEmptyVisibility().postValue(visible);
            } else {
                EntertainerViewModel entertainerViewModel = (EntertainerViewModel) this.target;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(entertainerViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // A mapped service exception fills the payment state with its title and its
                // description, or its message when the description is null; result then flags this
                // case so showError is skipped, and a null mapping posts showError true instead.
                GeneralServiceException serviceException = ErrorMapper.map(error);
                if (serviceException != null) {
                    MutableLiveData<BuyEntertainerResponse> paymentState = entertainerViewModel.getPaymentState();
                    String title = serviceException.getTitle();
                    String description = serviceException.getDescription();
                    String message = description == null ? serviceException.getMessage() : description;
                    paymentState.postValue(new BuyEntertainerResponse(null, null, title, message));
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    entertainerViewModel.getShowError().postValue(Boolean.TRUE);
                }
                // Both paths forward the error and hide progress (8).
                entertainerViewModel.getErrorSubject().onNext(error);
                entertainerViewModel.progressVisibility.postValue(gone);
            }
        } else {
            NpsStartDialog npsStartDialog = (NpsStartDialog) this.target;
            NpsStartDialog.StartSurveyState startSurveyState = (NpsStartDialog.StartSurveyState) value;
            int defaultState = NpsStartDialog.DEFAULT_STATE;
            Intrinsics.checkNotNullParameter(npsStartDialog, "this$0");
            // Null states are ignored; FAILED only dismisses, CANCELLED saves the LEAVE survey
            // state before dismissing, and other states leave the dialog open.
            if (startSurveyState != null) {
                switch (startSurveyState) {
                    case FAILED:
                        npsStartDialog.dismissDialog();
                        break;
                    case CANCELLED:
                        npsStartDialog.getViewModel().saveSurveyState(SurveyState.LEAVE.getValue());
                        npsStartDialog.dismissDialog();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
