/*
 * Routes values emitted by RxJava streams to one of twenty-five branches, chosen by an integer
 * kind fixed at construction. Each branch works on a target object of the type it expects. Most
 * branches push the value, or an error built from it, into a view model's LiveData or subject;
 * others update a fragment's views, show a dialog or start navigation. The constructor stores the
 * target and the kind once, and accept casts both the target and the value to the branch's types.
 * The kind, the target and the element type of the subscribed stream must therefore agree, or a
 * ClassCastException follows. Apart from the two final fields, no state is kept between calls.
 */
package app.callbacks3;

import app.shop.PurchaseViewModel;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import app.callbacks5.PlanUpgradePresenterImpl;
import app.callbacks6.DiscoverViewModel;
import app.common.ProfileViewModel;
import app.viewmodel.base.ActionViewModel;
import app.dashboard5.ErrorDialogs;
import app.databinding.FragmentIntlProfileBinding;
import app.discover.DiscoverUiState;
import app.feedback.ZendeskUploadViewModel;
import app.function.UnaryFunction;
import app.handlers.UnlockPinViewModel;
import movies.MovieDetailsResponse;
import app.asset.QuiltDataSource;
import app.observer.MovieDetailsViewModel;
import app.callbacks5.PlanContainerListener;
import app.plans.viewmodel.FamilyPlanViewModel;
import app.purchase.PurchaseResponse;
import app.purchase.PurchaseResult;
import app.quilt2.SanitizedQuiltResponse;
import app.selection.SelectionItem;
import app.selection.SelectionStore;
import status.StatusViewModel;
import app.analytics.actions.ActionTracker;
import app.ui.handlers.ScreenUpdateTask;
import passport.SphereVoucherListViewModel;
import app.zendesk.UploadResponse;

import com.alsabex.api.model.account.DataScreenPageModel;
import com.alsabex.api.model.common.Action;
import com.alsabex.commonui.views.PlanSummaryView;
import com.alsabex.selfcare.help.HelpViewModel;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel;
import com.alsabex.selfcare.ui.profile.IntlProfileFragment;
import com.alsabex.selfcare.ui.referrals.ReferralsViewModel;
import com.alsabex.selfcare.util.webview.WebViewActivity;
import com.alsabex.selfcare.v2.changeplan.view.PlanListFragment;
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanAddSimsFragment;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.faq.view.SectionsFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.multisim.view.MultiSimOrderSummaryFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.ManualDiagnosisFragment;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Pair;

import ui.list.QuestsStrategy;
import ui.list.TimelineStrategy;
import ui.list.RenderStrategy;
import ui.list.ViewRenderer;

/**
 * Consumer that routes each received value to one of several handlers, chosen by {@code kind}.
 */
public final class DispatchingConsumer implements io.reactivex.functions.Consumer {
    /**
     * Selects the branch in accept: values 0 to 23 have their own case, and any other value,
     * negatives included, falls through to the default selection-store branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, cast on every call to the type that branch needs, such as a
     * view model, a fragment, a Context or a function.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order above.
     */
    public DispatchingConsumer(Object t0, int p1) {
        this.kind = p1;
        this.target = t0;
    }

    /**
     * Called once per emitted element; each case ends with its own return, so exactly one branch
     * runs per value.
     */
    @Override
    public final void accept(Object value) {
        // Only case 17 assigns and reads this; it stays null unless that fragment's context
        // implements ActionTracker.
        ActionTracker actionTracker = null;
        switch (this.kind) {
            case 0:
                {
                    // A purchase response with no result, or a result with no action, emits
                    // nothing to the subject.
                    PurchaseViewModel viewModel = (PurchaseViewModel) this.target;
                    PurchaseResponse response = (PurchaseResponse) value;
                    PurchaseResult result = response.getResult();
                    if (result != null) {
                        Action action = result.getAction();
                        if (action != null) {
                            viewModel.actionSubject.onNext(action);
                        }
                    }
                    return;
                }
            case 1:
                {
                    DiscoverViewModel viewModel = (DiscoverViewModel) this.target;
                    DiscoverUiState uiState = (DiscoverUiState) value;
                    viewModel.state.setValue(uiState);
                    return;
                }
            case 2:
                {
                    MovieDetailsViewModel viewModel = (MovieDetailsViewModel) this.target;
                    MovieDetailsResponse response = (MovieDetailsResponse) value;
                    // A null payload is replaced by a response whose payload holds a cast over an
                    // empty list, so observers of cinemaPreferences receive a non-null payload on
                    // either path.
                    if (response.getPayload() == null) {
                        MutableLiveData<MovieDetailsResponse> preferences = viewModel.cinemaPreferences;
                        ArrayList<String> list = new ArrayList<>();
                        MovieDetailsResponse.MovieDetailsPayload.MovieDetailsCast cast = new MovieDetailsResponse.MovieDetailsPayload.MovieDetailsCast(list);
                        MovieDetailsResponse.MovieDetailsPayload payload = new MovieDetailsResponse.MovieDetailsPayload(cast);
                        preferences.setValue(new MovieDetailsResponse(payload));
                    } else {
                        viewModel.cinemaPreferences.setValue(response);
                    }
                    return;
                }
            case 3:
                {
                    HelpViewModel viewModel = (HelpViewModel) this.target;
                    Throwable e = (Throwable) value;
                    // The message is built from the throwable's toString, for example "Exception:
                    // java.io.IOException: timeout"; the empty argument array means no format
                    // arguments are applied.
                    String message = "Exception: " + e;
                    Object[] args = new Object[0];
                    timber.log.Timber.e(message, args);
                    // Whatever the error, searchers receive the same localized unknown-error
                    // string, resolved through the application context.
                    viewModel.getSearchSubject().onNext(viewModel.getApplication().getString(R.string.dialog_error_message_unknown));
                    return;
                }
            case 4:
                {
                    NCLEventDiscoverFragment fragment = (NCLEventDiscoverFragment) this.target;
                    Pair pair = (Pair) value;
                    // The first element is read through Number, so any boxed numeric type is
                    // accepted and truncated to int.
                    int position = ((Number) pair.getFirst()).intValue();
                    DataScreenPageModel model = (DataScreenPageModel) pair.getSecond();
                    // On success the loading view is hidden at once, and the screen update runs
                    // 200 milliseconds later on the fragment's handler.
                    if (model != null) {
                        NCLEventDiscoverFragment.ViewHolder holder = fragment.viewHolder;
                        holder.loadingView.setVisibility(View.GONE);
                        fragment.handler.postDelayed(new ScreenUpdateTask(fragment, model, 0), 200L);
                    } else if (fragment.isAdded() && fragment.getContext() instanceof Activity) {
                        fragment.showErrorDialog(position, null);
                    }
                    return;
                }
            case 5:
                {
                    Context context = (Context) this.target;
                    // The incoming value is ignored; the dialog always shows the network-error
                    // title with the unknown-error message.
                    ErrorDialogs.dialogFromResources(context, R.string.dialog_error_title_network, R.string.dialog_error_message_unknown).show();
                    return;
                }
            case 6:
                {
                    CirclesInfiniteViewModel viewModel = (CirclesInfiniteViewModel) this.target;
                    Throwable e = (Throwable) value;
                    // postValue, unlike setValue, may be called off the main thread and delivers
                    // the throwable to observers later on the main thread.
                    viewModel.messageEvent.postValue(e);
                    return;
                }
            case 7:
                {
                    BillsViewModel viewModel = (BillsViewModel) this.target;
                    Throwable e = (Throwable) value;
                    timber.log.Timber.e(e);
                    // The spinner is hidden before the error is published, so observers of error
                    // see loading already gone.
                    viewModel.loadingVisibility.setValue(View.GONE);
                    MutableLiveData error = viewModel.error;
                    // Published as a pair of TRUE and the throwable, so observers get both a flag
                    // and the cause.
                    error.setValue(new Pair<>(Boolean.TRUE, e));
                    return;
                }
            case 8:
                {
                    PlanUpgradePresenterImpl presenter = (PlanUpgradePresenterImpl) this.target;
                    Throwable e = (Throwable) value;
                    PlanContainerListener view = presenter.view;
                    view.onError(e);
                    return;
                }
            case 9:
                {
                    IntlProfileFragment fragment = (IntlProfileFragment) this.target;
                    ProfileViewModel.ProfileState state = (ProfileViewModel.ProfileState) value;
                    // Loading only shows the progress view; the renderer is not touched.
                    if (state instanceof ProfileViewModel.ProfileState.Loading) {
                        FragmentIntlProfileBinding binding = fragment.binding;
                        binding.progressView.setVisibility(View.VISIBLE);
                    } else if (state instanceof ProfileViewModel.ProfileState.Loaded) {
                        FragmentIntlProfileBinding binding = fragment.binding;
                        binding.progressView.setVisibility(View.GONE);
                        ViewRenderer renderer = fragment.views;
                        QuestsStrategy legacy = fragment.contentHelper;
                        // The strategy is compared by reference and replaced only when a different
                        // one is installed, so repeated Loaded states reuse the current strategy.
                        if ((Object) renderer.strategy != legacy) {
                            renderer.strategy = (RenderStrategy<? super ProfileViewModel.ProfileState>) (RenderStrategy) legacy;
                        }
                        renderer.render(state);
                    } else if (state instanceof ProfileViewModel.ProfileState.Error) {
                        FragmentIntlProfileBinding binding = fragment.binding;
                        binding.progressView.setVisibility(View.GONE);
                        ViewRenderer renderer = fragment.views;
                        TimelineStrategy quilt = fragment.quiltStrategy;
                        // Error states switch the renderer to the quilt strategy in the same way
                        // that Loaded states switch it to the content helper.
                        if ((Object) renderer.strategy != quilt) {
                            renderer.strategy = (RenderStrategy<? super ProfileViewModel.ProfileState>) (RenderStrategy) quilt;
                        }
                        renderer.render(state);
                    } else if (state instanceof ProfileViewModel.ProfileState.Navigation) {
                        // The view model is told the navigation is handled before the activity
                        // starts, presumably so the same Navigation state is not acted on again.
                        fragment.getViewModel().onNavigationHandled();
                        Context context = fragment.getContext();
                        Intent intent = new Intent(context, WebViewActivity.class);
                        ProfileViewModel.ProfileState.Navigation navigation = (ProfileViewModel.ProfileState.Navigation) state;
                        // The state's message becomes the "x-url" extra and its target the
                        // "x-basic-auth" extra of the WebViewActivity intent.
                        fragment.startActivity(intent.putExtra("x-url", navigation.getMessage()).putExtra("x-basic-auth", navigation.getTarget()));
                    }
                    return;
                }
            case 10:
                {
                    ReferralsViewModel viewModel = (ReferralsViewModel) this.target;
                    // The emitted value is ignored; the generic unknown-error message is shown
                    // through the application context.
                    String message = viewModel.getApplication().getString(R.string.dialog_error_message_unknown);
                    DialogHelper.showMessage(viewModel.getApplication(), message);
                    return;
                }
            case 11:
                {
                    Fragment fragment = (PlanListFragment) this.target;
                    Action action = (Action) value;
                    Context context = fragment.getContext();
                    ActionTracker tracker;
                    // Tracking is skipped when the fragment is detached or its context does not
                    // implement ActionTracker; no extras bundle is passed here.
                    if (context instanceof ActionTracker) {
                        tracker = (ActionTracker) context;
                    } else {
                        tracker = null;
                    }
                    if (tracker != null) {
                        tracker.track(action, null);
                    }
                    return;
                }
            case 12:
                {
                    FamilyPlanAddSimsFragment fragment = (FamilyPlanAddSimsFragment) this.target;
                    Integer count = (Integer) value;
                    // The emitted count is stored first, because both summary updates below read
                    // it back from the fragment.
                    fragment.selectedSims = count;
                    PlanSummaryView summaryView = fragment.getPlanSummaryView();
                    String description = fragment.selectedSims + " " + fragment.simLabel(fragment.selectedSims);
                    // Only the first adapter item is replaced, for example "2 " followed by the
                    // label for 2, and notifyDataSetChanged then redraws the list.
                    summaryView.getAdapter().items.set(0, description);
                    summaryView.getAdapter().notifyDataSetChanged();
                    PlanSummaryView priceSummaryView = fragment.getPlanSummaryView();
                    // The price covers the selected SIMs plus the base count; with 2 selected and
                    // a base of 1, formatPrice receives 3.
                    String price = fragment.formatPrice(fragment.selectedSims + fragment.baseSimCount);
                    priceSummaryView.priceView.setText(price);
                    return;
                }
            case 13:
                {
                    ActionViewModel viewModel = (FamilyPlanViewModel) this.target;
                    QuiltDataSource.QuiltResult result = (QuiltDataSource.QuiltResult) value;
                    if (result instanceof QuiltDataSource.QuiltResult.Success) {
                        SanitizedQuiltResponse response = ((QuiltDataSource.QuiltResult.Success) result).getResponse();
                        FamilyPlanViewModel.FamilyPlanResult.FamilyDetailsLoaded loaded = new FamilyPlanViewModel.FamilyPlanResult.FamilyDetailsLoaded(response);
                        viewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(loaded));
                    } else {
                        String message = result.toString();
                        Throwable e = new Throwable(message);
                        viewModel.mutableState.setValue(new ActionViewModel.UiState.Error(e));
                    }
                    return;
                }
            case 14:
                {
                    Fragment fragment = (CategoriesFragment) this.target;
                    Number categoryId = (Long) value;
                    // A null id emits nothing and leaves the back stack unchanged.
                    if (categoryId != null) {
                        long id = categoryId.longValue();
                        Bundle bundle = new Bundle();
                        bundle.putLong("category_id", id);
                        Fragment sectionsFragment = new SectionsFragment();
                        sectionsFragment.setArguments(bundle);
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            // The transaction is built only when the fragment still has an
                            // activity with a fragment manager.
                            if (fragmentManager != null) {
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                // operation 1 adds the fragment to the container
                                transaction.add(R.id.help_root_container, sectionsFragment, "SectionsFragment");
                                // Placing the sections screen on the back stack lets the back
                                // button return to the categories list.
                                transaction.addToBackStack("SectionsFragment");
                                // This commit does not throw when it runs after the activity has
                                // saved its state, but the transaction may then be lost if that
                                // state is restored.
                                transaction.commitAllowingStateLoss();
                            }
                        }
                    }
                    return;
                }
            case 15:
                {
                    ActionViewModel viewModel = (ZendeskUploadViewModel) this.target;
                    UploadResponse response = (UploadResponse) value;
                    ZendeskUploadViewModel.Outcome.FileOutcome outcome = new ZendeskUploadViewModel.Outcome.FileOutcome(response);
                    viewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(outcome));
                    return;
                }
            case 16:
                {
                    EmailVerificationViewModel viewModel = (EmailVerificationViewModel) this.target;
                    Throwable e = (Throwable) value;
                    // The form is reset before the error state is set: progress hidden, submit
                    // re-enabled and loading cleared, so the user can retry.
                    viewModel.progressVisible.setValue(Boolean.FALSE);
                    MutableLiveData<Boolean> submitEnabled = viewModel.submitEnabled;
                    Boolean enabled = Boolean.TRUE;
                    submitEnabled.setValue(enabled);
                    viewModel.loading.setValue(Boolean.FALSE);
                    MutableLiveData<EmailVerificationViewModel.UiState> state = viewModel.state;
                    state.setValue(new EmailVerificationViewModel.UiState.Error(e));
                    return;
                }
            case 17:
                {
                    Fragment fragment = (MultiSimOrderSummaryFragment) this.target;
                    Action action = (Action) value;
                    Bundle bundle = new Bundle();
                    // Unlike case 11, the tracker receives a bundle whose "tag" entry names the
                    // order summary screen.
                    bundle.putString("tag", "MultiSimsOrderSummaryFragment");
                    Context context = fragment.getContext();
                    if (context instanceof ActionTracker) {
                        actionTracker = (ActionTracker) context;
                    }
                    if (actionTracker != null) {
                        actionTracker.track(action, bundle);
                    }
                    return;
                }
            case 18:
                {
                    Fragment fragment = (ManualDiagnosisFragment) this.target;
                    String intentAction = (String) value;
                    // The emitted string is used as the intent action of an implicit Intent, with
                    // no explicit component.
                    fragment.startActivity(new Intent(intentAction));
                    return;
                }
            case 19:
                {
                    offersviewmodel.ObveNexViewModel viewModel = (offersviewmodel.ObveNexViewModel) this.target;
                    // The emitted value is ignored; this sets loading to TRUE and stores the
                    // View.GONE constant in selectedCount.
                    viewModel.getLoading().setValue(Boolean.TRUE);
                    viewModel.getSelectedCount().setValue(View.GONE);
                    return;
                }
            case 20:
                {
                    UnaryFunction function = (UnaryFunction) this.target;
                    Throwable e = (Throwable) value;
                    // Forwards the throwable unchanged to the wrapped function.
                    function.invoke(e);
                    return;
                }
            case 21:
                {
                    SphereVoucherListViewModel viewModel = (SphereVoucherListViewModel) this.target;
                    Throwable e = (Throwable) value;
                    viewModel.onError(e);
                    return;
                }
            case 22:
                {
                    BaseViewModel viewModel = (UnlockPinViewModel) this.target;
                    Throwable e = (Throwable) value;
                    // The stack trace is printed to standard error before the view model's own
                    // error handling runs.
                    e.printStackTrace();
                    viewModel.onError(e);
                    return;
                }
            case 23:
                {
                    StatusViewModel viewModel = (StatusViewModel) this.target;
                    // The emitted value is ignored; the status always receives 0, posted so the
                    // call may come from any thread.
                    viewModel.status.postValue(0);
                    return;
                }
            default:
                {
                    SelectionStore store = (SelectionStore) this.target;
                    SelectionItem item = (SelectionItem) value;
                    // A null item throws NullPointerException with the message "item is null"
                    // before the store is changed.
                    Objects.requireNonNull(item, "item is null");
                    // Each new item replaces the previous selection with a Maybe that emits that
                    // item.
                    store.selection = new io.reactivex.internal.operators.maybe.MaybeJust<>(item);
                    return;
                }
        }
    }
}
