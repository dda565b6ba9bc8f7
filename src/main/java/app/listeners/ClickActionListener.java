/*
 * Single click listener that dispatches on actionType to one of fifteen numbered cases or a
 * default, each of which casts target to the screen, adapter or dialog that owns the clicked view
 * and acts on it. Depending on the case, a click validates form input and shows dialogs, navigates
 * through a FragmentFactory or a fragment transaction, reports analytics, shows a bottom sheet,
 * starts biometric authentication or dismisses a dialog. Target and actionType are fixed at
 * construction, so the pair must match: a wrong target type surfaces as a ClassCastException only
 * when the view is clicked.
 */
package app.listeners;

import app.util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.instrumentation.clevertap.Item;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.noncircles.ui.insurance.InsuranceDeviceInfoFragment;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dashboard.other.OtherRoamingCardViewGraphApi;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;
import com.alsabex.selfcare.unlimiteddata.rollover.view.UnlimitedRollOverDeactiveFragment;
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanDeliveryDetailsFragment;
import com.alsabex.selfcare.v2.familyplan.view.FamilyPlanNewOrderSummaryFragment;
import com.alsabex.selfcare.v2.login.EmailSNSRegisterFragment;
import com.alsabex.selfcare.v2.ralnenor.view.productdescription.RalneNorOrderFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.SphereDashboardFragment;
import com.alsabex.selfcare.v2.sphere.view.dashboard.transaction.SphereTransactionDetailFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereDeliverySlotBottomSheet;
import com.alsabex.selfcare.v2.sphere.view.pin.SpherePinBaseFragment;

import app.analytics.vas.VasAnalytics;
import app.callbacks5.ButtonActionDialog;
import app.callbacks5.OfflineRoamingRatesFragment;
import app.deeplink.DeepLinkCallback;
import analytics.FamilyPlanTracker;
import app.instrumentation.Instrumentation;
import app.insurance.catalog.DeviceCatalog;
import app.insurance.model.InsuranceSummaryData;
import app.map.FragmentFactory;
import app.plans.PlanUpdateDialog;
import app.referral.dialog.ReferralBroadcastDialog;
import app.rollover2.RollOverFeedbackDialog;
import app.security.PromptInfoFactory;
import app.sphere.model.DeliverySlot;
import app.sphere.model.ResidentialAddress;
import app.util2.DashboardUtils;
import bills.ui.BillsAdapter;
import rollover2.UnlimitedDataRollOverViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Values 0 to 14 each have their own case; any other value runs the default biometric PIN
     * branch.
     */
    public final int actionType;
    /**
     * Its runtime type must be the class expected by the case that actionType selects, since each
     * case casts it directly.
     */
    public final Object target;

    public ClickActionListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // valid starts at 1 and is set to 0 when a validation step fails; only a value still at 1
        // reaches the navigation step.
        int rejected = 0;
        int valid = 1;
        switch (this.actionType) {
            // Insurance device form: the analytics event is sent on every click, before
            // validation. The checks then run in order (device chosen, model chosen, IMEI image
            // attached, terms ticked), and the first failure stops the flow.
            case 0:
                InsuranceDeviceInfoFragment insuranceDeviceInfoFragment = (InsuranceDeviceInfoFragment) this.target;
                int insuranceFlag = InsuranceDeviceInfoFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(insuranceDeviceInfoFragment, "this$0");
                ((VasAnalytics) insuranceDeviceInfoFragment.analytics.getValue()).getEventSink().sendEvent();
                Spinner deviceSpinner = insuranceDeviceInfoFragment.getDeviceSpinner();
                Integer modelPosition = null;
                // A missing spinner leaves the position null, which the checks below accept; only
                // position 0 counts as nothing chosen. For example, position 0 shows the no-device
                // dialog, while position 3 or an absent spinner passes.
                Integer devicePosition = deviceSpinner != null ? Integer.valueOf(deviceSpinner.getSelectedItemPosition()) : null;
                Spinner modelSpinner = insuranceDeviceInfoFragment.getModelSpinner();
                if (modelSpinner != null) {
                    modelPosition = Integer.valueOf(modelSpinner.getSelectedItemPosition());
                }
                CheckBox checkBox = insuranceDeviceInfoFragment.fragmentInsuranceDeviceCheckbox;
                // The checkbox is a late-initialised view; while it is still null, the branch
                // throws instead of validating.
                if (checkBox != null) {
                    boolean isChecked = checkBox.isChecked();
                    if (devicePosition == null || devicePosition.intValue() != 0) {
                        if (modelPosition == null || modelPosition.intValue() != 0) {
                            // Reached only with a device and a model chosen. The image is checked
                            // before the terms box, so a user missing both sees only the image
                            // dialog.
                            if (insuranceDeviceInfoFragment.imeiImageUri == null) {
                                // getString would throw on a detached fragment, so the click is
                                // rejected silently with no dialog.
                                if (!insuranceDeviceInfoFragment.isAdded()) {
                                    valid = rejected;
                                } else {
                                    // Cancelable, OK-only dialog with the shared device-info
                                    // title; each failing check below repeats this pattern with
                                    // its own message.
                                    CustomDialog.Builder builder = new CustomDialog.Builder();
                                    builder.cancelable = true;
                                    builder.title = insuranceDeviceInfoFragment.getString(R.string.dialog_device_info_title);
                                    builder.message = insuranceDeviceInfoFragment.getString(R.string.dialog_no_imei_image);
                                    builder.positiveText = insuranceDeviceInfoFragment.getString(R.string.ok);
                                    builder.show(insuranceDeviceInfoFragment.getContext());
                                    valid = 0;
                                }
                            } else if (!isChecked) {
                                if (!insuranceDeviceInfoFragment.isAdded()) {
                                    valid = rejected;
                                } else {
                                    CustomDialog.Builder builder = new CustomDialog.Builder();
                                    builder.cancelable = true;
                                    builder.title = insuranceDeviceInfoFragment.getString(R.string.dialog_device_info_title);
                                    builder.message = insuranceDeviceInfoFragment.getString(R.string.dialog_terms_agree);
                                    builder.positiveText = insuranceDeviceInfoFragment.getString(R.string.ok);
                                    builder.show(insuranceDeviceInfoFragment.getContext());
                                    valid = 0;
                                }
                            }
                        } else {
                            // Model position 0 means no model chosen; this is checked only after a
                            // device has passed.
                            if (!insuranceDeviceInfoFragment.isAdded()) {
                                valid = rejected;
                            } else {
                                CustomDialog.Builder builder = new CustomDialog.Builder();
                                builder.cancelable = true;
                                builder.title = insuranceDeviceInfoFragment.getString(R.string.dialog_device_info_title);
                                builder.message = insuranceDeviceInfoFragment.getString(R.string.dialog_no_model_selected);
                                builder.positiveText = insuranceDeviceInfoFragment.getString(R.string.ok);
                                builder.show(insuranceDeviceInfoFragment.getContext());
                                valid = 0;
                            }
                        }
                    } else {
                        // Device position 0 means no device chosen; this check comes first, so it
                        // wins over every other failure.
                        if (!insuranceDeviceInfoFragment.isAdded()) {
                            valid = rejected;
                        } else {
                            CustomDialog.Builder builder = new CustomDialog.Builder();
                            builder.cancelable = true;
                            builder.title = insuranceDeviceInfoFragment.getString(R.string.dialog_device_info_title);
                            builder.message = insuranceDeviceInfoFragment.getString(R.string.dialog_no_device_selected);
                            builder.positiveText = insuranceDeviceInfoFragment.getString(R.string.ok);
                            builder.show(insuranceDeviceInfoFragment.getContext());
                            valid = 0;
                        }
                    }
                    // All four checks passed; without a navigator, the click does nothing further.
                    if (valid != 0) {
                        FragmentFactory navigator = insuranceDeviceInfoFragment.navigator;
                        if (navigator != null) {
                            Bundle bundle = new Bundle();
                            DeviceCatalog.Brand.Model model = insuranceDeviceInfoFragment.selectedDevice;
                            // Without a selected device the bundle stays empty, but screen 2045 is
                            // still opened with it.
                            if (model != null) {
                                String mobileNumber = insuranceDeviceInfoFragment.mobileNumber;
                                String brand = model.getBrand();
                                // Brand, colour, price and code fall back to an empty string when
                                // null, so none of them reaches the parcel as null.
                                String brandText = brand == null ? "" : brand;
                                // Name and variant are joined with no separator: name X and
                                // variant 2 give X2.
                                String deviceName = model.getName() + model.getVariant();
                                String color = model.getColor();
                                String colorText = color == null ? "" : color;
                                String price = model.getPrice();
                                String priceText = price == null ? "" : price;
                                String code = model.getCode();
                                String codeText = code == null ? "" : code;
                                Uri imageUri = insuranceDeviceInfoFragment.imeiImageUri;
                                String imageFileName = insuranceDeviceInfoFragment.imageFileName;
                                // The image URI and file name come straight from the fragment, and
                                // the last two fields are always empty strings.
                                bundle.putParcelable("summary_data", new InsuranceSummaryData(mobileNumber, brandText, deviceName, colorText, priceText, codeText, imageUri, imageFileName, "", ""));
                            }
                            navigator.createFragment(2045, false, bundle);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The helper always throws, so the throw null after it is never reached; it only
                // ends the case.
                Intrinsics.throwUninitializedPropertyAccessException("fragmentInsuranceDeviceCheckbox");
                throw null;
            case 1:
                // Bills adapter: the click is handed to the view model's retry, with nothing else
                // changed here.
                BillsAdapter billsAdapter = (BillsAdapter) this.target;
                int billsFlag = 0;
                Intrinsics.checkNotNullParameter(billsAdapter, "this$0");
                billsAdapter.viewModel.retry();
                return;
            case 2:
                OtherRoamingCardViewGraphApi otherRoamingCardViewGraphApi = (OtherRoamingCardViewGraphApi) this.target;
                Intrinsics.checkNotNullParameter(otherRoamingCardViewGraphApi, "this$0");
                // The click is tracked and flushed before the roaming rates tab (id 5003) is
                // opened through the fragment factory.
                Instrumentation.trackResourceAndFlush(R.string.roaming_dashboard_rates, ViewIdentifierType.uuid, UserAction.click, null, DashboardUtils.singletonListOf(R.string.dashboard_uuid), null);
                otherRoamingCardViewGraphApi.fragmentFactory.createFragmentForTab(5003, false);
                return;
            // Common action dialog: the click just calls finish on it, with no analytics or
            // result.
            case 3:
                int commonActionFlag = CommonActionDialog.DEFAULT_FLAG;
                ((CommonActionDialog) this.target).finish();
                return;
            case 4:
                Fragment fragment = null;
                // Button-action dialog: if its target fragment can still be found by tag, the
                // button action goes to that fragment as an activity result. Otherwise the action
                // is handed to the host activity as a deep link, and the dialog dismisses itself.
                ButtonActionDialog buttonActionDialog = (ButtonActionDialog) this.target;
                int buttonActionFlag = ButtonActionDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(buttonActionDialog, "this$0");
                if (buttonActionDialog.getTargetFragment() != null) {
                    FragmentManager fragmentManager = buttonActionDialog.getFragmentManager();
                    if (fragmentManager != null) {
                        Fragment targetFragment = buttonActionDialog.getTargetFragment();
                        // Looking the target up by its tag confirms it is still registered with
                        // this fragment manager, not merely referenced.
                        fragment = fragmentManager.findFragmentByTag(targetFragment != null ? targetFragment.getTag() : null);
                    }
                    if (fragment != null) {
                        Fragment targetFragment2 = buttonActionDialog.getTargetFragment();
                        if (targetFragment2 != null) {
                            int targetRequestCode = buttonActionDialog.getTargetRequestCode();
                            Bundle arguments = buttonActionDialog.getArguments();
                            // Result code -1 is Activity.RESULT_OK, and the x-btn1-act argument
                            // becomes the Intent's action string. This path returns without
                            // dismissing the dialog.
                            targetFragment2.onActivityResult(targetRequestCode, -1, new Intent(arguments != null ? arguments.getString("x-btn1-act") : null));
                            return;
                        }
                        // The target vanished between checks; the click ends with no result and no
                        // dismissal.
                        return;
                    }
                }
                FragmentActivity activity = buttonActionDialog.getActivity();
                // The activity is used only when it implements FragmentFactory; the assignment
                // compiles because FragmentFactory is a DeepLinkCallback.
                DeepLinkCallback deepLinkCallback = activity instanceof FragmentFactory ? (FragmentFactory) activity : null;
                if (deepLinkCallback != null) {
                    Bundle arguments2 = buttonActionDialog.getArguments();
                    // With no argument bundle, a null action is passed; the two trailing arguments
                    // are always null.
                    deepLinkCallback.handleDeeplink(arguments2 != null ? arguments2.getString("x-btn1-act") : null, null, null);
                }
                // On this fallback path, the dialog is dismissed even when the activity cannot
                // handle deep links.
                buttonActionDialog.dismiss();
                return;
            case 5:
                OfflineRoamingRatesFragment offlineRoamingRatesFragment = (OfflineRoamingRatesFragment) this.target;
                int roamingIndex = OfflineRoamingRatesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(offlineRoamingRatesFragment, "this$0");
                // Tab 14006 opens only when the container is set; otherwise the click is ignored.
                FragmentFactory navigator2 = offlineRoamingRatesFragment.container;
                if (navigator2 != null) {
                    navigator2.createFragmentForTab(14006, false);
                    return;
                }
                return;
            case 6:
                // Roll-over deactivation: acts only when the popup info has a title. Feedback
                // shorter than 10 characters puts an error on the field. Otherwise the confirm
                // dialog is removed and a feedback dialog is shown with the unsubscribe action.
                UnlimitedRollOverDeactiveFragment unlimitedRollOverDeactiveFragment = (UnlimitedRollOverDeactiveFragment) this.target;
                int rollOverValue = UnlimitedRollOverDeactiveFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(unlimitedRollOverDeactiveFragment, "this$0");
                UnlimitedDataRollOverResponse.PopupInfo popupInfo = unlimitedRollOverDeactiveFragment.popupInfo;
                if ((popupInfo != null ? popupInfo.getTitle() : null) != null) {
                    AppCompatEditText appCompatEditText = unlimitedRollOverDeactiveFragment.etFeedback;
                    if (appCompatEditText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFeedback");
                        throw null;
                    }
                    // For example, nine typed characters take the error path below and ten
                    // continue to the feedback dialog.
                    if (String.valueOf(appCompatEditText.getText()).length() >= 10) {
                        UnlimitedDataRollOverResponse.PopupInfo popupInfo2 = unlimitedRollOverDeactiveFragment.popupInfo;
                        // The unsubscribe action value is passed to the feedback dialog together
                        // with the popup info, view model and typed feedback.
                        String value = PurchaseAddonApiRequest.AddonAction.UNSUBSCRIBE.getValue();
                        FragmentManager childFragmentManager = unlimitedRollOverDeactiveFragment.getChildFragmentManager();
                        // The confirm dialog, if still attached, is taken off in a transaction of the child manager.
                        FragmentTransaction removeTransaction = childFragmentManager.beginTransaction();
                        // When no fragment has this tag, the begun transaction is simply never
                        // committed.
                        Fragment confirmDialog = childFragmentManager.findFragmentByTag("UnlimitedRollOverConfirmDialogFragment");
                        if (confirmDialog != null) {
                            removeTransaction.remove(confirmDialog);
                            removeTransaction.commit();
                        }
                        // requireContext throws on a detached fragment, so the dialog is built
                        // only while attached.
                        Context requireContext = unlimitedRollOverDeactiveFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        UnlimitedDataRollOverViewModel viewModel = unlimitedRollOverDeactiveFragment.getViewModel();
                        AppCompatEditText appCompatEditText2 = unlimitedRollOverDeactiveFragment.etFeedback;
                        if (appCompatEditText2 != null) {
                            String feedback = String.valueOf(appCompatEditText2.getText());
                            RollOverFeedbackDialog feedbackDialog = new RollOverFeedbackDialog(requireContext, popupInfo2, viewModel, value, feedback);
                            feedbackDialog.show();
                            // The shown dialog is stored in bottomSheetDialog, replacing any
                            // earlier reference held there.
                            unlimitedRollOverDeactiveFragment.bottomSheetDialog = feedbackDialog;
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("etFeedback");
                        throw null;
                    }
                    AppCompatEditText appCompatEditText3 = unlimitedRollOverDeactiveFragment.etFeedback;
                    if (appCompatEditText3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etFeedback");
                        throw null;
                    }
                    // Focus moves to the field first, so the error set next is shown on the
                    // focused input.
                    appCompatEditText3.requestFocus();
                    AppCompatEditText appCompatEditText4 = unlimitedRollOverDeactiveFragment.etFeedback;
                    if (appCompatEditText4 != null) {
                        appCompatEditText4.setError(unlimitedRollOverDeactiveFragment.getString(R.string.rollover_feedback_text_error));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("etFeedback");
                        throw null;
                    }
                }
                // Without a popup title, the click does nothing.
                return;
            case 7:
                // Plan update dialog: the click only dismisses it.
                PlanUpdateDialog planUpdateDialog = (PlanUpdateDialog) this.target;
                int dialogViewType = PlanUpdateDialog.viewType;
                Intrinsics.checkNotNullParameter(planUpdateDialog, "this$0");
                planUpdateDialog.dismiss();
                return;
            case 8:
                FamilyPlanDeliveryDetailsFragment familyPlanDeliveryDetailsFragment = (FamilyPlanDeliveryDetailsFragment) this.target;
                int familyPlanFlag = FamilyPlanDeliveryDetailsFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(familyPlanDeliveryDetailsFragment, "this$0");
                // Family plan delivery details: the summary button text, a localized item label,
                // four address parts and the chosen slot label are tracked. The order summary then
                // opens in the child container.
                FamilyPlanTracker submitHelper = (FamilyPlanTracker) familyPlanDeliveryDetailsFragment.trackerLazy.getValue();
                Button button = familyPlanDeliveryDetailsFragment.goToSummary;
                if (button != null) {
                    String buttonText = button.getText().toString();
                    Item item = Item.FamilyPlanDeliveryInfo;
                    Context requireContext2 = familyPlanDeliveryDetailsFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    String localizedString = item.getLocalizedString(requireContext2);
                    // Each address part is read through the view model and becomes an empty string
                    // when either the address or that part is null.
                    ResidentialAddress residentialAddress = familyPlanDeliveryDetailsFragment.getViewModel().customerDetails;
                    String addressLine1 = residentialAddress != null ? residentialAddress.getAddressLine1() : null;
                    // deliveryText starts empty, serves as the fallback for every address part,
                    // and is replaced at the end by the slot label when one is selected.
                    String deliveryText = "";
                    if (addressLine1 == null) {
                        addressLine1 = deliveryText;
                    }
                    ResidentialAddress residentialAddress2 = familyPlanDeliveryDetailsFragment.getViewModel().customerDetails;
                    String addressLine2 = residentialAddress2 != null ? residentialAddress2.getAddressLine2() : null;
                    if (addressLine2 == null) {
                        addressLine2 = deliveryText;
                    }
                    ResidentialAddress residentialAddress3 = familyPlanDeliveryDetailsFragment.getViewModel().customerDetails;
                    String postalCode = residentialAddress3 != null ? residentialAddress3.getPostalCode() : null;
                    if (postalCode == null) {
                        postalCode = deliveryText;
                    }
                    ResidentialAddress residentialAddress4 = familyPlanDeliveryDetailsFragment.getViewModel().customerDetails;
                    String unitNumber = residentialAddress4 != null ? residentialAddress4.getUnitNumber() : null;
                    if (unitNumber == null) {
                        unitNumber = deliveryText;
                    }
                    DeliverySlot deliverySlot = familyPlanDeliveryDetailsFragment.getViewModel().getSelectedPlan();
                    String slotLabel = deliverySlot != null ? deliverySlot.getSlotLabel() : null;
                    if (slotLabel != null) {
                        deliveryText = slotLabel;
                    }
                    // Tracking runs before the transaction, so it reports the values shown on this
                    // screen before the summary replaces it.
                    submitHelper.trackDeliveryDetails(buttonText, localizedString, addressLine1, addressLine2, postalCode, unitNumber, deliveryText, familyPlanDeliveryDetailsFragment.getViewModel().getSummaryDetails().getOrderDetails());
                    Bundle bundle2 = new Bundle();
                    // The summary fragment receives an empty argument bundle.
                    Fragment familyPlanNewOrderSummaryFragment = new FamilyPlanNewOrderSummaryFragment();
                    familyPlanNewOrderSummaryFragment.setArguments(bundle2);
                    FragmentManager childFragmentManager2 = familyPlanDeliveryDetailsFragment.getChildFragmentManager();
                    FragmentTransaction backStackRecord = childFragmentManager2.beginTransaction();
                    // replace swaps the summary into content_container under its tag, and
                    // addToBackStack lets Back return to the delivery details.
                    backStackRecord.replace(R.id.content_container, familyPlanNewOrderSummaryFragment, "FamilyPlanNewOrderSummaryFragment");
                    backStackRecord.addToBackStack("FamilyPlanNewOrderSummaryFragment");
                    backStackRecord.commit();
                    return;
                }
                // goToSummary not set yet: throws, like the other late-initialised views.
                Intrinsics.throwUninitializedPropertyAccessException("goToSummary");
                throw null;
            case 9:
                // Handled by a static method on the register fragment, which also receives the
                // clicked view.
                EmailSNSRegisterFragment.onRegisterClick((EmailSNSRegisterFragment) this.target, view);
                return;
            case 10:
                // Referral dialog: the click only dismisses it.
                DialogFragment referralDialog = (ReferralBroadcastDialog) this.target;
                int referralFlags = ReferralBroadcastDialog.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(referralDialog, "this$0");
                referralDialog.dismiss();
                return;
            case 11:
                // Delivery slot change: the request is always tracked. The slot bottom sheet is
                // shown only when slots are loaded, with this fragment as its target under request
                // code 1.
                RalneNorOrderFragment ralneNorOrderFragment = (RalneNorOrderFragment) this.target;
                RalneNorOrderFragment.Companion companion = RalneNorOrderFragment.Companion;
                Intrinsics.checkNotNullParameter(ralneNorOrderFragment, "this$0");
                ralneNorOrderFragment.getTracker().trackChangeSlot();
                List list = ralneNorOrderFragment.getViewModel().deliverySlots;
                if (list != null) {
                    SphereDeliverySlotBottomSheet sphereDeliverySlotBottomSheet = new SphereDeliverySlotBottomSheet();
                    Bundle bundle3 = new Bundle();
                    // The list is copied because putParcelableArrayList needs an ArrayList.
                    bundle3.putParcelableArrayList("items", new ArrayList<>(list));
                    sphereDeliverySlotBottomSheet.setArguments(bundle3);
                    sphereDeliverySlotBottomSheet.setTargetFragment(ralneNorOrderFragment, 1);
                    AppUtils.showDialogIfAdded(ralneNorOrderFragment, sphereDeliverySlotBottomSheet, "SphereDeliverySlotBottomSheet");
                    return;
                }
                return;
            case 12:
                SphereDashboardFragment sphereDashboardFragment = (SphereDashboardFragment) this.target;
                int sphereDashboardFlag = SphereDashboardFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(sphereDashboardFragment, "this$0");
                // Sphere dashboard: asks the view model for a refresh with the flag false.
                sphereDashboardFragment.getViewModel().requestRefresh(false);
                return;
            case 13:
                // Handled by a static method on the transaction detail fragment, which also
                // receives the clicked view.
                SphereTransactionDetailFragment.onDetailClick((SphereTransactionDetailFragment) this.target, view);
                return;
            case 14:
                SphereCardOrderFragmentV2 sphereCardOrderFragmentV2 = (SphereCardOrderFragmentV2) this.target;
                SphereCardOrderFragmentV2.Companion companion2 = SphereCardOrderFragmentV2.Companion;
                Intrinsics.checkNotNullParameter(sphereCardOrderFragmentV2, "this$0");
                // Same slot sheet flow as the order fragment case, except the slots are the
                // holder's current value and no tracking call is made.
                List value2 = sphereCardOrderFragmentV2.getViewModel().deliverySlots.getValue();
                if (value2 != null) {
                    SphereDeliverySlotBottomSheet sphereDeliverySlotBottomSheet2 = new SphereDeliverySlotBottomSheet();
                    Bundle bundle4 = new Bundle();
                    bundle4.putParcelableArrayList("items", new ArrayList<>(value2));
                    sphereDeliverySlotBottomSheet2.setArguments(bundle4);
                    sphereDeliverySlotBottomSheet2.setTargetFragment(sphereCardOrderFragmentV2, 1);
                    AppUtils.showDialogIfAdded(sphereCardOrderFragmentV2, sphereDeliverySlotBottomSheet2, "SphereDeliverySlotBottomSheet");
                    return;
                }
                return;
            // Any other actionType: starts biometric authentication with newly built prompt info,
            // only when the fragment has a context and its prompt has been created; otherwise the
            // click is ignored.
            default:
                SpherePinBaseFragment spherePinBaseFragment = (SpherePinBaseFragment) this.target;
                int spherePinIndex = SpherePinBaseFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(spherePinBaseFragment, "this$0");
                Context context = spherePinBaseFragment.getContext();
                if (context != null) {
                    BiometricPrompt biometricPrompt = spherePinBaseFragment.biometricPrompt;
                    if (biometricPrompt != null) {
                        biometricPrompt.authenticate(PromptInfoFactory.create(context));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
