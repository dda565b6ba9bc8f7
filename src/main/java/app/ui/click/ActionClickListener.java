/*
 * Dispatches one click to one of fifteen handlers, chosen by the integer given at construction, so
 * a single listener class can serve many unrelated fragments, dialogs and views. The constructor
 * stores a target object and a case number. onClick then casts the target to the type that case
 * expects and does one of several things: navigates, pops the back stack, forwards to a view
 * model, tracks an event, or starts an addon purchase request. Cases 0 to 13 are explicit, and
 * every other value falls to the default branch. Nothing checks that the index and the target type
 * match, so a mismatched pair fails at the cast with a ClassCastException.
 */
package app.ui.click;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import api.AddonService;

import com.alsabex.api.model.shop.DiscountAddon;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.landing.NCLDiscoverLandingFragment;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.noncircles.ui.fragment.NCLEventDiscoverFragment;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeclarationScreen;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.discount.DiscountAddonDialogFragment;
import com.alsabex.selfcare.ui.dialog.discount.model.DiscountAddonViewModel;
import com.alsabex.selfcare.ui.fragment.BaseFragment;
import com.alsabex.selfcare.ui.fragment.HostFragment;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragmentV2;
import com.alsabex.selfcare.ui.profile.ProfileCardContainer;
import com.alsabex.selfcare.ui.profile.ChangeNumberItem;
import com.alsabex.selfcare.v2.faq.view.CategoriesFragment;
import com.alsabex.selfcare.v2.multisim.view.MultiSimDeliveryDetailsFragment;
import com.alsabex.selfcare.v2.multisim.view.MultiSimNewOrderSummaryFragment;
import com.alsabex.selfcare.v2.reportnetworkissues.view.NetworkDiagnosisFragment;
import com.alsabex.selfcare.v2.sphere.instrumentation.CardType;
import com.alsabex.selfcare.v2.sphere.service.model.Card;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.SphereEmailVerificationFragment;
import com.alsabex.selfcare.v2.sphere.view.passport.SphereActivatePassportResultFragment;

import app.util2.DashboardUtils;

import viewmodel.ReportNetworkIssuesViewModel;

import dialogs.InfoDialog;

import errorhandling.ModelErrorConsumer;

import filtering.ResultFilter;

import finalizers.ModelFinallyAction;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeDoFinally;

import java.util.Objects;

import lambdas.ModelResultConsumer;
import lambdas.ModelResultMapper;

import app.rx.mappers.ResponseMapper;

import app.map.FragmentFactory;

import operators.FilteredMaybe;

import parsing.ResultParser;

import repository.AddonRepository;

import io.reactivex.Maybe;
import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Action;

import rxhelpers.RxExtensions;

import app.instrumentation.Instrumentation;

import app.viewmodel.base.ActionViewModel;

/**
 * Shared click listener; {@link #caseIndex} selects which screen's handler runs for {@link #target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 13 pick a named branch in onClick, and any other value,
     * including negatives, runs the default branch.
     */
    public final int caseIndex;
    /**
     * Typed as Object because each branch expects a different class. The caller must pass an
     * instance of the type that matches caseIndex, or the cast in onClick throws.
     */
    public final Object target;


    /**
     * Stores the pair without validation. Every branch dereferences the target, so a null target
     * only surfaces as a NullPointerException when the click arrives.
     */
    public ActionClickListener(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }


    /**
     * The clicked view is never read here; everything a branch needs comes from target.
     */
    @Override
    public final void onClick(View view) {


        switch (caseIndex) {

            case 0: {
                TargetFragment fragment = (TargetFragment) target;
                int i = TargetFragment.DEFAULT_CODE;
                fragment.handlePrimaryClick();
                break;
            }

            case 1: {

                NCLDiscoverLandingFragment fragment = (NCLDiscoverLandingFragment) target;
                int i = NCLDiscoverLandingFragment.initialValue;
                // Navigation happens only when a host factory has been set on the fragment; with a
                // null factory the click does nothing.
                FragmentFactory fragmentFactory = fragment.host;
                if (fragmentFactory != null) {
                    fragment.navigator.openFragment(fragmentFactory);
                }
                break;
            }

            case 2: {
                NCLEventDiscoverFragment fragment = (NCLEventDiscoverFragment) target;
                int i = NCLEventDiscoverFragment.DEFAULT_CODE;
                // The manager is null when the fragment is not attached, and then the click is
                // ignored. popBackStack is asynchronous, so the previous screen returns on a later
                // frame, not inside this call.
                FragmentManager parentFragmentManager = fragment.getFragmentManager();
                if (parentFragmentManager != null) {

                    parentFragmentManager.popBackStack();

                }
                break;
            }

            case 3: {
                InsuranceDeclarationScreen screen = (InsuranceDeclarationScreen) target;
                int i = InsuranceDeclarationScreen.DEFAULT_CODE;
                FragmentFactory fragmentFactory = screen.fragmentFactory;
                if (fragmentFactory != null) {
                    // The summary data reaches the new screen under the key summary_data. The
                    // fragment that createFragment returns is discarded.
                    Bundle arguments = new Bundle();
                    arguments.putParcelable("summary_data", screen.summaryData);

                    fragmentFactory.createFragment(2047, false, arguments);
                }
                break;
            }

            case 4: {
                DiscountAddonDialogFragment dialogFragment = (DiscountAddonDialogFragment) target;
                int i = DiscountAddonDialogFragment.REQUEST_CODE;

                // Builds and subscribes an addon purchase chain from the dialog's view model. The
                // view model supplies the disposables, repository, current addon and request
                // metadata, and it also receives the result, error and finally callbacks.
                DiscountAddonViewModel discountAddonViewModel = dialogFragment.getDiscountAddonViewModel();

                CompositeDisposable disposables = discountAddonViewModel.disposables;
                AddonRepository addonRepository = discountAddonViewModel.repository;
                DiscountAddon discountAddon = discountAddonViewModel.discountAddon.getValue();
                // If the view model holds no addon yet, the request is still built, with a null id
                // rather than being skipped.
                String id = discountAddon != null ? discountAddon.getId() : null;
                String mAction = PurchaseAddonApiRequest.AddonAction.SUBSCRIBE.getValue();
                String requestMeta = discountAddonViewModel.requestMeta;
                // A fresh random UUID string is passed as the fourth argument, so every tap sends
                // a distinct value even when the addon and metadata are unchanged.
                AddonService addonService = addonRepository.addonService;

                // Kotlin default-argument bridge: mask 8 leaves the fourth optional argument at its default
                Single purchase = addonService.purchaseAddon(id, mAction,
                        requestMeta, java.util.UUID.randomUUID().toString());
                ResponseMapper responseMapper = ResponseMapper.INSTANCE;
                // The response first passes through ResponseMapper and then through ResultParser.
                // Each stage is a lazy SingleMap, so no request is made until subscribe is called
                // below.
                io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(
                        purchase, responseMapper);
                Objects.requireNonNull(mapped, "source is null");
                ResultParser resultParser = ResultParser.INSTANCE;
                io.reactivex.internal.operators.single.SingleMap parsed = new io.reactivex.internal.operators.single.SingleMap<>(
                        mapped, resultParser);
                ResultFilter resultFilter = ResultFilter.INSTANCE;
                // Converting to a Maybe lets the chain end without a value. In that case only the
                // empty completion action runs, and neither success nor error is reported to the
                // view model.
                Maybe filtered = new FilteredMaybe<>(parsed, resultFilter)
                        .mapResult(new ModelResultMapper(discountAddonViewModel, 7));
                ModelFinallyAction finallyAction = new ModelFinallyAction(discountAddonViewModel, 1);
                // MaybeDoFinally runs the view model's finally action once, after success, error,
                // empty completion or disposal, so that step runs whatever the outcome.
                Maybe subscription = new MaybeDoFinally<>(filtered, finallyAction);
                ModelResultConsumer onSuccess = new ModelResultConsumer(discountAddonViewModel, 2);
                ModelErrorConsumer onError = new ModelErrorConsumer(discountAddonViewModel, 1);
                Action onComplete = Functions.EMPTY_ACTION;
                // MaybeCallbackObserver is itself a Disposable. That is what allows it to be
                // subscribed and then handed to the view model's CompositeDisposable.
                MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
                subscription.subscribe(observer);
                // Registering the observer ties the in-flight request to the view model's
                // disposables, so clearing them cancels the request.
                RxExtensions.addTo(disposables, observer);

                break;
            }

            case 5: {
                // Back navigation is delegated to the fragment's view model instead of popping the
                // fragment manager directly.
                MVVMBaseFragmentV2 fragment = (MVVMBaseFragmentV2) target;
                int i = MVVMBaseFragmentV2.DEFAULT_CODE;

                // Kotlin default-argument bridge: mask 3 keeps the defaults of both optional arguments
                fragment.getViewModel().navigateBack();

                break;
            }

            case 6: {
                HostFragment fragment = (HostFragment) target;
                String tag = HostFragment.TAG;
                // The view model handles the click before the navigator is asked to move on, so
                // the two always happen in this order.
                fragment.getViewModel().handleClick();
                fragment.navigator.navigate(2053, false);
                break;
            }

            case 7: {

                ChangeNumberItem item = (ChangeNumberItem) target;
                // The config is read at click time, so a changed remote value applies on the next
                // tap. The value and its change-number card entry are dereferenced without checks;
                // only the URL itself may be null.
                String url = item.remoteConfig.getValue().getProfileChangeNumberCard().getUrl();
                if (url == null) {
                    url = "https://store.example/manage/order";
                }

                // The click is tracked before the URL is opened, so the event is recorded even if
                // opening fails. The item's listener must be a CardActionListener, or the cast
                // throws.
                Instrumentation.track("9c0f1616-94a6-4f81-a031-80e4971b797e", ViewIdentifierType.uuid,
                        null, UserAction.click, DashboardUtils.arrayListOf(
                                new String[]{"b96b7b11-e340-432f-a009-3b7c2431746a"}));

                ((ProfileCardContainer.CardActionListener) item.listener).openUrl(url);
                break;
            }

            case 8: {
                InfoDialog dialog = (InfoDialog) target;
                int i = InfoDialog.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }

            case 9: {
                CategoriesFragment fragment = (CategoriesFragment) target;
                int i = CategoriesFragment.INITIAL_STATE;
                fragment.getViewModel().handleClick();
                break;

            }
            case 10: {
                MultiSimDeliveryDetailsFragment deliveryFragment = (MultiSimDeliveryDetailsFragment) target;
                int i = MultiSimDeliveryDetailsFragment.DEFAULT_CODE;
                // The summary fragment gets an empty argument bundle. It replaces whatever is in
                // content_container within this fragment's child manager. The same tag names both
                // the fragment and the back stack entry, so Back restores the container's previous
                // content.
                Bundle bundle = new Bundle();
                Fragment fragment = new MultiSimNewOrderSummaryFragment();
                fragment.setArguments(bundle);
                FragmentManager childFragmentManager = deliveryFragment.getChildFragmentManager();
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.replace(R.id.content_container, fragment, "MultiSimsNewOrderSummaryFragment");
                transaction.addToBackStack("MultiSimsNewOrderSummaryFragment");
                // commit is asynchronous, and it throws IllegalStateException if the host's state
                // has already been saved.
                transaction.commit();
                break;
            }

            case 11: {
                NetworkDiagnosisFragment fragment = (NetworkDiagnosisFragment) target;
                int i = NetworkDiagnosisFragment.DEFAULT_STATE;
                ReportNetworkIssuesViewModel viewModel = fragment.getViewModel();
                // The snackbar subject is pushed first and the message subject second; observers
                // of the two streams see them in that order.
                viewModel.snackbarSubject.onNext(R.string.network_diagnosis_boost_now_instrument);
                viewModel.messageSubject.onNext(1001);
                break;


            }

            case 12: {
                final SphereDashboardFragment dashboard = (SphereDashboardFragment) this.target;
                int i = SphereDashboardFragment.DEFAULT_CODE;
                // The selected type decides the instrumentation. PHYSICAL is reported as physical,
                // any other non-null type as virtual, and a null type skips the report but still
                // allows navigation below.
                Card.Type type = dashboard.getSelectedCardType();
                BaseFragment detailsFragment = null;
                if (type != null) {
                    Card.Type type1 = Card.Type.PHYSICAL;
                    if (type == type1) {
                        dashboard.getSphereController().clickCurrencySelection(CardType.PHYSICAL);
                    } else {
                        dashboard.getSphereController().clickCurrencySelection(CardType.VIRTUAL);
                    }
                }
                FragmentFactory factory = dashboard.callback;
                if (factory != null) {
                    Bundle args = new Bundle();
                    // The type is read again rather than reused from above. Its key goes under
                    // x-cardtype, and a null type stores a null string.
                    Card.Type currentType = dashboard.getSelectedCardType();
                    args.putString("x-cardtype", currentType == null ? null : currentType.getKey());
                    detailsFragment = factory.createFragment(12002, false, args);
                }
                // This links the details screen to the dashboard's parent fragment with request
                // code 100. It is skipped when no factory is set or when the factory returns null.
                if (detailsFragment != null) {
                    detailsFragment.setTargetFragment(dashboard.getParentFragment(), 100);
                }

                break;
            }

            case 13: {
                SphereEmailVerificationFragment fragment = (SphereEmailVerificationFragment) target;
                SphereEmailVerificationFragment.Companion companion = SphereEmailVerificationFragment.Companion;
                // The page view is tracked only when the flag is set, and always before the view
                // model handles the click.
                if (fragment.shouldTrackPageView) {
                    fragment.kycTracker.getValue().trackPageView();
                }
                fragment.getViewModel().handleClick();
                break;
            }

            default: {
                SphereActivatePassportResultFragment fragment = (SphereActivatePassportResultFragment) target;
                int i = SphereActivatePassportResultFragment.DEFAULT_CODE;
                // Reached for any caseIndex above 13 or below 0. It triggers the host activity's
                // back handling, and requireActivity throws IllegalStateException if the fragment
                // is detached.
                fragment.requireActivity().onBackPressed();
                break;
            }

        }

    }
}
