/*
 * Routes one RxJava emission to one of eighteen screen or view-model handlers, picked by the
 * integer type fixed at construction. accept casts the shared target and the emitted value to the
 * classes that branch expects, then pushes the result into the target's LiveData, subject, adapter
 * or callback. Types 0 to 16 each have their own branch, and any other value falls into the Sphere
 * pre-hook branch. A target or value of the wrong class for the chosen type throws
 * ClassCastException. Branches that call setValue must run on the main thread, while the offers
 * branch and the Sphere slots use postValue.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.alsabex.api.model.common.Action;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment;
import com.alsabex.selfcare.sweetner.circlesinfinite.viewmodel.CirclesInfiniteViewModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.bills.BillsViewModel;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.alsabex.selfcare.v2.changeplan.view.PlanDetailsFragment;
import com.alsabex.selfcare.v2.login.emailverif.EmailVerificationViewModel;
import com.alsabex.selfcare.v2.ralnenor.view.name.RalneNorLabelViewModel;
import com.alsabex.selfcare.v2.settings.view.RoamingUpdateFragment;
import com.alsabex.selfcare.v2.settings.viewmodel.SettingsViewModel;
import com.alsabex.selfcare.v2.sphere.service.model.User;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.analytics.actions.ActionTracker;
import app.balance.viewmodel.BalanceViewModel;
import app.bills.Bill;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import app.plans.viewmodel.FamilyPlanViewModel;
import featureflags.FeatureFlags;
import app.function.UnaryFunction;
import insuranceadapter.ProductAdapter;
import insurance3.InsuranceProductModel;
import app.insurance.model.InsuranceProduct;
import offermodels.OfferLinks;
import offersviewmodel.ObveNexViewModel;
import onboarding.OnboardingViewModel;
import dorlavia.DorlaViaViewModel;
import plan.PlanViewModel;
import app.asset.QuiltDataSource;
import app.asset.QuiltViewModel;
import io.reactivex.functions.Consumer;
import app.settings2.MarketingSettingsViewModel;
import app.sphere.model.DeliverySlot;
import app.sphere.model.MoneyAmount;
import app.sphere.model.ResidentialAddress;
import app.sphere.model.OrderState;
import app.sphere.model.SpherePreHook;
import app.viewmodel.base.ActionViewModel;

public final class ActionConsumer implements Consumer {
    /**
     * Selects the branch in accept and never changes, so one instance always handles a single kind
     * of emission.
     */
    public final int type;
    /**
     * The object the chosen branch acts on; its required class depends on type, for example
     * InsuranceDeviceInfoFragment for type 1 or a UnaryFunction for type 6.
     */
    public final Object target;

   @Override public final void accept(Object obj) {
        int i = this.type;
        // Stays null and serves as the order amount when the Sphere pre-hook carries no order
        // state.
        MoneyAmount moneyAmount = null;
        // Set to 1 in the Sphere branch only when the feature flag is on and the user's status
        // reports active; any other path leaves it at 0.
        int active = 0;
        switch (i) {
            case 0:
                LikedArticlesViewModel viewModel = (LikedArticlesViewModel) this.target;
                List articles = (List) obj;
                // Fails fast on a null target before any state is touched; most branches begin
                // with the same check.
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.items.setValue(articles);
                return;
            case 1:
                InsuranceDeviceInfoFragment insuranceFragment = (InsuranceDeviceInfoFragment) this.target;
                InsuranceProductModel insuranceProductModel = (InsuranceProductModel) obj;
                int insuranceConstant = InsuranceDeviceInfoFragment.EMPTY_INT;
                Intrinsics.checkNotNullParameter(insuranceFragment, "this$0");
                View loadingView = insuranceFragment.getLoadingView();
                if (loadingView != null) {
                    // View.GONE, so the loading view hides before either outcome is shown.
                    loadingView.setVisibility(View.GONE);
                }
                Integer code = insuranceProductModel.getCode();
                // Only code 0 counts as success. A null or any other code shows the generic error
                // dialog and disables the action button, leaving both the products and the adapter
                // as they were.
                if (code == null || code.intValue() != 0) {
                    DialogHelper.showMessage(insuranceFragment.getAppContext(), insuranceFragment.getString(R.string.dialog_error_message_unknown));
                    insuranceFragment.getActionButton().setEnabled(false);
                    return;
                }
                InsuranceProductModel.Data data = insuranceProductModel.getData();
                List<InsuranceProductModel.Data.Product> items = data != null ? data.getProducts() : null;
                ArrayList arrayList = new ArrayList();
                if (items != null) {
                    for (InsuranceProductModel.Data.Product item : items) {
                        Integer id = item.getId();
                        Integer tier = item.getTier();
                        String name = item.getName();
                        String brand = item.getBrand();
                        String model = item.getModel();
                        String imageUrl = item.getImageUrl();
                        // Missing fields are replaced rather than passed on: an id or tier of null
                        // becomes -1, and a null name, brand, model or image URL becomes "". For
                        // example, a product with only a model "A1" gives (-1, -1, "", "", "A1",
                        // "").
                        arrayList.add(new InsuranceProduct(id != null ? id.intValue() : -1, tier != null ? tier.intValue() : -1, name == null ? "" : name, brand == null ? "" : brand, model == null ? "" : model, imageUrl == null ? "" : imageUrl));
                    }
                }
                // The fragment's products keep the full mapped list, duplicates included, while
                // only the deduplicated list below reaches the adapter.
                insuranceFragment.products.clear();
                insuranceFragment.products.addAll(arrayList);
                // Keep only the first product of each model
                HashSet hashSet = new HashSet();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = insuranceFragment.products.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // HashSet.add returns false for a model already seen, so models X, Y, X give
                    // an adapter list of the first X and Y, in their original order.
                    if (hashSet.add(((InsuranceProduct) next).getModel())) {
                        arrayList2.add(next);
                    }
                }
                ProductAdapter productAdapter = insuranceFragment.adapter;
                // An adapter that was never assigned throws through throwUninitializedProperty, so
                // the adapter must be set up before products arrive.
                if (productAdapter == null) {
                    Intrinsics.throwUninitializedProperty("adapter");
                    throw null;
                }
                productAdapter.items.clear();
                productAdapter.items.addAll(arrayList2);
                // The adapter's items are replaced in place and the whole list is redrawn.
                productAdapter.notifyDataSetChanged();
                return;
            case 2:
                BalanceViewModel balanceViewModel = (BalanceViewModel) this.target;
                Throwable balanceError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(balanceViewModel, "this$0");
                // Hands the error to errorSubject's subscribers instead of handling it here.
                balanceViewModel.errorSubject.onNext(balanceError);
                return;
            case 3:
                CirclesInfiniteViewModel infiniteViewModel = (CirclesInfiniteViewModel) this.target;
                Throwable infiniteError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(infiniteViewModel, "this$0");
                infiniteViewModel.timerValue.setValue(8);
                infiniteViewModel.messageEvent.setValue(infiniteError);
                return;
            case 4:
                BillsViewModel billsViewModel = (BillsViewModel) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(billsViewModel, "this$0");
                // The list payload is not read.
                billsViewModel.loadingVisibility.setValue(View.GONE);
                return;
            case 5:
                DorlaViaViewModel dorlaViaViewModel = (DorlaViaViewModel) this.target;
                Bill billResponse = (Bill) obj;
                Intrinsics.checkNotNullParameter(dorlaViaViewModel, "this$0");
                // The Bill itself is ignored; receiving it only clears the busy flag.
                dorlaViaViewModel.busySubject.onNext(Boolean.FALSE);
                return;
            case 6:
                UnaryFunction unaryFunction = (UnaryFunction) this.target;
                Intrinsics.checkNotNullParameter(unaryFunction, "$tmp0");
                // Adapts a UnaryFunction to Consumer by passing the value through unchanged.
                unaryFunction.invoke(obj);
                return;
            case 7:
                PlanDetailsFragment planFragment = (PlanDetailsFragment) this.target;
                Action action = (Action) obj;
                int planConstant = PlanDetailsFragment.EMPTY_INT;
                Intrinsics.checkNotNullParameter(planFragment, "this$0");
                Context context = planFragment.getContext();
                // Tracking happens only when the host context implements ActionTracker. A detached
                // fragment returns a null context, which fails the instanceof test, so the action
                // is dropped without error.
                ActionTracker tracker = context instanceof ActionTracker ? (ActionTracker) context : null;
                if (tracker != null) {
                    tracker.track(action, null);
                    return;
                }
                return;
            case 8:
                FamilyPlanViewModel familyPlanViewModel = (FamilyPlanViewModel) this.target;
                QuiltDataSource.QuiltResult quiltResult = (QuiltDataSource.QuiltResult) obj;
                Intrinsics.checkNotNullParameter(familyPlanViewModel, "this$0");
                // Any result other than Success becomes an Error state whose Throwable message is
                // the result's toString.
                if (quiltResult instanceof QuiltDataSource.QuiltResult.Success) {
                    familyPlanViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new FamilyPlanViewModel.FamilyPlanResult.FamilySummaryLoaded(((QuiltDataSource.QuiltResult.Success) quiltResult).response)));
                    return;
                }
                familyPlanViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(new Throwable(quiltResult.toString())));
                return;
            case 9:
                PlanViewModel planViewModel = (PlanViewModel) this.target;
                QuiltDataSource.QuiltResult planQuiltResult = (QuiltDataSource.QuiltResult) obj;
                Intrinsics.checkNotNullParameter(planViewModel, "this$0");
                // Same Success or Error split as the family plan branch, but wrapped as
                // PlanLoaded.
                if (planQuiltResult instanceof QuiltDataSource.QuiltResult.Success) {
                    planViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(new PlanViewModel.PlanResult.PlanLoaded(((QuiltDataSource.QuiltResult.Success) planQuiltResult).response)));
                    return;
                }
                planViewModel.mutableState.setValue(new ActionViewModel.UiState.Error(new Throwable(planQuiltResult.toString())));
                return;
            case 10:
                EmailVerificationViewModel emailViewModel = (EmailVerificationViewModel) this.target;
                Disposable apiEvent = (Disposable) obj;
                Intrinsics.checkNotNullParameter(emailViewModel, "this$0");
                // The payload is a Disposable, so this runs when a subscription starts. Only
                // progress visibility changes, and the Disposable is neither stored nor disposed
                // here.
                emailViewModel.progressVisible.setValue(Boolean.TRUE);
                return;
            case 11:
                ((QuiltViewModel) this.target).onResult((QuiltDataSource.QuiltResult) obj);
                return;
            case 12:
                RalneNorLabelViewModel ralneNorViewModel = (RalneNorLabelViewModel) this.target;
                Throwable ralneNorError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(ralneNorViewModel, "this$0");
                // The error is null-checked as well, so a null error fails here instead of inside
                // onError.
                Intrinsics.checkNotNullExpressionValue(ralneNorError, "it");
                ralneNorViewModel.onError(ralneNorError);
                return;
            case 13:
                // Delegates to the fragment's static handler, passing the fragment and the view
                // event.
                RoamingUpdateFragment.handleViewState((RoamingUpdateFragment) this.target, (SettingsViewModel.ViewEvent) obj);
                return;
            case 14:
                MarketingSettingsViewModel settingsViewModel = (MarketingSettingsViewModel) this.target;
                Throwable settingsError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(settingsViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(settingsError, "it");
                settingsViewModel.onError(settingsError);
                return;
            case 15:
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.target;
                OnboardingViewModel.Loaded loaded = (OnboardingViewModel.Loaded) obj;
                Intrinsics.checkNotNullParameter(onboardingViewModel, "this$0");
                onboardingViewModel.mutableState.setValue(new ActionViewModel.UiState.Success<>(loaded));
                return;
            case 16:
                ObveNexViewModel offersViewModel = (ObveNexViewModel) this.target;
                Throwable offersError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(offersViewModel, "this$0");
                // On error it still publishes an OfferLinks built with null, so observers receive
                // a value rather than nothing. postValue allows this call from a background
                // thread.
                offersViewModel.linkLiveData.postValue(new OfferLinks(null));
                return;
            default:
                SphereCardOrderViewModelV2 sphereViewModel = (SphereCardOrderViewModelV2) this.target;
                SpherePreHook spherePreHook = (SpherePreHook) obj;
                Intrinsics.checkNotNullParameter(sphereViewModel, "this$0");
                // Sphere pre-hook branch, which also serves any type outside 0 to 16.
                sphereViewModel.umtNumberToastViewVisibilityDependent.setValue(Boolean.FALSE);
                MutableLiveData<String> contactLiveData = sphereViewModel.contactLiveData;
                User user = spherePreHook != null ? spherePreHook.getUser() : null;
                String contactNumber = user != null ? user.getContactNumber() : null;
                // A missing contact number stays null rather than becoming an empty string;
                // otherwise characters matched by invalidCharRegex are removed.
                contactLiveData.setValue(contactNumber != null ? sphereViewModel.invalidCharRegex.replace(contactNumber, "") : null);
                sphereViewModel.userLiveData.setValue(spherePreHook != null ? spherePreHook.getUser() : null);
                User user2 = spherePreHook != null ? spherePreHook.getUser() : null;
                ResidentialAddress address = user2 != null ? user2.getAddress() : null;
                // Read before the address rewrite below, so the later clearing check still sees
                // the original missing first line even after it has been filled.
                String primaryLine = address != null ? address.getAddressLine1() : null;
                // Move the second address line up when the first one is missing
                if (primaryLine == null) {
                    User user3 = spherePreHook != null ? spherePreHook.getUser() : null;
                    ResidentialAddress address2 = user3 != null ? user3.getAddress() : null;
                    if (address2 != null) {
                        User user4 = spherePreHook != null ? spherePreHook.getUser() : null;
                        ResidentialAddress address3 = user4 != null ? user4.getAddress() : null;
                        address2.setAddressLine1(address3 != null ? address3.getAddressLine2() : null);
                    }
                }
                User user5 = spherePreHook != null ? spherePreHook.getUser() : null;
                ResidentialAddress address4 = user5 != null ? user5.getAddress() : null;
                if (address4 != null && primaryLine == null) {
                    // The secondary line is cleared only after it moved up, so a moved line is
                    // never shown twice. Primary null with secondary "B" gives primary "B" and
                    // secondary null; primary "A" with secondary "B" keeps both.
                    address4.setAddressLine2(null);
                }
                User user6 = spherePreHook != null ? spherePreHook.getUser() : null;
                // Stores the address after the line rewrite, so homeAddress holds the adjusted
                // lines.
                sphereViewModel.homeAddress = user6 != null ? user6.getAddress() : null;
                if (spherePreHook != null) {
                    List<DeliverySlot> deliverySlots = spherePreHook.getDeliverySlots();
                    // Delivery slots are published only when present, so a missing list leaves the
                    // earlier value in place.
                    if (deliverySlots != null) {
                        sphereViewModel.plansLiveData.setValue(deliverySlots);
                    }
                }
                SpherePreHook.OrderState orderState = spherePreHook.getOrderState();
                // Falls back to the null moneyAmount when there is no order state.
                sphereViewModel.unusedState = orderState != null ? orderState.getAmount() : moneyAmount;
                SpherePreHook.OrderState orderState2 = spherePreHook.getOrderState();
                if (orderState2 != null) {
                    List<OrderState> slots = orderState2.getSlots();
                    if (slots != null) {
                        // Posted rather than set, unlike the other values in this branch.
                        sphereViewModel.getSlotsLiveData().postValue(slots);
                    }
                }
                // The success flag is only ever set to TRUE here, never to FALSE, and only when
                // the flag is on and the user is active.
                if (FeatureFlags.FeatureFlagsProvider.INSTANCE.create().isSphereResidentialAddressEnabled()) {
                    User user7 = spherePreHook.getUser();
                    if (user7 != null) {
                        User.Status status = user7.getStatus();
                        if (status != null && status.isActive()) {
                            active = 1;
                        }
                    }
                    if (active != 0) {
                        sphereViewModel.successLiveData.setValue(Boolean.TRUE);
                    }
                }
                // Runs after all LiveData updates above so that submit enablement reflects the new
                // contact, user, address and slots; the Idle state is posted last.
                sphereViewModel.updateSubmitEnabled();
                sphereViewModel.postState(SphereCardOrderViewModelV2.ViewState.Idle.INSTANCE);
                return;
        }
    }

    /**
     * Parameters come in the order target, type, the reverse of the field declarations.
     */
    public ActionConsumer(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
