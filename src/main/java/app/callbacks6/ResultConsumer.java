/*
 * Handles values emitted by RxJava streams for many screens. caseIndex chooses one of nineteen
 * handlers (0 to 18), and any other index throws IllegalStateException. The owner is the screen's
 * view model, presenter, fragment or dialog. p is whatever the stream hands to the consumer: a
 * Throwable for error handlers, a Disposable for some state handlers, or a result value. Most
 * handlers null-check the owner and then write one piece of state, such as a stored value, a
 * subject event or a view call.
 */
package app.callbacks6;

import android.view.View;

import com.alsabex.api.retrofit.exception.GeneralServiceException;
import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingPresenter;
import com.alsabex.selfcare.help.HelpViewModel;
import com.alsabex.selfcare.repo.network.BaseResponse;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.nps.view.fragment.NpsEndDialog;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.SphereOrder;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;

import app.common.ProfileViewModel;

import app.plans.viewmodel.FamilyPlanViewModel;

import app.plus.ui.PlusViewModel;

import java.util.ArrayList;
import java.util.Objects;

import movies.MovieDetailsResponse;


import app.feedback.ZendeskUploadViewModel;

import app.shop.ShopViewModel;

import org.json.JSONObject;

import app.planupgrade2.PlanUpgradeResult;

import app.map.FragmentFactory;

import app.callbacks5.PlanUpgradePresenter;
import app.callbacks5.PlanUpgradePresenterImpl;

import help.center.ZendeskTicketChatHistory;

import app.viewmodel.base.ActionViewModel;

import viewmodel2.ScreenViewModel;

import app.observer.MovieDetailsViewModel;

/**
 * Consumer whose behaviour is selected by the case index given at construction.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer {
    /**
     * Chooses the handler in accept. A mismatch between the owner's type and the emitted value
     * surfaces as ClassCastException on the first emission.
     */
    public final int caseIndex;
    public final Object owner;

    public ResultConsumer(Object owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void accept(Object p) {
        Object owner = this.owner;
        switch (caseIndex) {
            case 0: {
                DiscoverViewModel this$0 = (DiscoverViewModel) owner;
                Throwable throwable = (Throwable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Errors from this stream are handed back to the view model's weekly pack
                // dashboard error handler.
                this$0.onWeeklyPackDashboardError(throwable);
                break;
            }
            case 1:
                ((NCLDiscoverLandingPresenter) owner).handleFeedResult((com.alsabex.selfcare.discover.data.FeedPage) p);
                break;
            case 2: {
                MovieDetailsViewModel this0 = (MovieDetailsViewModel) owner;
                Throwable throwable = (Throwable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // Of the GeneralServiceException errors, only code 200016 leads to a response.
                // Every other code is posted to error.
                if (throwable instanceof GeneralServiceException) {
                    if (((GeneralServiceException) throwable).getErrorCode() == 200016) {
                        // The substitute response carries a payload whose cast list is empty, so
                        // cinemaPreferences receives a value rather than the error being reported.
                        MovieDetailsResponse d = new MovieDetailsResponse(
                                new MovieDetailsResponse.MovieDetailsPayload(
                                        new MovieDetailsResponse.MovieDetailsPayload.MovieDetailsCast(new ArrayList<>())));
                        this0.cinemaPreferences.postValue(d);
                        Object[] newArray = new Object[0];
                        timber.log.Timber.w("Cinema pref not found, ignoring", newArray);
                    } else {
                        this0.error.setValue(throwable);
                    }
                } else {
                    this0.error.setValue(throwable);
                }
                break;
            }
            case 3: {
                PlusViewModel this0 = (PlusViewModel) owner;
                // Cases 3, 5, 6 and 10 receive a Disposable, which they ignore; only the owner's
                // state changes.
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                this0.loading.setValue(0);
                break;
            }
            case 4: {
                ScreenViewModel this0 = (ScreenViewModel) owner;
                ZendeskTicketChatHistory apiEvent2 = (ZendeskTicketChatHistory) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                this0.getResult().setValue(apiEvent2);
                break;
            }
            case 5: {
                HelpViewModel this0 = (HelpViewModel) owner;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                this0.visibilityLiveData.postValue(View.VISIBLE);
                break;
            }
            case 6: {
                BillsViewModel this0 = (BillsViewModel) owner;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                this0.loadingVisibility.setValue(View.VISIBLE);
                break;
            }
            case 7: {
                Objects.requireNonNull(owner);
                Throwable th = (Throwable) p;
                throw null;
            }
            case 8: {
                PlanUpgradePresenterImpl planUpgradePresenterImpl = (PlanUpgradePresenterImpl) owner;
                BaseResponse<PlanUpgradeResult> apiEvent2 = (BaseResponse) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(planUpgradePresenterImpl, "this$0");
                // Only response code 0 reaches the view, and any other code ends the case without
                // action. checkNotNull throws NullPointerException if a code-0 response has no
                // result.
                if (apiEvent2.getCode() == 0) {
                    app.callbacks5.PlanContainerListener view = planUpgradePresenterImpl.view;
                    PlanUpgradeResult planUpgradeResult = apiEvent2.getResult();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(planUpgradeResult);
                    view.onPlanSelected(planUpgradeResult);
                    break;
                }
                break;
            }
            case 9: {
                ProfileViewModel this0 = (ProfileViewModel) owner;
                JSONObject jSONObject = (JSONObject) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // optInt yields -1 when code is missing or can't be read as a number, so the
                // profile refreshes only for codes of 0 or more. Example: {"code":0} refreshes; {}
                // or {"code":-5} sets loadingState to TRUE instead.
                if (jSONObject.optInt("code", -1) > -1) {
                    this0.refreshProfile();
                    break;
                } else {
                    this0.loadingState.setValue(Boolean.TRUE);
                    break;
                }
            }
            case 10: {
                ReferralsViewModel this0 = (ReferralsViewModel) owner;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // errorState is set as soon as the Disposable arrives, with no result or error
                // involved.
                this0.errorState.setValue(Boolean.TRUE);
                break;
            }
            case 11: {
                FamilyPlanViewModel this0 = (FamilyPlanViewModel) owner;
                Throwable throwable = (Throwable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // checkNotNullExpressionValue throws NullPointerException if a null throwable
                // arrives; otherwise the throwable is wrapped as an Error UI state.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                this0.mutableState.setValue(new ActionViewModel.UiState.Error(throwable));
                break;
            }
            case 12:
                // Delegates to a static helper that takes both the fragment and the Boolean
                // result.
                CategoriesFragment.handleResult((CategoriesFragment) owner, (Boolean) p);
                break;
            case 13: {
                ZendeskUploadViewModel this0 = (ZendeskUploadViewModel) owner;
                Throwable throwable = (Throwable) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(throwable, "it");
                // Same error-to-state mapping as case 11, applied to the upload view model's
                // state.
                this0.mutableState.setValue(new ActionViewModel.UiState.Error(throwable));
                break;
            }
            case 14: {
                NpsEndDialog this0 = (NpsEndDialog) owner;
                Boolean bool = (Boolean) p;
                int i = NpsEndDialog.DEFAULT_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // The dialog closes whatever Boolean arrives; the value isn't read.
                this0.dismiss();
                break;
            }
            case 15: {
                ManualDiagnosisFragment this0 = (ManualDiagnosisFragment) owner;
                Integer num = (Integer) p;
                int i = ManualDiagnosisFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                FragmentFactory fragmentFactory = this0.getCallbacks();
                // Without callbacks the destination is dropped. With callbacks, a null destination
                // throws NullPointerException at the check below.
                if (fragmentFactory != null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(num, "destination");
                    fragmentFactory.createFragmentForTab(num, true);
                    break;
                }
                break;
            }
            case 16: {
                SettingsViewModel this0 = (SettingsViewModel) owner;
                SettingsViewModel.ViewEvent viewEvent = (SettingsViewModel.ViewEvent) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // Each settings event is re-emitted unchanged through the view model's
                // eventSubject.
                this0.eventSubject.onNext(viewEvent);
                break;
            }
            case 17: {
                ShopViewModel this0 = (ShopViewModel) owner;
                ShopViewModel.ShopState shopState = (ShopViewModel.ShopState) p;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this0, "this$0");
                // Each shop state is wrapped as a Success UI state before it is stored.
                this0.mutableState.setValue(new ActionViewModel.UiState.Success<>(shopState));
                break;
            }
            case 18:
                ((SphereCardOrderViewModelV2) owner).onOrderResult((SphereOrder) p);
                break;
            default:
                // Any index outside 0 to 18 throws here on the first emission, rather than being
                // silently ignored.
                throw new IllegalStateException();
        }
    }
}
