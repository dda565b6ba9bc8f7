/*
 * Routes each LiveData emission to one of eight screen-specific handlers, chosen by the caseId
 * fixed at construction. caseIds 0 to 6 have their own branch, and every other value, negative
 * ones included, falls into the last branch. Each branch casts target and the emitted value to the
 * types it expects, so pairing a caseId with the wrong target or value type throws
 * ClassCastException on the first emission. The handlers toggle views, show toasts or popups, and
 * in the last branch hand a successful card-order result back to the parent fragment. Nothing is
 * kept between emissions beyond the two final fields.
 */
package app.dispatch2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.CampaignEventsBinding;
import app.databinding.MainScreenBaseBinding;
import app.databinding.SphereCardOrderBinding;
import app.databinding.ToggleSettingsBaseBinding;
import app.settings.SettingsAdapter;
import app.util.AppUtils;

import campaign.CampaignEventsState;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.dashboard.telco.view.dialog.DialogClickListener;
import com.alsabex.selfcare.dashboard.telco.view.dialog.OptInDialog;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.MVVMBaseFragment;
import com.alsabex.selfcare.v2.campaignevents.CampaignEventsFragment;
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereOrderLoadingFragment;

import extensions.ViewExtensions;

// Shared LiveData observer; caseId selects which screen's handler runs on target.
public final class FragmentDataObserver implements Observer {
    /**
     * Set once at construction, so one instance always runs the same branch for every emission.
     */
    public final int caseId;
    /**
     * Receiver of the selected branch's work; its runtime type must match what that branch casts
     * it to.
     */
    public final Object target;
    
    /**
     * Arguments come target first and caseId second, the reverse of the field order.
     */
    public FragmentDataObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }
    
    /**
     * LiveData calls this with each new value. The Intrinsics null checks below throw
     * NullPointerException when a target or a required value is null, rather than skipping the
     * update.
     */
    @Override
    public final void onChanged(Object obj) {
        int caseId = this.caseId;
        switch (caseId) {
            case 0: {
                OptInDialog optInDialog = (OptInDialog) target;
                Boolean bool = (Boolean) obj;
                int i = OptInDialog.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optInDialog, "this$0");
                // areEqual is null-safe, so only an emitted TRUE shows the toast; FALSE or null do
                // nothing, and no toast appears when the dialog has no context.
                if (kotlin.jvm.internal.Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    Context context = optInDialog.getContext();
                    if (context != null) {
                        AppUtils.showShortToast(context, R.string.dialog_error_message_unknown);
                    }
                }
                return;
            }
            case 1:
                // The popup model is passed as is to the fragment's static showPopup, which
                // decides how it is shown.
                UnlimitedRollOverFragment.showPopup((UnlimitedRollOverFragment) target, (PopupModel) obj);
                return;
            case 2: {
                MainScreenBaseBinding mainScreenBaseBinding = (MainScreenBaseBinding) target;
                Boolean bool = (Boolean) obj;
                int i = MVVMBaseFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainScreenBaseBinding, "$this_with");
                SwipeRefreshLayout swipeRefreshLayout = mainScreenBaseBinding.refreshLayout;
                // Checked before unboxing, so a null flag fails here with a message naming it, not
                // inside setEnabled.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
                swipeRefreshLayout.setEnabled(bool);
                return;
            }
            case 3: {
                CampaignEventsFragment campaignEventsFragment = (CampaignEventsFragment) target;
                CampaignEventsState.Content content = (CampaignEventsState.Content) obj;
                int i = CampaignEventsFragment.EMPTY_INT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(campaignEventsFragment, "this$0");
                // The binding field is read again and null-checked before each of its three uses.
                // An unset binding throws UninitializedPropertyAccessException, so execution never
                // continues past that call.
                CampaignEventsBinding campaignEventsBinding = campaignEventsFragment.binding;
                if (campaignEventsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = campaignEventsBinding.actionButton;
                CampaignEventsState.ButtonAction buttonAction = content.getButton();
                // A content state without a button sets null text, yet the button is still made
                // visible below.
                button.setText(buttonAction != null ? buttonAction.getLabel() : null);
                CampaignEventsBinding campaignEventsBinding2 = campaignEventsFragment.binding;
                if (campaignEventsBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                campaignEventsBinding2.actionButton.setVisibility(View.VISIBLE);
                CampaignEventsBinding campaignEventsBinding3 = campaignEventsFragment.binding;
                if (campaignEventsBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A new listener is attached on every emission, replacing any earlier one, and is
                // built from the fragment and the value 7.
                campaignEventsBinding3.actionButton.setOnClickListener(new DialogClickListener(campaignEventsFragment, 7));
                return;
            }
            case 4: {
                View view = (View) target;
                Boolean bool2 = (Boolean) obj;
                int i4 = PlanUsageBottomSheetFragment.defaultState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "$view");
                // The loading bar is looked up by id on every emission instead of being cached.
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool2, "it");
                // View.VISIBLE and View.GONE, so hiding the bar frees its layout space.
                progressBar.setVisibility((bool2.booleanValue() ? View.VISIBLE : View.GONE));
                return;
            }
            case 5: {
                SettingsAdapter.RoamingDisplayViewHolder roamingDisplayViewHolder = (SettingsAdapter.RoamingDisplayViewHolder) target;
                Boolean bool3 = (Boolean) obj;
                int i5 = 0;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(roamingDisplayViewHolder, "this$0");
                // The holder's binding is cast to ToggleSettingsBaseBinding, so this branch works
                // only for holders built with that layout; the switch mirrors the emitted flag.
                SwitchCompat switchCompat = ((ToggleSettingsBaseBinding) roamingDisplayViewHolder.binding).toggle;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool3, "it");
                switchCompat.setChecked(bool3);
                return;
            }
            case 6: {
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) target;
                Boolean bool4 = (Boolean) obj;
                SphereCardOrderFragmentV2.Companion companion = SphereCardOrderFragmentV2.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                SphereCardOrderBinding sphereCardOrderBinding = sphereCardOrderFragmentV2.binding;
                if (sphereCardOrderBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading-error view is checked non-null and then given the unboxed flag
                // through setVisibleOrGone.
                View view = sphereCardOrderBinding.loadingError;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.loadingError");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool4, "it");
                ViewExtensions.setVisibleOrGone(view, bool4.booleanValue());
                return;
            }
            // Reached for caseId 7 and for any other value not listed above.
            default: {
                SphereOrderLoadingFragment sphereOrderLoadingFragment = (SphereOrderLoadingFragment) target;
                SphereCardOrderViewModelV2.ViewState viewState = (SphereCardOrderViewModelV2.ViewState) obj;
                SphereOrderLoadingFragment.Companion companion = SphereOrderLoadingFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sphereOrderLoadingFragment, "this$0");
                // Success is a singleton, so equality with INSTANCE identifies it. Failure is
                // matched by instanceof, and any other state leaves the screen untouched.
                if (kotlin.jvm.internal.Intrinsics.areEqual(viewState, SphereCardOrderViewModelV2.ViewState.Success.INSTANCE)) {
                    Intent intent = new Intent();
                    Bundle arguments = sphereOrderLoadingFragment.getArguments();
                    // The amount extra is null when the fragment has no arguments or no amount
                    // entry.
                    intent.putExtra("amount", arguments != null ? arguments.getString("amount") : null);
                    Fragment parentFragment = sphereOrderLoadingFragment.getParentFragment();
                    if (parentFragment != null) {
                        // Result code -1 is Activity.RESULT_OK, and the request code is the
                        // companion object's hashCode, so the parent must compare against that
                        // same value. Without a parent fragment the result is dropped, but the
                        // status below is still set.
                        parentFragment.onActivityResult(SphereOrderLoadingFragment.Companion.hashCode(), -1, intent);
                    }
                    // Runs after the result is delivered and sets the loading view model's action
                    // status to PREHOOK.
                    sphereOrderLoadingFragment.getLoadingViewModel().setActionStatus(SphereCardOrderViewModelV2.ActionStatus.PREHOOK);
                } else if (viewState instanceof SphereCardOrderViewModelV2.ViewState.Failure) {
                    // Makes the error view visible first, then passes the sphere loader error
                    // title to showError.
                    sphereOrderLoadingFragment.getBinding().loadingError.setVisibility(View.VISIBLE);
                    sphereOrderLoadingFragment.showError(sphereOrderLoadingFragment.getString(R.string.sphere_loader_error_title));
                }
                return;
            }
        }
    }
}
