/*
 * Lets the user edit the email, nickname and avatar of their profile, and saves only the fields
 * that changed. The profile comes from the fragment arguments. If it is absent, loadProfile
 * fetches it through a repository listener that switches between the progress, error and input
 * layouts. populateViews then fills the fields and may fetch the nickname in the background. The
 * toolbar save item validates the input, sets the change flags by comparing against userProfile,
 * and calls saveProfile. saveProfile zips an email update, a nickname update and an avatar upload
 * into one Single. On success it updates the avatar preferences and reports RESULT_OK to the
 * target fragment. Load subscriptions go in loadDisposables, which onStop clears; save
 * subscriptions go in saveDisposables, which onDestroy disposes.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import actions.FragmentAction;
import analytics.AnalyticsLogger;
import app.dashboard.callback2.DashboardCallbacks;
import app.dashboard.callback2.DashboardView;
import app.callbacks5.ImageCaptureFragment;
import app.callbacks5.NicknameClickListener;
import app.callbacks5.NicknameObserver;
import checks.SourceChecks;
import combiners.ProfileUpdateCombiner;
import com.alsabex.api.model.account.EmailModel;
import com.alsabex.api.model.account.UserProfileModel;
import com.alsabex.instrumentation.UserAction;
import com.alsabex.instrumentation.ViewIdentifierType;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.tw.R;
import app.util2.DashboardUtils;
import app.mapper.ResponseTransformer;
import app.ui.listeners2.ActionRunnable;
import app.image.ImageLoader;
import com.bumptech.glide.RequestBuilder;
import app.article.ui.DispatchingCallback;
import app.mapper.ResultMapper;
import logging.AppLog;
import app.payment.prefs.PaymentPreferences;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import profile.UpdateProfileRequestDto;
import profile.UpdateProfileResponseDto;
import profile2.SetNicknameRequest;
import profile2.SetProfileEmailRequest;
import app.profile2.ProfileEditCallbacks;
import results.ResultConverter;
import app.response.handlers.ProfileService;
import io.reactivex.internal.operators.single.SingleJust;
import app.observers.SubscribeHookSingle;
import singles.TerminatingObserver;
import io.reactivex.observers.DisposableSingleObserver;
import app.instrumentation.Instrumentation;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.FileShareUtils;
import util.ImageFiles;
import app.dashboard5.ViewUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ProfileEditFragment extends ImageCaptureFragment {
    public static final String TAG = ProfileEditFragment.class.getSimpleName();

    public ProgressDialog progressDialog;
    public MenuItem menuItem;
    public ProfileEditViews views;
    public UserProfileModel userProfile;
    /**
     * Set by onImageResult. When it is null, saveProfile puts a null image into the request
     * instead of copying a file.
     */
    public Uri avatarUri;

    /**
     * While true, both repository callbacks return at once without touching the views.
     */
    public boolean isRequestPending;
    /**
     * Set once an image result arrives and not reset in this class. It stops showEmptyState from
     * rerunning populateViews, which would load the argument or default avatar over the picked
     * image.
     */
    public boolean isAvatarChanged;
    /**
     * Both flags are computed in onOptionsItemSelected and passed into UpdateProfileRequestDto,
     * which decides whether each request is made at all.
     */
    public boolean isEmailChanged;
    public boolean isNicknameChanged;
    /**
     * Set by loadProfile and cleared by the first result the listener accepts, so any later
     * deliveries are dropped.
     */
    public boolean isLoadingProfile;
    /**
     * True when the profile was not passed in the arguments. After a successful save,
     * onSaveSucceeded then fetches the profile again.
     */
    public boolean needsProfileLoad;
    public CompositeDisposable saveDisposables = new CompositeDisposable();
    public CompositeDisposable loadDisposables = new CompositeDisposable();
    public Lazy<ProfileService> profileManagerProvider = KoinJavaComponent.inject(ProfileService.class);
    public Lazy<ProfileEditCallbacks> trackerProvider = KoinJavaComponent.inject(ProfileEditCallbacks.class);

    /**
     * Posted by the error layout's click listener. loadProfile does nothing once userProfile is
     * set.
     */
    public Runnable reloadProfileTask = new Runnable() {
        @Override
        public void run() {
            loadProfile();
        }
    };

    /**
     * Registered by loadProfile. It removes itself after handling one result, so each load attempt
     * updates the layouts once.
     */
    public DashboardCallbacks profileLoadedListener = new DashboardCallbacks.DashboardCallbacksAdapter() {
        @Override
        public void onProfileLoaded(ResultConverter result, ProfileDataModel profileModel) {
            // A delivery that arrives while no load is in flight is ignored. The listener then
            // stays registered until a later result or onDestroy.
            if (isRequestPending || !isLoadingProfile) return;
            isLoadingProfile = false;
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) return;
            // On success the save item and input fields are shown and the profile is copied in. On
            // failure only the error layout is shown, and it retries when tapped.
            if (result.success) {
                if (menuItem != null) {
                    menuItem.setVisible(true);
                    menuItem.setEnabled(true);
                }
                views.inputLayout.setVisibility(View.VISIBLE);
                views.progressLayout.setVisibility(View.GONE);
                views.errorLayout.setVisibility(View.GONE);

                userProfile = profileModel.userProfileModel;
                populateViews();
            } else {
                ProfileEditViews currentViews = views;
                currentViews.inputLayout.setVisibility(View.GONE);
                currentViews.progressLayout.setVisibility(View.GONE);
                currentViews.errorLayout.setVisibility(View.VISIBLE);
                if (menuItem != null) menuItem.setVisible(false);
                currentViews.errorLayout.setOnClickListener(new RunnableClickListener(currentViews, reloadProfileTask));
            }
            getRepository().getCallbacks().profileCallbacks().removeListener(profileLoadedListener);
        }
    };

    /**
     * Registered in onStart and unregistered in onStop. It refills the fields from userProfile
     * unless an avatar has been picked or a request is pending.
     */
    public DashboardView connectivityListener = new DashboardView.DashboardViewAdapter() {
        @Override
        public void showEmptyState() {
            if (isRequestPending || isAvatarChanged) return;
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) return;
            populateViews();
        }
    };
    public Runnable saveProfileTask = new Runnable() {
        @Override
        public void run() {
            saveProfile();
        }
    };

    public static void trackProfileUpdated(ProfileEditFragment fragment) {
        AppLog.tag("AnalyticsManagerCommon").info("trackUpdateProfileDetails");
        DashboardUtils.logInstrumentationEvent("updateProfileDetails", "Profile", "Profile Details Updated", "", 0);
    }

    /**
     * A null result becomes code 0 with a null error. Both callers in this file pass null, so
     * every failure shows that generic dialog.
     */
    public static void handleSaveFailure(ProfileEditFragment fragment, ResultConverter result) {
        fragment.showErrorDialog(result != null ? result.code : 0, result != null ? result.error : null);
    }

    /**
     * Disables the save item so it cannot be resubmitted. It refreshes the profile only if it was
     * fetched rather than passed in, then closes through finishEditing.
     */
    public static void onSaveSucceeded(ProfileEditFragment fragment) {
        if (fragment.menuItem != null) fragment.menuItem.setEnabled(false);
        if (fragment.needsProfileLoad) {
            fragment.loadDisposables.add(fragment.getRepository().getDataSources().getProfileSource().fetchProfile());
        }
        fragment.finishEditing();
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getInitialMessage() {
        // The Settings variant is chosen only when the IS_FROM_SETTINGS argument is present and
        // true.
        if (getArguments() != null && getArguments().getBoolean("IS_FROM_SETTINGS")) {
            return "Settings - Update Personal Details";
        }
        return "Update Personal Details";
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.screen_edit_profile);
    }

    @Override
    public int getToolbarMenuResId() {
        return R.menu.action_registration_menu;
    }

    @Override
    public void onToolbarMenuCreated(Menu menu) {
        // The item with this id serves as the save action that onOptionsItemSelected handles.
        menuItem = menu.findItem(R.id.logo_text);
    }

    @Override
    public void onBeforeBack() {
        ViewUtils.hideKeyboard(views.emailInput);
    }

    @Override
    public void onCaptureFailed(Exception e) {
        // Everything is skipped once the activity is gone or finishing, so no view is touched
        // after teardown.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            isRequestPending = false;
            disableMenuBriefly();
        }
    }

    @Override
    public void onImageResult(Uri imageUri, String imagePath) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (imageUri != null) {
                // A non-null image clears the inherited removeRequested flag.
                removeRequested = false;
            }
            isRequestPending = false;
            avatarUri = imageUri;
            // A null imageUri still counts as a change, so saveProfile then sends the update flag
            // with a null image.
            isAvatarChanged = true;
            ProfileEditViews currentViews = views;
            // The picked image is shown at once as a circle, with the default avatar as its
            // placeholder.
            if (currentViews != null) {
                ((RequestBuilder<?>) ImageLoader.with(currentViews.avatarImage).asDrawable().load(imageUri))
                        .placeholder(R.drawable.ic_profile_avatar_default1).circleCrop().into(currentViews.avatarImage);
            }
            disableMenuBriefly();
        }
    }

    /**
     * Debounces the save item for 600 ms. It does nothing when the toolbar menu has not been
     * created yet.
     */
    public final void disableMenuBriefly() {
        if (menuItem != null) {
            menuItem.setEnabled(false);
            // Re-enabling is posted on the root view, so it runs on the main thread 600 ms after
            // the disable.
            views.rootView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menuItem.setEnabled(true);
                }
            }, 600L);
        }
    }

    public final void updateNicknameVisibility() {
        // A null nickname hides the field, and onOptionsItemSelected then never treats the
        // nickname as changed.
        if (userProfile.getNickName() == null) {
            views.nicknameContainer.setVisibility(View.GONE);
        } else {
            views.nicknameContainer.setVisibility(View.VISIBLE);
            views.nicknameInput.setText(userProfile.getNickName());
        }
    }

    public final void finishEditing() {
        ViewUtils.hideKeyboard(views.emailInput);
        views.setInputsEnabled(false);
        // The inputs stay disabled from here on. The delayed action runs 300 ms after the keyboard
        // hide is requested.
        handler.postDelayed(new FragmentAction(this, 4), 300L);
    }

    public final void loadProfile() {
        // Loads only when no profile is held, so a retry after a successful load is a no-op.
        if (userProfile != null) return;
        // The listener is added before the fetch starts, so a quick result is not missed. Results
        // are delivered on the fragment's handler.
        getRepository().getCallbacks().profileCallbacks().addListener(profileLoadedListener, handler);
        ProfileEditViews currentViews = views;
        if (menuItem != null) menuItem.setVisible(false);
        currentViews.inputLayout.setVisibility(View.GONE);
        currentViews.progressLayout.setVisibility(View.VISIBLE);
        currentViews.errorLayout.setVisibility(View.GONE);
        // Must be set before the fetch, because the listener drops results while this flag is
        // false.
        isLoadingProfile = true;
        loadDisposables.add(getRepository().getDataSources().getProfileSource().fetchProfile());
    }

    public final void populateViews() {
        // Returns early while loading. The profile listener calls this again once the profile
        // arrives.
        if (userProfile == null) return;

        EmailModel email = userProfile.getEmail();
        if (email != null) {
            views.emailInput.setText(email.value);
        }

        String fullName = userProfile.getFullName();
        views.userNameText.setText(androidx.appcompat.widget.m_2.capitalizeWords(fullName));
        // show_nickname defaults to true when the key is absent. Null arguments hide the nickname
        // field.
        if (getArguments() != null && getArguments().getBoolean("show_nickname", true)) {
            // A nickname passed in the arguments overrides the profile's own and skips the network
            // call.
            if (getArguments().containsKey("profile_nickname")) {
                userProfile.setNickName(getArguments().getString("profile_nickname"));
                updateNicknameVisibility();
            } else {
                CompositeDisposable disposables = loadDisposables;
                // Fetched on the io scheduler and handled by NicknameObserver. The subscription
                // goes into loadDisposables, so onStop cancels it.
                Single nicknameRequest = androidx.lifecycle.e0_2.d(0L, profileManagerProvider.getValue().profileApi.getProfileInfo())
                        .subscribeOn(Schedulers.io());
                NicknameObserver nicknameObserver = new NicknameObserver(this);
                nicknameRequest.subscribe(nicknameObserver);
                disposables.add(nicknameObserver);
            }
        } else {
            views.nicknameContainer.setVisibility(View.GONE);
        }
        CredentialsPreferences credentialsPreferences = new CredentialsPreferences(getAppContext());
        views.phoneNumberText.setText(credentialsPreferences.getAccessToken());

        // This runs again from showEmptyState, which is why a picked avatar blocks that callback.
        if (getArguments() != null && getArguments().containsKey("profile_image_url")) {
            FileShareUtils.loadAvatar(views.avatarImage, getArguments().getString("profile_image_url"));
        } else {
            FileShareUtils.loadDefaultAvatar(views.avatarImage);
        }
    }

    public final void saveProfile() {
        // The inputs stay disabled while the request runs; onSuccess re-enables them.
        views.setInputsEnabled(false);
        String nicknameStr = views.nicknameInput.getText().toString().trim();
        String emailStr = views.emailInput.getText().toString().trim();
        CompositeDisposable disposables = saveDisposables;
        ProfileService profileService = profileManagerProvider.getValue();
        // When an avatar Uri exists, it is copied to a file through ImageFiles before the request
        // is built. The request keeps the three change flags beside their values.
        UpdateProfileRequestDto request = new UpdateProfileRequestDto(isEmailChanged, emailStr, isNicknameChanged, nicknameStr, isAvatarChanged,
                avatarUri == null ? null
                : ImageFiles.copyToFile(getContext(), "/Circles/Images/.profiles/.my", "my_profile_image.jpg", avatarUri, 0));

        // An unchanged email resolves to an empty result instead of a request
        String emailAddress = request.getEmailAddress();
        Single emailUpdate;
        if (!request.getHasUpdatedEmail()) {
            // The constant empty Single keeps the zip at three sources, so the combiner always
            // receives one result from each.
            emailUpdate = new SingleJust<>("");
        } else {
            // The email request runs on io with an id from AppUtils.randomId. It is observed on
            // the main thread and then mapped with ResultMapper, which is given the address.
            Single emailRequest = profileService.profileApi.updateEmail(new SetProfileEmailRequest(emailAddress, app.util3.AppUtils.randomId())).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Single observedEmailRequest = SourceChecks.requireSource(0L, new SingleObserveOn<>(emailRequest, mainThread), "source is null");
            ResultMapper emailMapper = new ResultMapper(emailAddress, 0);
            emailUpdate = new io.reactivex.internal.operators.single.SingleMap<>(observedEmailRequest, emailMapper);
        }

        // An unchanged nickname resolves to an empty result instead of a request
        String nickname = request.getNickname();
        Single nicknameUpdate;
        if (!request.getHasUpdatedNickname()) {
            nicknameUpdate = new SingleJust<>("");
        } else {
            // Same shape as the email branch: the request runs on io, is observed on the main
            // thread, and is then mapped with ResponseTransformer, which is given the nickname.
            Single nicknameRequest = profileService.profileApi.updateNickname(new SetNicknameRequest(nickname)).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Single observedNicknameRequest = SourceChecks.requireSource(0L, new SingleObserveOn<>(nicknameRequest, mainThread), "source is null");
            ResponseTransformer nicknameMapper = new ResponseTransformer(nickname, 0);
            nicknameUpdate = new io.reactivex.internal.operators.single.SingleMap<>(observedNicknameRequest, nicknameMapper);
        }
        // zip emits only after all three sources succeed, and any single failure goes to onError.
        // The avatar upload receives its own update flag. ProfileUpdateCombiner builds the
        // UpdateProfileResponseDto from the three results and the request.
        SingleSource combinedUpdate = Single.zip(emailUpdate, nicknameUpdate,
                profileService.uploadAvatar(request.getProfileImage(), request.getHasUpdatedProfileImage()),
                new ProfileUpdateCombiner(profileService, request)).subscribeOn(Schedulers.io());
        // These two objects are wrapped around resultObserver in the subscribe block below, one as
        // a subscribe hook and one with the result observer.
        DispatchingCallback subscribeHook = new DispatchingCallback(this, 6);
        ActionRunnable finallyAction = new ActionRunnable(this, 1);
        DisposableSingleObserver resultObserver = new DisposableSingleObserver() {
            @Override
            public void onSuccess(Object result) {
                UpdateProfileResponseDto updateProfileResponseDto = (UpdateProfileResponseDto) result;
                views.setInputsEnabled(true);
                Activity activity = getActivity();
                // Results arriving after the activity has finished are dropped apart from
                // re-enabling the inputs.
                if (activity != null && !activity.isFinishing()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }

                    // A false status shows the generic error dialog with code 0.
                    if (updateProfileResponseDto.getStatus()) {
                        onSaveSucceeded(ProfileEditFragment.this);
                        Fragment fragment = ProfileEditFragment.this;
                        if (updateProfileResponseDto.getHasUpdatedProfileImage()) {
                            // A file id of "1" clears both the stored local path and the external
                            // id. Any other id, for example "abc", is stored as the external id.
                            // Either way the avatar source then reloads.
                            if (updateProfileResponseDto.getFileId().equalsIgnoreCase("1")) {
                                new UserPreferences(fragment.getContext()).setAvatarLocalPath(null);
                                new UserPreferences(fragment.getContext()).setAvatarExternalId(null);
                            } else {
                                new UserPreferences(fragment.getContext()).setAvatarExternalId(updateProfileResponseDto.getFileId());
                            }
                            AmApplication.getInstance().getAppComponent().getDataSources().getAvatarSource().load();
                        }
                        trackProfileUpdated(ProfileEditFragment.this);
                        Fragment targetFragment = ProfileEditFragment.this.getTargetFragment();
                        if (targetFragment != null) {
                            // Reports success with the stored request code, which is 2000 when
                            // onCreateView had to pick the target itself.
                            targetFragment.onActivityResult(ProfileEditFragment.this.getTargetRequestCode(), Activity.RESULT_OK, null);
                        }
                    } else {
                        handleSaveFailure(ProfileEditFragment.this, null);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Any failure of the three updates or of the combiner ends here with the code-0
                // dialog.
                if (progressDialog != null) progressDialog.dismiss();
                handleSaveFailure(ProfileEditFragment.this, null);
            }
        };
        // Subscribes the combined update through the finally and subscribe hooks
        try {
            // This follows the RxJava subscribe contract. A NullPointerException passes through
            // unchanged. Any other throwable is passed to Exceptions.throwIfFatal, then wrapped as the cause of a
            // NullPointerException.
            TerminatingObserver terminatingObserver = new TerminatingObserver<>(resultObserver, finallyAction);
            Objects.requireNonNull(terminatingObserver, "observer is null");
            try {
                combinedUpdate.subscribe(new SubscribeHookSingle.HookObserver<>(terminatingObserver, subscribeHook));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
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
        // Added to saveDisposables so that onDestroy cancels a save still in flight.
        disposables.add(resultObserver);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a target, the fragment tagged IntlProfileFragment is looked up and given request
        // code 2000, so that onSuccess has a receiver. The lookup can return null.
        if (getTargetFragment() == null) {
            Object[] args1 = new Object[0];
            AppLog.logger.warn("Quilt mode! Attempting to change target on-the-fly", args1);
            setTargetFragment(getParentFragmentManager().findFragmentByTag("IntlProfileFragment"), 2000);
        }
        views = new ProfileEditViews(inflater.inflate(R.layout.fragment_profile_edit, container, false));
        setupToolbar();

        // The keyboard stays hidden on entry, and the window resizes when it opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (getArguments() != null) {
            // If the argument is missing, userProfile stays null and the profile is loaded below.
            userProfile = (UserProfileModel) getArguments().getSerializable("profile_model_key");
        }
        views.avatarLayout.setOnClickListener(new NicknameClickListener(this));

        // menuItem is null here unless the toolbar menu was created during setupToolbar.
        if (menuItem != null && userProfile == null) {
            menuItem.setVisible(false);
        }

        if (userProfile == null) {
            loadProfile();
            // Only read when a save succeeds, to decide whether to refetch.
            needsProfileLoad = true;
        }
        // Returns early while the profile is still loading; the listener repeats the call.
        populateViews();
        return views.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener can still be registered if a load never delivered an accepted result.
        getRepository().getCallbacks().profileCallbacks().removeListener(profileLoadedListener);
        CompositeDisposable compositeDisposable = saveDisposables;
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            saveDisposables.dispose();
        }
        CompositeDisposable compositeDisposable2 = loadDisposables;
        // onStop's clear usually leaves this empty, so it is disposed only when subscriptions were
        // added after the last stop.
        if (compositeDisposable2 != null && compositeDisposable2.size() > 0 && !loadDisposables.isDisposed()) {
            loadDisposables.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the superclass. The save item always returns true.
        if (item.getItemId() != R.id.logo_text) {
            return super.onOptionsItemSelected(item);
        }
        // With no profile loaded, a tap only debounces the menu.
        if (userProfile != null) {
            String nicknameStr;
            String emailStr = views.emailInput.getText().toString().trim();
            // An invalid email shows a dialog and stops the save.
            if (!AnalyticsLogger.isValidEmail(emailStr)) {
                ErrorDialogs.createDialog(getActivity(), getString(R.string.email_dialog_error_title), getString(R.string.email_dialog_error_message)).show();
            } else {
                nicknameStr = views.nicknameInput.getText().toString().trim();
                // An empty nickname is rejected only while the field is visible; a hidden field
                // with "" passes.
                if (views.nicknameContainer.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(nicknameStr)) {
                    trackerProvider.getValue().onSaveClick(emailStr, nicknameStr);
                    String emailStrUnchanged;
                    EmailModel email = userProfile.getEmail();
                    // When the profile has no email, isEmailChanged keeps its previous value,
                    // which starts as false.
                    if (email != null) {
                        emailStrUnchanged = email.value;
                        isEmailChanged = !emailStr.equals(emailStrUnchanged);
                    }
                    String nickname = userProfile.getNickName();
                    // A null profile nickname means the nickname never counts as changed.
                    isNicknameChanged = (nickname != null && !nicknameStr.equals(nickname));
                    // With nothing changed, the screen closes without sending a request.
                    if (isEmailChanged || isAvatarChanged || isNicknameChanged) {
                        ViewUtils.hideKeyboard(views.emailInput);
                        views.rootView.requestFocus();
                        PaymentPreferences paymentPreferences = new PaymentPreferences(AmApplication.getContext());
                        // saveProfileTask only calls saveProfile, so both branches run the same
                        // save synchronously.
                        if (isEmailChanged && paymentPreferences.autoPayCheckBox.isChecked()) {
                            saveProfileTask.run();
                        } else {
                            saveProfile();
                        }
                    } else {
                        finishEditing();
                    }
                } else {
                    ErrorDialogs.createDialog(getActivity(), getString(R.string.nickname_dialog_error_title), getString(R.string.nickname_dialog_error_message)).show();
                }
            }
        }
        // Every tap, including one that fails validation, disables the save item for 600 ms.
        disableMenuBriefly();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so showEmptyState only runs while the fragment is
        // started.
        getRepository().getCallbacks().viewCallbacks().register(connectivityListener, handler);
    }

    @Override
    public void onStop() {
        super.onStop();
        getRepository().getCallbacks().viewCallbacks().unregister(connectivityListener);
        // Clearing cancels pending loads but leaves the composite usable for the next start.
        // isLoadingProfile and the profile listener are left as they are.
        loadDisposables.clear();
    }

    /**
     * Inner class, so it can use the fragment's getResources and trackerProvider. It is built once
     * per onCreateView from the inflated layout.
     */
    public class ProfileEditViews {
        public final View rootView;
        public final View inputLayout;
        public final View errorLayout;
        public final View progressLayout;
        public final EditText emailInput;
        public final EditText nicknameInput;
        public final View nicknameContainer;
        public final TextView phoneNumberText;
        public final ImageView avatarImage;
        public final TextView userNameText;
        public final View avatarLayout;

        public ProfileEditViews(View rootView) {
            this.rootView = rootView;
            this.inputLayout = rootView.findViewById(R.id.input_layout);
            this.errorLayout = rootView.findViewById(R.id.error_layout);
            this.progressLayout = rootView.findViewById(R.id.progress_layout);
            this.emailInput = (EditText) rootView.findViewById(R.id.email_input_text);
            this.nicknameInput = (EditText) rootView.findViewById(R.id.nick_name_input);
            this.nicknameContainer = rootView.findViewById(R.id.fragment_profile_edit_nickname_container);
            this.phoneNumberText = (TextView) rootView.findViewById(R.id.phone_number);
            this.avatarImage = (ImageView) rootView.findViewById(R.id.user_avatar);
            this.userNameText = (TextView) rootView.findViewById(R.id.user_name);
            this.avatarLayout = rootView.findViewById(R.id.user_avatar_layout);

            View avatarBorder = rootView.findViewById(R.id.avatar_border);
            // The avatar_border background must be a GradientDrawable, or this cast throws. Its
            // stroke is set to the shared border width and color.
            GradientDrawable strokeDrawable = (GradientDrawable) avatarBorder.getBackground();
            strokeDrawable.setStroke(FileShareUtils.getBorderWidth(), getResources().getColor(R.color.avatar_border));
            avatarBorder.setBackground(strokeDrawable);

            nicknameInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are logged to Instrumentation with fixed ids. Focus changes are
                    // reported separately to the tracker below.
                    Instrumentation.track("a13b000e-6881-462e-8b75-340e3212de69", ViewIdentifierType.uuid, null, UserAction.click, Arrays.asList("50e9d9c0-2883-473f-aa55-d824099eb9bf"));
                }
            });
            nicknameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Leaving the field reports the trimmed text, and entering it reports a field
                    // click.
                    if (!hasFocus) {
                        trackerProvider.getValue().onNicknameChanged(nicknameInput.getText().toString().trim());
                    } else {
                        trackerProvider.getValue().onNicknameFieldClick();
                    }
                }
            });
            emailInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Instrumentation.track("d5a043ae-fc98-46a4-b0d2-e3539e8fbdc5", ViewIdentifierType.uuid, null, UserAction.click, Arrays.asList("50e9d9c0-2883-473f-aa55-d824099eb9bf"));
                }
            });
            emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        trackerProvider.getValue().onEmailChanged(emailInput.getText().toString().trim());
                    } else {
                        trackerProvider.getValue().onEmailFieldClick();
                    }
                }
            });
        }

        /**
         * Only the two text fields are toggled; the avatar layout stays clickable.
         */
        public void setInputsEnabled(boolean enabled) {
            emailInput.setEnabled(enabled);
            nicknameInput.setEnabled(enabled);
        }
    }
}
