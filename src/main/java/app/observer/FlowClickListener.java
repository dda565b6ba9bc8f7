/*
 * Handles view clicks by choosing a branch from the integer action code fixed at construction and
 * casting the untyped target to the type that branch needs. Codes 0 to 10 each have a branch: they
 * reload content, send back presses, show a dialog or bottom sheet, start an activity for a
 * result, track clicks or change view-model state. Any other code assumes a
 * RebuyOrderDetailsFragment and reports a result to its parent fragment. The listener holds only
 * its two final fields, so its behaviour is fixed per instance, and a wrong code-target pairing
 * fails with ClassCastException on click.
 */
package app.observer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment;
import com.alsabex.selfcare.discover.movies.MoviesSearchFragment;
import com.alsabex.selfcare.network.addon.data.PurchaseAddonApiRequest;
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventShowTimingsAdapter;
import com.alsabex.selfcare.sweetner.circlesinfinite.view.UnlimitedRollOverFragment;
import com.alsabex.selfcare.ui.dashboard.BaseDashboardCard;
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog;
import com.alsabex.selfcare.ui.dialog.canceltermination.CancelTerminationDialog;
import com.alsabex.selfcare.ui.signature.SignatureActivity;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;
import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderFragmentV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereCardOrderViewModelV2;
import com.alsabex.selfcare.v2.sphere.view.ekyc.form.SphereDeliveryReasonsBottomSheet;
import com.alsabex.selfcare.v2.sphere.view.passport.rebuy.RebuyOrderDetailsFragment;

import app.instrumentation.Instrumentation;
import bills.ui.BillsAdapter;
import kotlin.collections.CollectionsKt;
import dashboardcards.OutstandingBillsCard;
import app.common.ProfileViewModel;
import app.profile.ProfileMenuAdapter;
import rollover2.UnlimitedDataRollOverViewModel;
import rollover.RolloverDialog;
import app.dashboard5.ViewUtils;
import app.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FlowClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 10 have dedicated branches, and any other value
     * runs the default branch.
     */
    public final int action;
    /**
     * Cast inside onClick, so its runtime type must match the branch selected by action.
     */
    public final Object target;


    /**
     * Arguments come target first and action second, the reverse of the field order.
     */
    public FlowClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // Stays null unless the current rollover response has a subscribe holder with popup info;
        // the dialog in case 3 is built either way.
        UnlimitedDataRollOverResponse.PopupInfo popupInfo = null;
        switch (i){
            case 0:
                // Code 0 reloads the movie details.
                MovieDetailsFragment movieDetailsFragment = (MovieDetailsFragment)this.target;
                movieDetailsFragment.loadMovieDetails();
                return;
            case 1:
                MoviesSearchFragment moviesSearchFragment = (MoviesSearchFragment)this.target;
                // Tracking comes first, then the keyboard is hidden, then the host activity gets a
                // back press; a null activity skips only the back press.
                Instrumentation.trackEvent("bfe9b001-03ef-4b95-9043-947996ec1413", ViewIdentifierType.movies, null, UserAction.click,
                        CollectionsKt.listOf(new String[]{"0d8a9832-9671-11e9-bc42-526af7764f64"}), null);
                ViewUtils.hideKeyboard(moviesSearchFragment.getView());
                ComponentActivity searchActivity = moviesSearchFragment.getActivity();
                if(searchActivity != null){
                    searchActivity.onBackPressed();
                }
                return;
            case 2:
                EventShowTimingsAdapter eventShowTimingsAdapter = (EventShowTimingsAdapter)this.target;
                EventShowTimingsAdapter.OnTimingActionListener actionListener = eventShowTimingsAdapter.listener;
                // The adapter's listener is called without a null check, so an adapter with no
                // listener throws NullPointerException here.
                actionListener.onHeaderClicked();
                return;
            case 3:
                UnlimitedRollOverFragment unlimitedRollOverFragment = (UnlimitedRollOverFragment)this.target;
                UnlimitedDataRollOverViewModel unlimitedDataRollOverViewModelV2 = unlimitedRollOverFragment.getViewModel();
                MutableLiveData<UnlimitedDataRollOverResponse> mutableLiveData = unlimitedDataRollOverViewModelV2.rolloverData;
                UnlimitedDataRollOverResponse unlimitedDataRollOverResponse = mutableLiveData.getValue();
                if(unlimitedDataRollOverResponse != null){
                    UnlimitedDataRollOverResponse.PopupHolder popupHolder = unlimitedDataRollOverResponse.getSubscribe();
                    if(popupHolder != null){
                        UnlimitedDataRollOverResponse.PopupInfo popupHolderInfo = popupHolder.getPopupInfo();
                        if(popupHolderInfo != null){
                            popupInfo = popupHolderInfo;
                        }
                    }
                }
                // The dialog gets the string value of the SUBSCRIBE action, a context from
                // requireContext (which throws if the fragment is detached) and the fragment's
                // view model.
                PurchaseAddonApiRequest.AddonAction addonAction = PurchaseAddonApiRequest.AddonAction.SUBSCRIBE;
                String value = addonAction.getValue();
                Context ctx = unlimitedRollOverFragment.requireContext();
                UnlimitedDataRollOverViewModel unlimitedDataRollOverViewModelV2T = unlimitedRollOverFragment.getViewModel();
                RolloverDialog rolloverDialog = new RolloverDialog(ctx, popupInfo, unlimitedDataRollOverViewModelV2T, value, null);
                rolloverDialog.show();
                // The shown dialog is stored on the fragment and replaces any reference stored by
                // an earlier click.
                unlimitedRollOverFragment.rolloverDialog = rolloverDialog;
                return;
            case 4:
                BillsAdapter billsAdapter = (BillsAdapter)this.target;
                // Code 4 asks the bills view model to refresh.
                billsAdapter.viewModel.refresh();
                return;
            case 5:
                // Code 5 opens PayOutstandingBillsDialog as an activity for a result, with request
                // code 7717, from the card's context.
                BaseDashboardCard dashboardCard = (OutstandingBillsCard)this.target;
                Context ctxX = dashboardCard.context;
                Intent intentX = new Intent(ctxX, PayOutstandingBillsDialog.class);
                // The map holds only register_listener. Each entry is copied into the intent by
                // type, and because Boolean is Serializable, Boolean.TRUE goes in through the
                // Serializable overload.
                Map<String,Object> extrasX = new LinkedHashMap<>();
                extrasX.put("register_listener", Boolean.TRUE);
                Set<String> keysX = extrasX.keySet();
                Iterator<String> iterX = keysX.iterator();
                while (iterX.hasNext()){
                    String key = iterX.next();
                    Object obj = extrasX.get(key);
                    if(obj instanceof Serializable){
                        intentX.putExtra(key, (Serializable) obj);
                    } else if(extrasX.get(key) instanceof String){
                        intentX.putExtra(key, (String) obj);
                    }  else if(extrasX.get(key) instanceof Boolean){
                        intentX.putExtra(key, (Boolean) obj);
                    }
                }
                // startActivityForResult exists only on Activity, so a card whose context is not
                // an Activity makes this click do nothing.
                if(dashboardCard.context instanceof Activity){
                    Activity activity = (Activity) dashboardCard.context;
                    activity.startActivityForResult(intentX, 7717);
                }
                return;
            case 6:
                CancelTerminationDialog cancelTerminationDialog = (CancelTerminationDialog)this.target;
                String str = null;
                ViewPager viewPager = cancelTerminationDialog.viewPager;

                // Only page 0 of the pager has a tracking identifier; on any other page tracking
                // is skipped.
                int currPageIndex = viewPager.getCurrentItem();
                if(currPageIndex == 0){
                    str = "f64909a6-9215-4965-863b-08cd61987cb6";
                }
                String identifier = str;
                String source = "2b65e128-8d37-42c3-9f62-d505e3e4ac73";
                if(identifier != null){
                    UserAction action = UserAction.click;
                    List<String> sources = Arrays.asList(source);
                    Instrumentation.track(identifier, ViewIdentifierType.uuid, null, action, sources);
                }

                // The back press runs on every page, after any tracking.
                cancelTerminationDialog.onBackPressed();
                return;
            case 7:
                // Code 7 tracks the click, then replaces the saved state with a new bundle in
                // which IS_FROM_SETTINGS is false, then sets page index 2009.
                ProfileMenuAdapter profileMenuAdapter = (ProfileMenuAdapter)this.target;
                ProfileViewModel profileViewModel = profileMenuAdapter.controller;
                ArrayList<String> sourceIds = new ArrayList<>();
                sourceIds.add("b96b7b11-e340-432f-a009-3b7c2431746a");
                Instrumentation.track("f75b7386-6943-41f8-9109-4913044e58ac", ViewIdentifierType.uuid, null, UserAction.click,
                        sourceIds);
                // The saved state is replaced before the page index changes, so an observer
                // reacting to the index sees the new bundle.
                profileViewModel.setSavedState(new Bundle());
                profileViewModel.getSavedState().putBoolean("IS_FROM_SETTINGS", false);
                profileViewModel.pageIndexState.setValue(2009);
                return;
            case 8:
                SignatureActivity signatureActivity = (SignatureActivity)this.target;
                // Code 8 forwards the click as a back press to the signature activity.
                signatureActivity.onBackPressed();
                return;
            case 9:
                LoginSignupMVVMFragment loginSignupMVVMFragment = (LoginSignupMVVMFragment)this.target;
                // Code 9 switches the login fragment into input mode.
                loginSignupMVVMFragment.setInputMode(true);
                return;
            case 10:
                SphereCardOrderFragmentV2 fragmentV2 = (SphereCardOrderFragmentV2)this.target;
                SphereCardOrderViewModelV2 viewModelV2 = fragmentV2.getViewModel();
                // Code 10 shows the delivery reasons sheet only once slot data has loaded: a null
                // value makes the click do nothing, while an empty list still opens the sheet with
                // no items.
                MutableLiveData ldSlots = viewModelV2.getSlotsLiveData();
                List slots = (List) ldSlots.getValue();
                if(slots != null){
                    SphereDeliveryReasonsBottomSheet sheet = new SphereDeliveryReasonsBottomSheet();
                    Bundle bundle = new Bundle();
                    // Copied into an ArrayList because putParcelableArrayList takes that type;
                    // each element must be Parcelable for the bundle to hold it.
                    ArrayList arraySlots = new ArrayList<>(slots);
                    bundle.putParcelableArrayList("items", arraySlots);
                    sheet.setArguments(bundle);
                    // The sheet targets the order fragment with request code 2 and is shown
                    // through AppUtils with that fragment as host.
                    sheet.setTargetFragment(fragmentV2, 2);
                    AppUtils.showDialogIfAddedTo(fragmentV2, sheet, "SphereDeliveryReasonsBottomSheet");
                }
                return;
            default:
                // Any other code treats the target as a RebuyOrderDetailsFragment and delivers a
                // result directly to its parent fragment's onActivityResult.
                RebuyOrderDetailsFragment rebuyOrderDetailsFragment = (RebuyOrderDetailsFragment)this.target;
                Fragment parentFragment = rebuyOrderDetailsFragment.getParentFragment();
                // A fragment with no parent throws IllegalStateException before anything is
                // delivered.
                if(parentFragment == null){
                    throw new IllegalStateException("Expecting a parent, found none".toString());
                }
                Fragment parentFragmentT = rebuyOrderDetailsFragment.requireParentFragment();
                RebuyOrderDetailsFragment.Companion companion = RebuyOrderDetailsFragment.Companion;
                // The request code is the hashCode of the Companion object; the result code -1
                // equals Activity.RESULT_OK, and no Intent data is passed.
                int hashcode = companion.hashCode();
                int resultCode = -1;
                Intent data = null;
                parentFragmentT.onActivityResult(hashcode, resultCode, data);
                return;
        }
    }
}
