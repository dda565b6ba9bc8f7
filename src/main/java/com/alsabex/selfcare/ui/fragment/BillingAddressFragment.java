/*
 * Lets the user edit a billing address and save it to the server. A profile comes from the
 * arguments or is fetched, and the result of that fetch arrives through profileListener, which the
 * account controller calls only between onStart and onStop. Saving runs validateAndSave, which
 * checks the form against the geocoder maps, then either skips an unchanged address or calls
 * submitBillingAddress. The target fragment gets RESULT_OK after a profile load and after a
 * successful save. Profile fetches are held in stopDisposables and cleared in onStop, while save
 * requests are held in destroyDisposables until onDestroy.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.actions.FragmentAction;
import app.callbacks5.BillingAddressCallback;
import app.callbacks6.DeferredActionRunnable;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard5.ErrorDialogs;
import logging.AppLog;
import app.mappers.ResponseMappers;
import singles.TerminatingObserver;
import app.observers.SubscribeHookSingle;
import app.payment.prefs.PaymentPrefs;
import app.profile.AddressFormController;
import app.profile.api.ProfileApi;
import app.response.handlers.ProfileService;
import results.ResultConverter;
import checks.SourceChecks;
import app.session.AccountSession;
import app.splash.MultiActionRunnable;
import io.reactivex.observers.DisposableSingleObserver;
import app.ui.click.ViewClickListener;
import app.util2.DashboardUtils;
import featureflags.FeatureFlags;
import profile2.SetBillingAddressRequest;
import com.alsabex.api.model.account.AddressModel;
import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.tw.R;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import retrofit2.HttpException;

/**
 * This Fragment allows users to update or edit their billing address
 */
public class BillingAddressFragment extends BaseFragment implements AddressFormController.AddressListener {

  public static final String TAG = BillingAddressFragment.class.getSimpleName();

  /**
   * Created in onCreateView, so every method that reads it must run after the view exists.
   */
  public AddressFormController binding;

  /**
   * Cleared in onStop rather than disposed, so the same container can take the next fetch that
   * onStart starts.
   */
  public CompositeDisposable stopDisposables = new CompositeDisposable();
  /**
   * Holds save requests, which survive onStop and are dropped only when the fragment is destroyed.
   */
  public CompositeDisposable destroyDisposables = new CompositeDisposable();

  /**
   * Null until the arguments or a profile load supply it; fill and save steps return early while
   * it is null.
   */
  public UserProfileModel userProfile;
  public Lazy<ProfileService> viewModel = KoinJavaComponent.inject(ProfileService.class);


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Without a target fragment, neither a profile load nor a save could report RESULT_OK, so the
    // fragment tagged "IntlProfileFragment" is attached with request code 2000.
    if (getTargetFragment() == null) {
      AppLog.logger.warn("Quilt mode! Attempting to change target on-the-fly");
      setTargetFragment(getParentFragmentManager().findFragmentByTag("IntlProfileFragment"), 2000);
    }

    View rootView = inflater.inflate(R.layout.fragment_profile_address_edit,
            container, false);
    binding = new AddressFormController(rootView, this);

    setupToolbar();
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    if (getArguments() != null) {
      userProfile = (UserProfileModel) getArguments().getSerializable("profile_model_key");
    }
    // The fetch adds nothing when a profile came from the arguments, since fetchProfileIfMissing
    // returns early on a non-null profile.
    if (userProfile == null) {
      fetchProfileIfMissing();
    }
    fillAddressFields();

    return binding.root;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (destroyDisposables != null && !destroyDisposables.isDisposed()) {
      destroyDisposables.dispose();
    }
    // An empty stopDisposables is left alone.
    if (stopDisposables != null && stopDisposables.size() > 0 && !stopDisposables.isDisposed()) {
      stopDisposables.dispose();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId != R.id.logo_text) {
      return super.onOptionsItemSelected(item);
    }

    // The save item is disabled after validation starts; disableSaveMenuItem does nothing until
    // onToolbarMenuCreated has found the item.
    validateAndSave();
    disableSaveMenuItem();
    return true;
  }

  public MenuItem saveMenuItem;

  @Override
  public void onToolbarMenuCreated(Menu menu) {
    saveMenuItem = menu.findItem(R.id.logo_text);
    if (saveMenuItem != null) {
      saveMenuItem.setEnabled(true);
    }
  }

  public final void disableSaveMenuItem() {
    MenuItem item = saveMenuItem;
    if (item != null) {
      item.setEnabled(false);
      // The runnable is posted on the root view 600 ms later and is only scheduled when the item
      // exists.
      binding.root.postDelayed(new BillingAddressRunnable(this, 3), 600L);
    }
  }

  /**
   * Set as the click action of the error layout when a profile load fails.
   */
  public Runnable retryRunnable = new DeferredActionRunnable(this, 3);
  public DashboardCallbacks profileListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
    @Override
    public void onProfileLoaded(ResultConverter result, ProfileDataModel data) {
      Activity activity = getActivity();
      if (activity == null || activity.isFinishing()) {
        return;
      }

      // On success the form replaces the progress and error layouts before the new profile is
      // filled in.
      if (result.success) {
        AddressFormController controller = binding;
        controller.inputLayout.setVisibility(View.VISIBLE);
        controller.progressLayout.setVisibility(View.GONE);
        controller.errorLayout.setVisibility(View.GONE);
        userProfile = data.userProfileModel;
        fillAddressFields();

        Fragment target = getTargetFragment();
        if (target != null) {
          // Notify the target fragment of the change.
          target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
        }
      } else {
        Runnable hideNoConnectionError = BillingAddressFragment.this.retryRunnable;
        AddressFormController billing = BillingAddressFragment.this.binding;
        billing.inputLayout.setVisibility(View.GONE);
        billing.progressLayout.setVisibility(View.GONE);
        billing.errorLayout.setVisibility(View.VISIBLE);
        billing.errorLayout.setOnClickListener(new ViewClickListener(hideNoConnectionError, 8));
      }
    }
  };

  public final void fetchProfileIfMissing() {
    // Does nothing once a profile is known, so onStart can call it after every onStop without a
    // second request.
    if (userProfile != null) return;

    AddressFormController edit = binding;
    edit.showProgress();
    stopDisposables.add(getAppComponent().getNetworkComponent().getAccountApi()
            .fetchProfile());
  }

  /**
   * Run instead of submitBillingAddress when the PaymentPrefs check box is checked.
   */
  public Runnable fixRunnable = new MultiActionRunnable(this, 4);

  public final void fillAddressFields() {
    if (userProfile == null) return;
    AddressModel address = userProfile.getAddress();
    AddressFormController controller = binding;
    // With no address on the profile the form keeps its current text.
    if (address != null) {
      controller.postalInput.setText(address.postalCode);
      // The city is chosen from the postal code, so the geocoder lookup follows the saved postal
      // code rather than a stored city.
      controller.selectCity(address.postalCode);
      controller.addressInput.setText(address.streetBuildingName);
    }
  }

  /**
   * isRetrying is unboxed, so it must not be null.
   */
  public final void submitBillingAddress(AddressModel address, Boolean isRetrying) {
    CompositeDisposable disposables = destroyDisposables;
    ProfileService service = viewModel.getValue();
    boolean useToken = isRetrying;
    // A token is sent only when retrying and the billing token flag is on; the first attempt from
    // validateAndSave passes false, so its token is null.
    String token = useToken && FeatureFlags.Provider.INSTANCE.get().isBillingTokenEnabled()
            ? service.tokenStore.getTempToken() : null;
    ProfileApi api = service.profileApi;
    String streetBuildingName = address.streetBuildingName;
    String postalCode = address.postalCode;
    String cityName = address.cityName;
    String districtName = address.districtName;
    String unitNumber = address.unitNumber;
    String floorNumber = address.floorNumber;
    String blockTowerNumber = address.blockTowerNumber;
    String suburb = address.suburb;
    String state = address.state;
    // The user id is sent as text, taken from AccountSession.
    String userId = String.valueOf(AccountSession.getUserId());
    Single request = api.updateBillingAddress(new SetBillingAddressRequest(blockTowerNumber, streetBuildingName,
            floorNumber, unitNumber, postalCode, cityName, districtName, suburb, state, userId, token))
            .subscribeOn(Schedulers.io());
    Scheduler mainThread = AndroidSchedulers.mainThread();
    // The request runs on the io scheduler and its result is delivered on the main thread before
    // TO_SUCCESS maps it to the value onSuccess treats as a Boolean.
    Single observed = SourceChecks.requireSource(0L, new SingleObserveOn<>(request, mainThread), "source is null");
    ResponseMappers mapper = ResponseMappers.TO_SUCCESS;
    SingleSource source = new io.reactivex.internal.operators.single.SingleMap<>(observed, mapper)
            .subscribeOn(Schedulers.io());
    // FragmentAction runs as the subscribe hook and BillingAddressCallback when the request ends,
    // wrapped around the observer below.
    FragmentAction onSubscribe = new FragmentAction(this, 9);
    BillingAddressCallback onFinish = new BillingAddressCallback(this);
    DisposableSingleObserver observer = new DisposableSingleObserver() {
      @Override
      public void onSuccess(Object result) {
        // A false mapped result shows the generic error dialog, the same as a failure.
        if ((Boolean) result) {
          BillingAddressFragment billing = BillingAddressFragment.this;
          // showBusyState locks the form after a successful save, just as it does when the address
          // did not change.
          billing.showBusyState();
          AppLog.tag("AnalyticsManagerCommon").info("trackBillingAddressUpdated");
          DashboardUtils.logInstrumentationEvent("billingAddressUpdated",
                  "Profile", "Billing Address Updated", "", 0);
          Fragment target = BillingAddressFragment.this.getTargetFragment();
          if (target != null) {
            // Notify the target fragment of the change.
            target.onActivityResult(BillingAddressFragment.this.getTargetRequestCode(), Activity.RESULT_OK, null);
          }
        } else {
          ErrorDialogs.codeErrorDialog(BillingAddressFragment.this.getContext(), 1).show();
        }
      }

      @Override
      public void onError(Throwable e) {
        if (e instanceof HttpException) {
          // The error body must be JSON of the form {"error":{"title":…,"message":…}}; a missing
          // body, bad JSON or a missing key falls to the generic dialog in the catch.
          ResponseBody errorResponse = ((HttpException) e).response().errorBody();

          try {
            JSONObject json = new JSONObject(errorResponse.string());
            JSONObject meta = json.getJSONObject("error");
            ErrorDialogs.createDialog(BillingAddressFragment.this.getContext(), meta.getString("title"),
                    meta.getString("message")).show();
          } catch (Exception ex) {
            ErrorDialogs.codeErrorDialog(BillingAddressFragment.this.getContext(), 1).show();
          }

        } else {
          ErrorDialogs.codeErrorDialog(BillingAddressFragment.this.getContext(), 1).show();
        }

      }
    };
    Objects.requireNonNull(observer, "observer is null");
    // Subscribe the observer through the finish and subscribe hooks.
    try {
      TerminatingObserver finishObserver = new TerminatingObserver<>(observer, onFinish);
      Objects.requireNonNull(finishObserver, "observer is null");
      try {
        source.subscribe(new SubscribeHookSingle.HookObserver<>(finishObserver, onSubscribe));
      } catch (NullPointerException e) {
        throw e;
      } catch (Throwable e) {
        // A NullPointerException passes through unchanged. Any other throwable goes to Exceptions.throwIfFatal and
        // is rethrown as a NullPointerException with that throwable as its cause.
        Exceptions.throwIfFatal(e);
        NullPointerException npe = new NullPointerException("subscribeActual failed");
        npe.initCause(e);
        throw npe;
      }
    } catch (NullPointerException e) {
      throw e;
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      NullPointerException npe = new NullPointerException("subscribeActual failed");
      npe.initCause(e);
      throw npe;
    }
    // Added only after subscribing, so a subscribe that throws leaves nothing in
    // destroyDisposables.
    disposables.add(observer);
  }

  /**
   * Locks the save item and the city and postal fields, then posts a FragmentAction on the
   * fragment handler 300 ms later.
   */
  public final void showBusyState() {
    if (saveMenuItem != null) {
      saveMenuItem.setEnabled(false);
    }
    AddressFormController edit = binding;
    edit.cityInput.setEnabled(false);
    edit.postalInput.setEnabled(false);
    handler.postDelayed(new actions.FragmentAction(this, 4), 300);
  }

  public final void validateAndSave() {
    boolean isValid = false;
    AddressFormController billing = binding;

    String postalText = billing.postalInput.getText().toString();
    String cityText = billing.cityInput.getText().toString();
    String districtText = billing.districtInput.getText().toString();

    // Short-circuits, so only the first empty field among postal code, city and district is
    // checked.
    boolean isValidRequired = billing.validateNotEmpty(billing.postalInput) &&
            billing.validateNotEmpty(billing.cityInput) &&
            billing.validateNotEmpty(billing.districtInput);

    if (isValidRequired) {
      boolean isSoftValid = false;

      // Focus moves to the first field that fails: postal code unknown, city unknown, or no
      // address in the city whose locality equals the district exactly.
      if (((Map) billing.geocoder.addressesByPostalCode).containsKey(postalText)) {
        if (((Map) billing.geocoder.addressesByCity).containsKey(cityText)) {
          for (Object item : (List) ((Map) billing.geocoder.addressesByCity).get(cityText)) {
            if (((Address) item).getLocality().equals(districtText)) {
              isSoftValid = true;
              break;
            }
          }
          if (!isSoftValid) {
            billing.districtInput.requestFocus();
          }
        } else {
          billing.cityInput.requestFocus();
        }
      } else {
        billing.postalInput.requestFocus();
      }

      if (isSoftValid) {
        // The first address in the district must also match the postal code.
        Address address = null;
        // This pass matches the district ignoring case, so it can pick a different first address
        // than the exact check above. Example: with district "D", postal "100" and a city list of
        // [locality "d", postal "200"] followed by [locality "D", postal "100"], the exact check
        // passes but this pass takes the first entry, so 200 fails against 100.
        for (Object item : (List) ((Map) billing.geocoder.addressesByCity).get(cityText)) {
          Address candidate = (Address) item;
          if (candidate.getLocality().equalsIgnoreCase(districtText)) {
            address = candidate;
            break;
          }
        }
        if (address != null && postalText.equalsIgnoreCase(address.getPostalCode())) isValid = true;
      }
    }

    if (isValid) {
      // The street field is checked last, only after the geocoder checks have passed.
      isValid = billing.validateNotEmpty(billing.addressInput);
    }

    if (!isValid) {
      ErrorDialogs.errorDialog(getContext(), getString(R.string.invalid_address)).show();
      return;
    }

    UserProfileModel profile = userProfile;
    // Past validation, a missing profile or current address ends the save without a dialog or
    // request.
    if (profile == null) return;

    AddressModel currentAddress = profile.getAddress();
    if (currentAddress == null) return;

    AddressModel form = binding.buildAddressModel();

    // Block, floor and unit are normalized through m_2.trimmedOrEmpty before comparing. Street, postal code and
    // district are compared as entered, and city is not compared.
    String blockTowerNumber = androidx.appcompat.widget.m_2.trimmedOrEmpty(form.blockTowerNumber);
    String floorNumber = androidx.appcompat.widget.m_2.trimmedOrEmpty(form.floorNumber);
    String unitNumber = androidx.appcompat.widget.m_2.trimmedOrEmpty(form.unitNumber);

    boolean isSame = Objects.equals(blockTowerNumber,
            currentAddress.blockTowerNumber) &&
            Objects.equals(form.streetBuildingName,
                    currentAddress.streetBuildingName) &&
            Objects.equals(form.postalCode, currentAddress.postalCode) &&
            Objects.equals(form.districtName, currentAddress.districtName) &&
            Objects.equals(unitNumber, currentAddress.unitNumber) &&
            Objects.equals(floorNumber, currentAddress.floorNumber);
    // An unchanged address sends no request and locks the form as if it had been saved.
    if (isSame) {
      showBusyState();
      return;
    }

    binding.root.requestFocus();

    PaymentPrefs prefs = new PaymentPrefs(AmApplication.getInstance());
    boolean isChecked = prefs.checkBox.isChecked();

    if (isChecked) {
      fixRunnable.run();
    } else {
      // The address model is built again from the form, so the untrimmed block, floor and unit
      // values are sent.
      submitBillingAddress(binding.buildAddressModel(), false);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Listener events are delivered through the fragment handler and only while started.
    getAppComponent().getControllerComponent().getAccountController().addListener(profileListener, handler);
    // A profile request cancelled by onStop is started again here.
    if (stopDisposables.size() == 0) {
      fetchProfileIfMissing();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    getAppComponent().getControllerComponent().getAccountController().removeListener(profileListener);
    // Cancels an unfinished profile fetch, which empties stopDisposables so onStart fetches again
    // if no profile is known.
    stopDisposables.clear();
  }

  @Override
  public String getScreenTag() {
    return TAG;
  }

  @Override
  public String getInitialMessage() {
    Bundle args = getArguments();
    // With no arguments or no IS_FROM_SETTINGS flag, the plain message is used.
    if (args != null && args.getBoolean("IS_FROM_SETTINGS")) {
      return "Settings - Update Billing Address";
    }
    return "Update Billing Address";
  }

  @Override
  public String getToolbarTitle() {
    return getString(R.string.screen_edit_address);
  }

  @Override
  public int getToolbarMenuResId() {
    return R.menu.action_registration_menu;
  }
}
