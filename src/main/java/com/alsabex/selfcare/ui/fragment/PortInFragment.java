/*
 * Runs a mobile number port-in screen: it loads the current port-in status, lets the user fill in
 * a form shown by a status flipper, checks that form when the toolbar submit item is tapped, and
 * starts the request. onStart registers portInCallback with the session store and calls
 * refreshState, which queues a fetch. The store then calls back onPortInStatusLoaded, which shows
 * the content after a retry delay and posts a PortInStatusRunnable. On submit,
 * onOptionsItemSelected runs the checks in a fixed order, may render an ownership form to a JPEG,
 * and posts a PortInDonorRunnable. While the submission field is set, a PortInSubmission uploads
 * documents one at a time, with each onLinkResult moving it to the next, and then sends the final
 * request, whose result reaches onRefresh2. The callbacks and the submission share progressDialog,
 * submission and disposables, so these fields tie the steps together.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsabex.api.model.account.DocsUriModel;
import com.alsabex.api.model.account.PortInState;
import com.alsabex.selfcare.AmApplication;
import com.alsabex.selfcare.core.controller.internal.InternalLayerException;
import com.alsabex.selfcare.data.model.PortInStatusModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.CustomDialog;
import com.alsabex.selfcare.ui.dialog.DialogHelper;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import portin.PortInStateStore;
import app.api3.AccountApi;
import app.dashboard.callback2.DashboardCallbacks;
import dates.DateFormats;
import formfields.DocumentField;
import formfields.SignatureField;
import formfields.TextField;
import app.image.ImageLoader;
import cards.CardViewHolder;
import layout.RetryDelayProvider;
import dialog.DialogClickListener;
import logging.AppLog;
import app.ui.portin.PortInStatusFlipper;
import app.ui.portin.PortInView;
import app.ui.portin.SignatureTile;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import results.ResultConverter;
import app.callbacks5.EnableViewRunnable;
import app.callbacks5.PortInDonorRunnable;
import app.callbacks5.PortInStatusRunnable;
import tracking.AnalyticsTracker;
import analytics.AnalyticsTrackerImpl;
import app.util2.DashboardUtils;
import app.dashboard5.ErrorDialogs;
import app.dashboard5.ViewUtils;

public class PortInFragment extends BaseCaptureDocsFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returned as the screen tag, and also used as the log tag and as the key passed to the state
     * store's mark methods.
     */
    public static final String TAG = PortInFragment.class.getSimpleName();
    /** The same tag, as Java delayed actions read it. */
    public static final String TAG19 = TAG;

    /**
     * Built in onCreateView and reset by every refreshState run. Its delay postpones showing the
     * content after a successful status load.
     */
    public RetryDelayProvider retryDelayProvider;
    /**
     * Becomes true after the first successful status load and is never cleared here. From then on
     * refreshState(false) does nothing, and a failed load also shows an error dialog.
     */
    public boolean isLoading;
    /**
     * Wraps the inflated base layout. It is null until onCreateView runs, which is why
     * LoadingIndicator checks it before use.
     */
    public CardViewHolder layoutHolder;
    /**
     * Holds the item currently shown and its PortInState. Submit, back, signature and menu
     * handling all read it.
     */
    public PortInStatusFlipper portInController;
    /**
     * Set from the host activity in onAttach. The cast there throws a ClassCastException if the
     * activity does not implement PortInListener.
     */
    public PortInListener listener;
    /**
     * Shared by PortInSubmission and the callbacks. Each dismissal sets it back to null, so the
     * next showProgressDialog call builds a fresh dialog.
     */
    public ProgressDialog progressDialog;
    /**
     * Dismissed and cleared when the cancel result arrives in onViewReady.
     */
    public ProgressDialog cancelDialog;
    /**
     * Passed to markSubmitted when the final port-in request succeeds.
     */
    public String pendingNetworkCode;
    /**
     * The upload sequence in progress. When it is null, a successful upload result only dismisses
     * the progress dialog.
     */
    public PortInSubmission submission;
    /**
     * Null until the toolbar menu is created, so every use here checks it first.
     */
    public MenuItem submitMenuItem;
    /**
     * Collects the request subscriptions. onStop clears them and onDestroy disposes the container.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Koin resolves the PortInStateStore on the first getValue call. The store receives the
     * screen-open event and the submit, upload, cancel and failure marks.
     */
    public final kotlin.Lazy<PortInStateStore> analyticsLazy = org.koin.java.KoinJavaComponent.inject(PortInStateStore.class);
    public final kotlin.Lazy<CredentialsPreferences> userSessionLazy = org.koin.java.KoinJavaComponent.inject(CredentialsPreferences.class);
    /** Remote port-in help switches, read when the help article opens. */
    public final kotlin.Lazy<app.flags.PortInSupportFlags> supportSettings = kotlin.LazyKt.lazy(() -> app.flags.RemoteConfigProxyFactory.createProxy(app.flags.PortInSupportFlags.class));

    /**
     * Called from the error view's retry action. It forces a reload and skips the isLoading guard
     * in refreshState.
     */
    public CardViewHolder.RetryListener stateListener = new CardViewHolder.RetryListener() {
        @Override
        public void onRetry() {
            refreshState(true);
        }
    };

    /**
     * The host object handed to the status flipper. It points back at this fragment.
     */
    public PortInStatusFlipper.PortInStatusHost stateHost = new HostBridge();

    /**
     * Receives account results while the fragment is started. onStart registers it with the
     * handler, and onStop removes it.
     */
    public DashboardCallbacks portInCallback = new DashboardCallbacks.DashboardCallbacksAdapter() {
        @Override
        public void onRefresh2(ResultConverter result) {
            if(progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            boolean submitIsHidden = false;
            // Success needs both the success flag and code 0. A successful result with code 3, for
            // example, still takes the failure branch.
            if(result.success && result.code == 0) {
                PortInStatusFlipper flipper = portInController;
                // Sets the local status to WAITING and redraws the flipper directly, without
                // starting a new status fetch.
                flipper.portInState.status = "WAITING";
                flipper.refresh();
                analyticsLazy.getValue().markSubmitted(TAG, pendingNetworkCode);
                submitIsHidden = true;
            } else {
                InternalLayerException error = result.error;
                String errorMessage = error.getErrorMessage();
                // If the error message is null or empty, the default failure title is used.
                // Otherwise the server text becomes the title.
                String title = errorMessage == null || errorMessage.isEmpty()
                        ? getContext().getString(R.string.porting_failed_title) : errorMessage;
                ErrorDialogs.dialogWithLinks(getContext(),
                        title,
                        getContext().getString(R.string.porting_failed_message),
                        error.getActionsData()).show();
                analyticsLazy.getValue().markFailed(TAG);
            }
            // False on failure, which lets updateSubmitMenu show the item again based on the
            // current state.
            updateSubmitMenu(submitIsHidden);
        }

        @Override
        public void onViewReady(ResultConverter result) {
            FragmentActivity activity = getActivity();
            if (DashboardUtils.isActivityFinished(activity)) {
                return;
            }
            if(cancelDialog != null) {
                cancelDialog.dismiss();
                cancelDialog = null;
            }
            if(result != null && result.success) {
                // Users flagged as switch users also get a dialog that names their plan and full
                // phone number before the screen closes.
                if (UserPreferences.getInstance().isCirclesSwitchUser()) {
                    String num = CredentialsPreferences.getInstance().getFullPhoneNumber();
                    Context context = getActivity();
                    String planName = UserPreferences.getInstance().getPlanName();
                    CustomDialog.Builder builder = new CustomDialog.Builder();
                    builder.cancelable = true;
                    builder.dismissOnAction = true;
                    builder.headerColor = R.color.ncl_toolbar_bg_color;
                    builder.titleColor = R.color.ncl_textColorPrimary;
                    builder.title = context.getString(R.string.circles_switch_plan_cancelled_title);
                    builder.message = context.getString(R.string.circles_switch_plan_cancelled_message, planName, num);
                    builder.positiveText = context.getString(R.string.circles_switch_plan_cancelled_positive);
                    builder.positiveListener = new DialogClickListener(context, 1);
                    builder.show(context);
                }
                ComponentActivity currentActivity = getActivity();
                // The activity is checked again just before onBackPressed, because the dialog
                // above may already have been shown on it.
                if (!DashboardUtils.isActivityFinished(currentActivity)) {
                    analyticsLazy.getValue().markCancelled(TAG);
                    currentActivity.onBackPressed();
                }
                // Uses the activity captured at the start of the method, not the one read just
                // above.
                Toast.makeText(activity, getString(R.string.portin_cancelled_success), Toast.LENGTH_SHORT).show();
            } else {
                ErrorDialogs.exceptionDialog(activity, result.error).show();
                analyticsLazy.getValue().markCancelFailed(TAG);
            }
        }

        @Override
        public void onPortInStatusLoaded(ResultConverter result, final PortInStatusModel response) {
            if(result.success) {
                // Setting this before the delayed post means a non-forced refresh in the meantime
                // is already blocked.
                isLoading = true;
                long delay = retryDelayProvider.getDelay();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutHolder.showContent();
                        handler.postDelayed(new PortInStatusRunnable(PortInFragment.this, response), 200L);
                    }
                }, delay);
            } else {
                // The current isLoading value is passed to the error view. An error dialog is
                // added only after at least one earlier load succeeded.
                layoutHolder.showError(stateListener, isLoading, result);
                if(isLoading) {
                    showErrorDialog(result.code, result.error);
                }
            }
        }

        @Override
        public void onLinkResult(ResultConverter result, String key, String imageId) {
            // Stays null. It is used as the action list when the result carries no error.
            List actions = null;

            if(result == null || !result.success) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
                InternalLayerException error = result != null ? result.error : null;
                ErrorDialogs.dialogWithLinks(getContext(),
                        getContext().getString(R.string.porting_failed_title),
                        getContext().getString(R.string.porting_failed_message),
                        error != null ? error.getActionsData() : actions).show();
            } else {

                AppLog.tag(TAG).info("onDocumentUploadDone : key : " + key + ", imageId : " + imageId);

                // Without an active submission there is nothing to continue, so only the progress
                // dialog is cleaned up.
                if(submission != null) {

                    submission.onDocumentUploadSuccess(key, imageId);
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                }
            }
        }
    };

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getInitialMessage() {
        if(getArguments() != null && getArguments().getBoolean("IS_FROM_SETTINGS")) {
            return "Settings - PortIn";
        } else {
            return "PortIn";
        }
    }

    @Override
    public String getToolbarTitle() {
        return getAppContext().getString(R.string.screen_port_in);
    }

    @Override
    public int getToolbarMenuResId() {
        return R.menu.action_registration_menu;
    }

    @Override
    public void onToolbarMenuCreated(Menu menu) {
        submitMenuItem = menu.findItem(R.id.logo_text);
        submitMenuItem.setVisible(false);
    }

    @Override
    public void onBeforeBack() {
        if(portInController != null && portInController.currentItem instanceof PortInView) {
            PortInView portInView = (PortInView) portInController.currentItem;
            EditText phoneNumberEditText = portInView.phoneInput.layout.getEditText();
            if(phoneNumberEditText != null) {
                phoneNumberEditText.requestFocus();
                ViewUtils.hideKeyboard(phoneNumberEditText);
            }
        }
    }

    /**
     * Always replaces the field with a new dialog. Callers check for null first, so an existing
     * dialog is reused and not stacked.
     */
    public void showProgressDialog(Activity activity) {
        progressDialog = ErrorDialogs.progressUpdatingDialog(activity);
        if(!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onRefresh() {}

    /**
     * Starts a reload unless one has already succeeded, or when forced. For example, onStart after
     * a first success passes false and isLoading is true, so nothing happens. The fetch result
     * comes back through portInCallback.
     */
    public final void refreshState(boolean isForce) {
        boolean loading = isLoading;
        if(!loading || isForce) {
            // Receives the previous isLoading value.
            layoutHolder.showLoading(loading);
            initViews();
            retryDelayProvider.reset();
            AccountApi accountApi = getRepository().getApi().getAccountApi();
            disposables.add(accountApi.fetchDashboard());
        }
    }

    /**
     * Shows the item only when it is not hidden, the current item is a PortInView, and the status
     * is exactly "NOT_FOUND". A WAITING state, for example, keeps it hidden.
     */
    public final void updateSubmitMenu(boolean isHidden) {
        final boolean menuVisible;
        if(isHidden) {
            menuVisible = false;
        } else {
            if(portInController.currentItem != null && portInController.currentItem instanceof PortInView) {
                PortInState portInState = portInController.portInState;
                menuVisible = portInState.status.equals("NOT_FOUND");
            } else {
                menuVisible = false;
            }
        }
        if(submitMenuItem != null) {
            submitMenuItem.setVisible(menuVisible);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 8801: registered owner signature, 8802: port-in customer signature
        if ((requestCode == 8801 || requestCode == 8802)
                && resultCode == Activity.RESULT_OK && portInController != null) {
            if(data.hasExtra("signature_image")) {
                Bitmap bitmap = (Bitmap) data.getParcelableExtra("signature_image");
                if(portInController.currentItem != null) {
                    // Assumes the current item is a PortInView. Any other item type makes this
                    // cast throw.
                    PortInView view = (PortInView) portInController.currentItem;
                    switch (requestCode) {
                        case 8801: {
                            SignatureTile ownerSignature = view.formHolder.views.ownerSignature;
                            ownerSignature.signatureImage.setImageBitmap(bitmap);
                            ownerSignature.signHereText.setVisibility(View.GONE);
                            break;
                        }
                        case 8802: {
                            SignatureTile customerSignature = view.formHolder.views.customerSignature;
                            customerSignature.signatureImage.setImageBitmap(bitmap);
                            customerSignature.signHereText.setVisibility(View.GONE);
                            break;
                        }
                    }
                }
            }
        }
        // Called on every path, so the base class still sees results it handles itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (PortInListener) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutHolder = new CardViewHolder(inflater.inflate(R.layout.fragment_base_layout, container, false),
                ImageLoader.with(this));
        initViewsStructure();
        layoutHolder.progressView.setEnabled(false);
        layoutHolder.contentContainer.setVisibility(View.GONE);
        layoutHolder.progressView.setVisibility(View.GONE);
        // Makes the window resize for the keyboard while this screen is shown. onDestroyView
        // changes the mode back.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        retryDelayProvider = new RetryDelayProvider();
        // Marked once per view creation, not on every start.
        analyticsLazy.getValue().onScreenOpened();
        return layoutHolder.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes only a container that still holds subscriptions. An empty one is left alone.
        if(disposables != null && disposables.size() > 0 && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Switches to pan mode with the keyboard always hidden for whatever screen is shown next.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id != R.id.logo_text) {
            return super.onOptionsItemSelected(item);
        }
        if(portInController != null && portInController.currentItem != null) {
            PortInView currentView = ((PortInView)portInController.currentItem);
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            String enteredNumber = currentView.phoneInput.getText();
            // The region is the upper-case code "TW", used when the number is entered without a
            // country prefix.
            String region = "tw".toUpperCase();
            boolean isPhoneValid = false;
            try {
                // A text the library cannot parse, such as "abc", throws and leaves the flag
                // false, so it gets the phone number error.
                isPhoneValid = util.isValidNumber(util.parse(enteredNumber, region));
            } catch (NumberParseException e) {
                // an unparsable number counts as invalid
            }

            // Defaults that every failing branch below overwrites. hasError is cleared only when
            // all checks pass and the number is not prepaid.
            int titleRes = 0;
            int messageRes = 0;
            boolean hasError = true;
            if(!isPhoneValid) {
                titleRes = R.string.dialog_portin_error_phone_number_title;
                messageRes = R.string.dialog_portin_error_phone_number_message;
            } else if(!currentView.numberType.isSupported()) {
                titleRes = R.string.dialog_portin_error_number_type_title;
                messageRes = R.string.dialog_portin_error_number_type_message;
            } else if(currentView.donorNetworkIndex < 0) {
                titleRes = R.string.dialog_portin_error_donor_network_title;
                messageRes = R.string.dialog_portin_error_donor_network_message;
            } else if(currentView.startDateIndex < 0) {
                titleRes = R.string.dialog_portin_error_portin_date_title;
                messageRes = R.string.dialog_portin_error_portin_date_message;
            } else if(!currentView.documents.isComplete()) {
                titleRes = R.string.dialog_portin_error_portin_docs_title;
                messageRes = R.string.dialog_portin_error_portin_docs_message;
            } else if(currentView.documents.isRequired() && currentView.uploadedDocuments.size() < 2) {
                boolean isFrontIdDone = currentView.uploadedDocuments.containsKey("id_front");
                boolean isBackIdDone = currentView.uploadedDocuments.containsKey("id_back");
                if(!isFrontIdDone) {
                    titleRes = R.string.dialog_portin_error_portin_docs_front_title;
                    messageRes = R.string.dialog_portin_error_portin_docs_front_message;
                } else if(!isBackIdDone) {
                    titleRes = R.string.dialog_portin_error_portin_docs_back_title;
                    messageRes = R.string.dialog_portin_error_portin_docs_back_message;
                }
            } else {
                boolean isFormInvalid = false;
                // Check if Transfer of Ownership Form needs to be uploaded
                if(currentView.documents.isRequired()) {
                    boolean customerSignature = currentView.formHolder.views.customerSignature.getSignatureBitmap() != null;
                    boolean ownerSignature = currentView.formHolder.views.ownerSignature.getSignatureBitmap() != null;
                    boolean customerNRIC = currentView.validateNric(currentView.formHolder.views.customerNricField.getText().toString());
                    boolean ownerName = !TextUtils.isEmpty(currentView.formHolder.views.ownerNameField.getText().toString());
                    boolean ownerNric = currentView.validateNric(currentView.formHolder.views.ownerNricField.getText().toString());

                    if (!customerSignature
                            || !ownerSignature
                            || !customerNRIC
                            || !ownerName
                            || !ownerNric) {
                        isFormInvalid = true;

                        // Despite their names, these flags are true when the signature or owner
                        // name is present. The chain below reports the first missing item, in this
                        // order: customer NRIC, customer signature, owner name, owner NRIC, owner
                        // signature.
                        boolean customerSignatureError = currentView.formHolder.views.customerSignature.getSignatureBitmap() != null;
                        boolean ownerSignatureError = currentView.formHolder.views.ownerSignature.getSignatureBitmap() != null;

                        String customerNricCheck = currentView.formHolder.views.customerNricField.getText().toString();
                        boolean customerNricNotEmpty = !TextUtils.isEmpty(customerNricCheck);
                        boolean customerNricValid = currentView.validateNric(customerNricCheck);

                        boolean ownerNameError = !TextUtils.isEmpty(currentView.formHolder.views.ownerNameField.getText().toString());

                        String ownerNricCheck = currentView.formHolder.views.ownerNricField.getText().toString();
                        boolean ownerNricNotEmpty = !TextUtils.isEmpty(ownerNricCheck);
                        boolean ownerNricValid = currentView.validateNric(ownerNricCheck);

                        if (!customerNricNotEmpty) {
                            titleRes = R.string.dialog_portin_error_portin_docs_form_user_nric_title;
                            messageRes = R.string.dialog_portin_error_portin_docs_form_user_nric_message;
                        } else if(!customerNricValid) {
                            titleRes = R.string.dialog_portin_error_portin_docs_form_user_nric_title;
                            messageRes = R.string.dialog_portin_error_portin_docs_form_user_nric_invalid_message;
                        } else if(!customerSignatureError) {
                            titleRes = R.string.dialog_portin_error_portin_docs_form_user_signature_title;
                            messageRes = R.string.dialog_portin_error_portin_docs_form_user_signature_message;
                        } else if(!ownerNameError) {
                            titleRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_name_title;
                            messageRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_name_message;
                        } else if(!ownerNricNotEmpty) {
                            titleRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_nric_title;
                            messageRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_nric_message;
                        } else if (!ownerNricValid) {
                            titleRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_nric_title;
                            messageRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_nric_invalid_message;
                        } else if(!ownerSignatureError) {
                            titleRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_signature_title;
                            messageRes = R.string.dialog_portin_error_portin_docs_form_registered_owner_signature_message;
                        }
                    }
                }
                if(!isFormInvalid) {
                    // Check if user is a prepaid user to show the warning instead of submitting
                    if(currentView.numberType.isPrepaid()) {
                        titleRes = R.string.portin_number_type_prepaid_warning_title;
                        messageRes = R.string.portin_number_type_prepaid_warning_message;
                    } else {
                        hasError = false;
                    }
                }
            }

            if(hasError) {
                ErrorDialogs.dialogFromResources(currentView.context, titleRes, messageRes).show();
            } else {
                String phoneNumber = currentView.phoneInput.getText().trim();
                // Records whether documents were required. This decides whether the ownership form
                // is rendered and is later read back from the flipper state.
                currentView.portInState.isDocsSelected = currentView.documents.isRequired();
                boolean formSaved = true;
                if(currentView.portInState.isDocsSelected) {
                    // Render the Transfer of Ownership Form and queue it as an upload
                    File directory = new File(AmApplication.getInstance().getFilesDir(), "/Circles/Images/.temp");
                    if(!directory.exists()) {
                        directory.mkdirs();
                    }
                    // The millisecond timestamp in the name gives each submit attempt a new file.
                    String fileName = "file_" + Calendar.getInstance().getTimeInMillis() + ".jpeg";
                    File formFile = new File(directory, fileName);
                    // The form template drawable is decoded here. The fields below are drawn onto
                    // a mutable copy of it.
                    Bitmap template = BitmapFactoryInstrumentation.decodeResource(currentView.context.getResources(),
                            R.drawable.ownershipform);
                    ArrayList<DocumentField> fields = new ArrayList<>();
                    // The hint string is passed as the third argument alongside the chosen index.
                    String networkName = PortInState.getDonorNetworkName(currentView.portInState.donorNetworkList,
                            currentView.donorNetworkIndex,
                            currentView.context.getResources().getString(R.string.porting_number_choose_network_hint));
                    // One date string in dd-MM-yyyy format fills both Date fields.
                    String today = DateFormats.format(Calendar.getInstance().getTime(), false, "dd-MM-yyyy");
                    // Each field gets a label, two numbers and its value, and draws itself on the
                    // canvas.
                    fields.add(new TextField("Mobile number to be ported", 0.3461612903, 0.3562122076,
                            currentView.phoneInput.getText()));
                    fields.add(new TextField("Full name of registered owner", 0.3461612903, 0.4061836851,
                            currentView.formHolder.views.ownerNameField.getText().toString()));
                    fields.add(new TextField("NRIC of registered owner", 0.3461612903, 0.4436622932,
                            currentView.formHolder.views.ownerNricField.getText().toString()));
                    fields.add(new TextField("Current service provider of registered owner", 0.3461612903, 0.4811409013,
                            networkName));
                    fields.add(new SignatureField("Signature of registered owner", 0.1015524194, 0.5173702225,
                            currentView.formHolder.views.ownerSignature.getSignatureBitmap()));
                    fields.add(new TextField("Date", 0.549266129, 0.5829577867, today));
                    fields.add(new TextField("Full name of portin customer", 0.3461612903, 0.744740445,
                            currentView.credentialsLazy.getValue().getFullName()));
                    fields.add(new TextField("NRIC of portin customer", 0.3461612903, 0.7828436965,
                            currentView.formHolder.views.customerNricField.getText().toString()));
                    fields.add(new SignatureField("Signature of portin customer", 0.1015524194, 0.8171990873,
                            currentView.formHolder.views.customerSignature.getSignatureBitmap()));
                    fields.add(new TextField("Date", 0.549266129, 0.8859098688, today));
                    Bitmap.Config config = template.getConfig();
                    // getConfig can return null, so ARGB_8888 is used in that case. The true
                    // argument makes the copy mutable, which the Canvas needs for drawing.
                    Bitmap formBitmap = template.copy(config == null ? Bitmap.Config.ARGB_8888 : config, true);
                    Canvas canvas = new Canvas(formBitmap);
                    for (DocumentField field : fields) {
                        field.draw(canvas);
                    }
                    try {
                        FileOutputStream stream = new FileOutputStream(formFile);
                        // Written at JPEG quality 100. On success it is stored under "auth_form",
                        // and a HashMap-style put replaces any form from an earlier attempt.
                        formBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        stream.close();
                        Uri uri = Uri.fromFile(formFile);
                        DocsUriModel model = new DocsUriModel("auth_form", fileName, uri);
                        AppLog.tag("TransferOfOwnership").info(uri.toString());
                        currentView.uploadedDocuments.put("auth_form", model);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ErrorDialogs.dialogFromResources(currentView.context, R.string.porting_failed_title, R.string.porting_failed_message).show();
                        // A failed write shows the failure dialog. The false flag stops the
                        // request below from being built.
                        formSaved = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        ErrorDialogs.dialogFromResources(currentView.context, R.string.porting_failed_title, R.string.porting_failed_message).show();
                        formSaved = false;
                    }
                }
                int donorNetworkIndex = currentView.donorNetworkIndex;
                int startDateIndex = currentView.startDateIndex;
                // Copies the queued documents into a new list, so later map changes do not affect
                // what is sent.
                ArrayList<DocsUriModel> documents = new ArrayList<>(currentView.uploadedDocuments.values());
                String ownerName = currentView.formHolder.views.ownerNameField.getText().toString();
                String ownerNric = currentView.formHolder.views.ownerNricField.getText().toString();
                PortInStatusFlipper flipper = portInController;
                // The request is built only when the flipper has a host and the form, if one was
                // needed, was saved.
                if(flipper.host != null && formSaved) {
                    PortInState.DonorNetwork donorNetwork;
                    if(donorNetworkIndex == -1) {
                        donorNetwork = null;
                    } else {
                        donorNetwork = flipper.portInState.donorNetworkList.get(donorNetworkIndex);
                    }
                    Date startDate = startDateIndex != -1 ? flipper.portInState.startDates.get(startDateIndex) : null;
                    boolean isDocsSelected = flipper.portInState.isDocsSelected;

                    int errorTitle = R.string.dialog_portin_error_phone_number_title;
                    int errorMessage;
                    boolean isFormInvalid;
                    if (TextUtils.isEmpty(phoneNumber)) {
                        errorMessage = R.string.dialog_portin_error_phone_number_message;
                        isFormInvalid = true;
                    } else if (phoneNumber.length() >= 5 && phoneNumber.length() <= 12) {
                        errorTitle = 0;
                        errorMessage = 0;
                        isFormInvalid = false;
                    } else {
                        // entered number has the wrong length
                        errorMessage = R.string.porting_number_required_length;
                        isFormInvalid = true;
                    }
                    // The donor and date checks run after the length check and overwrite its
                    // message. If several checks fail, the date error wins, then the donor error.
                    if(donorNetwork == null){
                        isFormInvalid = true;
                        errorMessage = R.string.dialog_portin_error_donor_network_message;
                        errorTitle = R.string.dialog_portin_error_donor_network_title;
                    }
                    if(startDate == null){
                        errorMessage = R.string.dialog_portin_error_portin_date_message;
                        errorTitle = R.string.dialog_portin_error_portin_date_title;
                        isFormInvalid = true;
                    }

                    if(isFormInvalid){
                        ErrorDialogs.dialogFromResources(getContext(),
                                errorTitle,
                                errorMessage).show();
                    } else {
                        // Posts the request data, including the document list and the owner
                        // fields, through DialogHelper.
                        DialogHelper.post(new PortInDonorRunnable(this, donorNetwork, phoneNumber, startDate, documents, isDocsSelected, ownerName, ownerNric));
                    }
                    // The entered number, network and date are saved in the flipper state whether
                    // or not the check above passed.
                    PortInState portInState = flipper.portInState;
                    portInState.portingNumber = phoneNumber;
                    portInState.currentDonorNetwork = donorNetwork;
                    portInState.startDate = startDate;
                }
            }
        }
        if(submitMenuItem != null) {
            // Disables the item and posts EnableViewRunnable 600 ms later. This happens on every
            // submit tap, including ones that failed the checks.
            submitMenuItem.setEnabled(false);
            layoutHolder.root.postDelayed(new EnableViewRunnable(this), 600L);
        }

        // Every submit tap is marked as an attempt, valid or not. Returning true consumes the menu
        // event.
        analyticsLazy.getValue().markSubmitAttempted();
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is registered before refreshState queues the fetch, so the result has
        // somewhere to go.
        getRepository().getSession().getStore().addListener(portInCallback, handler);
        refreshState(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        getRepository().getSession().getStore().removeListener(portInCallback);
        // clear cancels pending requests but keeps the container usable for the next onStart.
        // dispose would not allow that.
        disposables.clear();
    }

    /**
     * The host activity must implement this. onAttach casts the activity to it.
     */
    public interface PortInListener {
        void onPortInStateChanged(PortInState portInState, int portInStatus);
        void onReset();
    }

    /**
     * Has no methods. PortInSubmission casts the listener it holds to PortInUploadProgress to
     * reach the fragment and activity.
     */
    public interface UploadProgressListener {}

    /** This fragment as the port-in status host: the flipper's confirm and signature taps reach it through this. */
    public class HostBridge implements PortInStatusFlipper.PortInStatusHost {
        public final PortInFragment fragment = PortInFragment.this;
    }

    /**
     * Uploads the queued documents one at a time and then sends the port-in request. Each upload
     * result, delivered through onDocumentUploadSuccess, triggers the next call to submit.
     */
    public class PortInSubmission {
        public final String phoneNumber;
        public final String networkCode;
        public final Date startDate;
        public final List<DocsUriModel> documents;
        /**
         * The position of the next document to send. It only moves forward, so each document is
         * tried once.
         */
        public int documentIndex;
        public UploadProgressListener submissionListener;
        /**
         * Maps "file_" plus the document key to the image id returned by the server. For example,
         * "id_front" becomes "file_id_front". This map is sent with the final request.
         */
        public HashMap<String, String> uploadedDocuments;
        public AccountApi request;
        public String referenceId;
        public String nric;

        public PortInSubmission(String phoneNumber, String networkCode, Date startDate,
                                List<DocsUriModel> documents,
                                UploadProgressListener listener,
                                String referenceId,
                                String nric) {
            this.phoneNumber = phoneNumber;
            this.networkCode = networkCode;
            this.startDate = startDate;
            this.documents = documents;
            this.documentIndex = 0;
            this.submissionListener = listener;
            this.uploadedDocuments = new HashMap<>();
            // Takes the account API from the repository when the object is built.
            request = getRepository().getApi().getAccountApi();
            this.referenceId = referenceId;
            this.nric = nric;
        }

        /**
         * While documents remain, it updates the progress text, takes the next document, moves the
         * index on, and queues its upload. Once they are used up, it sends the final request. It
         * returns false only when a document was skipped.
         */
        public boolean submit() {
            if(documents != null && !documents.isEmpty() && documentIndex < documents.size()) {
                if(submissionListener != null) {
                    // The count shown is one-based. With documentIndex 0, the message ends in 1.
                    int uploadNumber = documentIndex + 1;
                    PortInUploadProgress progress = (PortInUploadProgress) submissionListener;
                    PortInFragment fragment = progress.fragment;
                    if (fragment.progressDialog == null) {
                        fragment.showProgressDialog(progress.activity);
                    }
                    progress.fragment.progressDialog.setMessage(
                            progress.fragment.getString(R.string.progress_uploading) + uploadNumber);
                }
                DocsUriModel document = documents.get(documentIndex);
                documentIndex++;
                // A document with no key or no content is skipped by calling submit again right
                // away. That call handles the next document or the final request.
                if (document.key == null || document.value == null) {
                    // skip to the next document
                    submit();
                    return false;
                }
                // upload next document
                AppLog.tag(TAG).info("doUploadNextDocument : key : " + document.key + ", imageId : " + document.value.toString());

                disposables.add(request.updateProfileImage(document.key, document.value, document.fileName));
                analyticsLazy.getValue().markUploading(TAG);
            } else {
                // proceed to the final call
                if (submissionListener != null) {
                    PortInUploadProgress progress = (PortInUploadProgress) submissionListener;
                    PortInFragment fragment = progress.fragment;
                    if (fragment.progressDialog == null) {
                        fragment.showProgressDialog(progress.activity);
                    }
                    PortInFragment current = progress.fragment;
                    current.progressDialog.setMessage(current.getString(R.string.progress_porting));
                }
                AppLog.tag(TAG).info("doStartPortInRequest : phoneNumber : " + phoneNumber + ", networkCode : " + networkCode);
                String nricEntered = nric;
                String idType;
                // Only a 9-character value gets an id type. One starting with "s" or "t" in either
                // case is "NRIC", any other is "FIN", and other lengths give an empty type. The
                // unconverted nric is still what gets sent.
                if(!TextUtils.isEmpty(nricEntered) && nricEntered.length() == 9) {
                    nricEntered = nricEntered.toUpperCase();
                    if(nricEntered.startsWith("S") || nricEntered.startsWith("T")) {
                        idType = "NRIC";
                    } else {
                        idType = "FIN";
                    }
                } else {
                    idType = "";
                }
                disposables.add(request.submitFeedback(phoneNumber, networkCode, startDate, uploadedDocuments, referenceId, idType, nric));
                analyticsLazy.getValue().markRequested(TAG);
            }
            return true;
        }

        /**
         * Records the returned id, sends the id for the three known keys to the analytics tracker,
         * and then calls submit to move the sequence forward.
         */
        public void onDocumentUploadSuccess(String key, String imageId) {
            uploadedDocuments.put("file_" + key, imageId);
            if (key != null && imageId != null) {
                AnalyticsTracker tracker = new AnalyticsTrackerImpl(getAppContext());
                if (key.equals("id_front")) {
                    tracker.setParameter("file_id_front", imageId, false);
                } else if (key.equals("id_back")) {
                    tracker.setParameter("file_id_back", imageId, false);
                } else if (key.equals("auth_form")) {
                    tracker.setParameter("file_auth_form", imageId, false);
                }
            }
            submit();
        }
    }

    /** The pull-to-refresh spinner; DashboardTaskRunnable case 2 hides it when a status refresh ends. */
    public final LoadingIndicator loadingIndicator = new LoadingIndicator();

    /** Shows or hides the spinner of the base layout's SwipeRefreshLayout (no-op before the view exists). */
    public final class LoadingIndicator {
        public void setShown(boolean shown) {
            if (layoutHolder != null) {
                layoutHolder.swipeRefreshLayout.setRefreshing(shown);
            }
        }
    }

    /** Hooks the base layout's pull-to-refresh to this screen. */
    public void initViewsStructure() {
        layoutHolder.swipeRefreshLayout.setOnRefreshListener(this);
    }

    /** Clears what the last load left over (its error view) before a new load. */
    public void initViews() {
        layoutHolder.errorView.setVisibility(View.GONE);
    }
}
