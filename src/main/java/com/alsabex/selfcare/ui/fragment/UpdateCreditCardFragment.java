/*
 * Shows the card add or update form in a WebView and follows it to a result. onActivityCreated
 * configures the WebView, and loadCardForm then asks CardApi for the form. onResponse loads that
 * request's URL in the WebView with account and device headers; onFailure shows an error view
 * instead. CardWebViewClient captures the statusurl and returnurl query values while the form
 * navigates. When the page navigates to the return URL, it calls loadResult, which dispatches on a
 * background thread. The shared flags pageFailed, resultLoading, returnUrlReached and
 * backPressedPending steer the client, back handling and onResume, and the window's soft input
 * mode is saved on attach and restored on detach.
 */
package com.alsabex.selfcare.ui.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.alsabex.selfcare.tw.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import okhttp3.Credentials;
import okhttp3.ResponseBody;

import org.koin.java.KoinJavaComponent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.callbacks5.CardUpdateFailureRunnable;
import app.callbacks5.DispatchRunnable;
import app.card.CardApi;
import app.config.EnvironmentConfig;
import app.dashboard.card.CardMapperUtils;
import app.insurance.data.CredentialsPreferences;
import app.insurance.data.UserPreferences;
import logging.AppLog;
import app.mapper.SingleRequestHelper;
import app.splash.FragmentHostActivity;
import app.util2.DashboardUtils;
import app.util3.AppUtils;

public class UpdateCreditCardFragment extends BaseFragment
    implements Callback<ResponseBody> {
    public static final String TAG = UpdateCreditCardFragment.class.getSimpleName();

    /**
     * The host is assigned in onAttach only when the attaching context implements this interface.
     */
    public interface CardUpdateCallbacks {
        void onUpdateSuccess(String title, String message);

        void onUpdateError(String title, String message);
    }

    public CardUpdateCallbacks host;

    public Lazy<CardApi> cardApi;
    /**
     * Set by onReceivedError and cleared by onPageStarted; while true, loadCardForm reloads the
     * current page instead of requesting a new form.
     */
    public boolean pageFailed;

    public WebViewHolder views;

    public int originalSoftInputMode;

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public String lastResultUrl = null;
    public String lastRequestUrl = null;

    /**
     * Both are filled from the statusurl and returnurl query parameters of pages the WebView
     * visits.
     */
    public String statusUrl = null;
    public String returnUrl = null;

    /**
     * Host of the card form request, recorded in onResponse; HTTP auth challenges are answered
     * only for this host.
     */
    private String cardFormHost = null;

    public Lazy<SingleRequestHelper> userService = KoinJavaComponent.inject(SingleRequestHelper.class);

    /**
     * Set once the WebView navigates to the return URL; after that, back presses leave the screen
     * instead of walking web history.
     */
    public boolean returnUrlReached;
    /**
     * Set by loadResult so that onPageFinished stops showing content and reading returnurl while
     * the result loads.
     */
    public boolean resultLoading;

    /**
     * Set when a back press arrives while the fragment is not resumed; onResume replays the back
     * handling.
     */
    public boolean backPressedPending;

    public UpdateCreditCardFragment() {
        cardApi = KoinJavaComponent.inject(CardApi.class);
    }

    /**
     * Acts as the back handler. It returns true when the press was handled inside the WebView, and
     * false after handleBackPress has left the screen.
     */
    @Override
    public boolean isLegacyToolbarEnabled() {
        boolean consume = true;

        boolean startPresence = false;
        // Web history is searched only while the return URL has not been reached and the WebView
        // can go back.
        if (!returnUrlReached && views.webView.canGoBack()) {
            WebBackForwardList history = views.webView.copyBackForwardList();
            for (int i = 0; i < history.getSize(); i++) {
                WebHistoryItem nextItem = history.getItemAtIndex(i);

                // A history entry whose title contains "Transaction status" marks that the
                // transaction page was shown.
                if (nextItem.getTitle() != null &&
                    nextItem.getTitle().contains("Transaction status")) {
                    startPresence = true;
                    break;
                }
            }

            // once a transaction status page has been shown, load the result instead of going back
            if (startPresence && !TextUtils.isEmpty(returnUrl)) {
                loadResult(returnUrl);
            } else {
                views.webView.goBack();
            }
        } else {
            handleBackPress();
            consume = false;
        }

        return consume;
    }


    public final void handleBackPress() {
        // When not resumed, only the flag is set and nothing is popped. onResume then calls
        // isLegacyToolbarEnabled again, which leads back here once resumed.
        backPressedPending = !isResumed();

        // When opened from a banner, the activity's own back handling is used even if the fragment
        // is not resumed.
        if (getArguments() != null && getArguments().getBoolean("is_from_banner")) {
            if (!isActivityDetached()) {
                getActivity().onBackPressed();
            }
        } else if (!isActivityDetached()){
            if (!backPressedPending && !isActivityDetached()) {
                ComponentActivity topActivity = getActivity();

                if (topActivity instanceof FragmentHostActivity) {
                    // Inside FragmentHostActivity two back-stack entries are popped; any other
                    // activity uses its own back handling.
                    FragmentManager fm = ((FragmentHostActivity) topActivity).getSupportFragmentManager();
                    fm.popBackStack();
                    fm.popBackStack();
                } else {
                    topActivity.onBackPressed();
                }
            }
        }
    }


    public final boolean isActivityDetached() {
        // A null or finishing activity both count as detached; each check also writes a debug log
        // line.
        boolean detached = getActivity() == null || getActivity().isFinishing();

        AppLog.tag(TAG).debug("Activity detached status : isActivityDetached : " + detached);

        return detached;
    }

    @Override
    public void configureSoftInput() {
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow()
                .setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_HIDDEN | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        views = new WebViewHolder(inflater.inflate(R.layout.fragment_update_credit_card, container, false));

        configureSoftInput();
        boolean existingCard = UserPreferences.getInstance().hasCreditCard();

        DashboardUtils.logInstrumentationEvent(
            existingCard ? "cardOnFileUpdateRequested" : "cardOnFileAddRequested",
            "Update Credit Card",
            existingCard ? "Card on File Update Requested" : "Card on File Add Requested",
            "",
            0
        );

        return views.root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposes only when something was added and nothing has disposed the set yet.
        if (disposables != null && disposables.size() > 0 && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onAttach(Context host) {
        super.onAttach(host);

        if (host instanceof CardUpdateCallbacks) {
            this.host = (CardUpdateCallbacks) host;
        }

        if (isActivityDetached()) {
            return;
        }

        // Saved here and restored in onDetach, so the host window gets its previous mode back.
        originalSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
        getActivity().getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (!isActivityDetached()) {
            getActivity().getWindow().setSoftInputMode(originalSoftInputMode);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WebSettings settings = views.webView.getSettings();
        // JavaScript, popups, DOM storage and database are enabled; LOAD_NO_CACHE makes every load
        // bypass the WebView cache.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        views.webView.getSettings().setDomStorageEnabled(true);
        views.webView.getSettings().setDatabaseEnabled(true);

        // Starts at 50% scale with overview mode and a wide viewport, so the page is zoomed out to
        // fit its content width.
        views.webView.setInitialScale(50);
        views.webView.getSettings().setLoadWithOverviewMode(true);
        views.webView.getSettings().setUseWideViewPort(true);

        // The client is set before loadCardForm so its callbacks see the first page.
        views.webView.setWebViewClient(new CardWebViewClient());

        loadCardForm();
    }

    public final void loadCardForm() {
        views.progressBar.animate().setDuration(300).alpha(1);
        views.errorView.hide();

        // After a failed page, the current WebView page is reloaded instead of making a new form
        // request.
        if (pageFailed) {
            views.webView.reload();
        } else {
            double topUpAmount = 0.0;
            String reference = null;
            // With no arguments, the amount is 0.0 and the reference stays null; with arguments
            // but missing keys, they are 0.0 and "".
            if (getArguments() != null ) {
                topUpAmount = getArguments().getDouble("amount_key", 0.0);
                reference = getArguments().getString("id_key", "");
            }

            // A fresh random device id is sent with each form request.
            String deviceId = String.valueOf(AppUtils.randomId());

            // Uses basic auth from the EnvironmentConfig credentials; this fragment receives the
            // result through onResponse or onFailure.
            cardApi.getValue().getCardForm(
                Credentials.basic(EnvironmentConfig.authUser, EnvironmentConfig.authPassword),
                deviceId, topUpAmount, reference)
                .enqueue(this);
        }
    }

    /**
     * Called from back handling after a transaction status page, and when navigation reaches the
     * return URL.
     */
    public void loadResult(String returnUrl) {

        AppLog.tag(TAG).debug("loadResult started: returnUrl=" + returnUrl);
        resultLoading = true;

        views.progressBar.animate().setDuration(200).alpha(1);
        // Dims the page to half opacity while the result loads.
        views.webView.animate().alpha(0.5f);
        // begin loading the result async
        Runnable loadingTask = new DispatchRunnable(UpdateCreditCardFragment.this, returnUrl, 0);

        // DispatchRunnable gets this fragment and the URL and runs on a new thread, not on the
        // main thread.
        Thread t = new Thread(loadingTask);
        t.start();

    }

    public static void showDelayedMessage(UpdateCreditCardFragment fragment, String title, String message) {
        // Posts the failure runnable 800 ms later on the fragment's handler.
        fragment.handler.postDelayed(new CardUpdateFailureRunnable(fragment, title, message, 0), 800);
    }

    /**
     * Empty implementations of the two marker interfaces; retryListener is passed to each error
     * view.
     */
    public RetryListener retryListener = new RetryListener() {
    };

    public CardPageListener cardPageListener = new CardPageListener() {
    };

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The WebView loads the API request's own URL, not the response body; the host is kept for
        // HTTP auth.
        String rawUrl = call.request().url().toString();
        cardFormHost = call.request().url().host();

        if (!isActivityDetached()) {
            CookieManager androidWebCookieManager = CookieManager.getInstance();
            // Lets this WebView accept third-party cookies from the form page.
            androidWebCookieManager.setAcceptThirdPartyCookies(views.webView, true);

            views.showContent();
            views.webView.clearCache(true);

            Map<String, String> headers = new HashMap<>();

            // The headers carry the account from getMsisdn and a device UUID from CardMapperUtils.
            headers.put("X-AUTH", CredentialsPreferences.getInstance().getMsisdn());
            headers.put("X-Deviceid", CardMapperUtils.getDeviceUuid(getContext(), "demo.user.otp"));

            views.webView.loadUrl(rawUrl, headers);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (!isActivityDetached()) {
            String title = getString(R.string.credit_card_data_error_title);
            // Every request failure shows the same generic message; the Throwable is not
            // inspected.
            String reason = getString(R.string.credit_card_data_error_message_unknown);

            views.showError(title, reason, retryListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLog.tag(TAG).debug("onResume called: mActivityBackPressedPending : " + backPressedPending);
        // Replays a back press that arrived while the fragment was not resumed.
        if (backPressedPending) {
            isLegacyToolbarEnabled();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The disposables are disposed each time the fragment stops.
        disposables.dispose();
    }

    @Override
    public String getScreenTag() {
        return TAG;
    }

    @Override
    public String getToolbarTitle() {
        // The title depends on whether a card is already saved.
        return UserPreferences.getInstance().hasCreditCard() ? getString(R.string.screen_update_credit_card) :
            getString(R.string.add_card_now);
    }

    @Override
    public String getInitialMessage() {
        return "Update Credit Card";
    }

    /**
     * Holds the error layout; hide takes it out of the layout with GONE.
     */
    public class ErrorViewHolder {
        public final View root;
        /** The screen whose card form a retry loads again. */
        public final UpdateCreditCardFragment fragment = UpdateCreditCardFragment.this;

        public final TextView errorTitle;
        public final TextView errorMessage;

        public ErrorViewHolder(View root) {
            this.root = root;

            ImageView errorView = root.findViewById(R.id.error_image_view);

            errorTitle = root.findViewById(R.id.error_title);
            errorMessage = root.findViewById(R.id.error_message);
        }

        public void hide() {
            root.setVisibility(View.GONE);
        }
    }

    public class CardWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLog.tag(TAG).debug("onPageStarted: url=" + url);
            // Every new page clears the failure flag, so a reload that starts ends the failed
            // state.
            pageFailed = false;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Credentials are supplied only to the recorded form host; the comparison ignores case
            // and skips a null host.
            if (host != null && host.equalsIgnoreCase(cardFormHost)) {
                handler.proceed(EnvironmentConfig.authUser, EnvironmentConfig.authPassword);
            }
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After a failure or while the result is loading, the content is not shown again and
            // returnUrl is left alone; the progress bar fades out either way.
            if (!pageFailed && !resultLoading) {
                views.showContent();

                // Keeps the returnurl value of the first finished page that has one; later pages
                // do not replace it here, though shouldOverrideUrlLoading can.
                if (returnUrl == null) {
                    Uri uri = Uri.parse(url);

                    if (uri.getQueryParameterNames().contains("returnurl")) {
                        returnUrl = uri.getQueryParameter("returnurl");
                    }
                }
            }

            AppLog.tag(TAG).debug("onPageFinished: url=" + url);
            views.progressBar.animate().setDuration(300).alpha(0);
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AppLog.tag(TAG).debug("onReceivedError: error=" + description);

            // Marks the failure so that a later loadCardForm reloads instead of requesting again.
            pageFailed = true;

            if (cardPageListener != null) {
                // Hides the page completely and shows an error with a title and no message.
                views.webView.setAlpha(0);
                if (!isActivityDetached()) {
                    String title = getString(R.string.credit_card_page_error_title);
                    views.showError(title, "", retryListener);
                }
            }

            views.progressBar.animate().setDuration(300).alpha(0);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            AppLog.tag(TAG).debug("shouldOverrideUrlLoading: url=" + url);

            Uri uri = Uri.parse(url);

            Set<String> queryParams = uri.getQueryParameterNames();

            // Any navigated URL with statusurl or returnurl overwrites the stored value.
            if (queryParams.contains("statusurl")) {
                statusUrl = uri.getQueryParameter("statusurl");

                AppLog.tag(TAG).debug("shouldOverrideUrlLoading: statusUrl=" + statusUrl);
            }

            // The return URL is matched as an exact string. For example, after a page with
            // returnurl=R, navigating to exactly R sets returnUrlReached, calls loadResult(R) and
            // returns true, so the WebView does not load R itself. A URL that carries its own
            // returnurl parameter takes the first branch instead.
            if (queryParams.contains("returnurl")) {
                returnUrl = uri.getQueryParameter("returnurl");

                AppLog.tag(TAG).debug("shouldOverrideUrlLoading: returnUrl=" + returnUrl);
            } else if (returnUrl != null && returnUrl.equals(url)){

                AppLog.tag(TAG).debug("shouldOverrideUrlLoading: redirected to return url");

                returnUrlReached = true;
                loadResult(url);
                return  true;
            } else {
                AppLog.tag(TAG).warn("shouldOverrideUrlLoading: note a wirecard page is opened");
            }

            // Any other URL is loaded by the WebView as usual.
            return false;
        }
    }

    public class WebViewHolder {
        public final View root;

        public final WebView webView;
        public final ProgressBar progressBar;

        public final ErrorViewHolder errorView;

        public WebViewHolder(View root) {
            this.root = root;

            webView = root.findViewById(R.id.web_view);
            progressBar = root.findViewById(R.id.loading_progress);

            errorView = new ErrorViewHolder(root.findViewById(R.id.error_layout));
        }

        /**
         * Fades the WebView in after 100 ms over 300 ms and hides the error layout.
         */
        public void showContent() {
            webView.animate().setStartDelay(100).setDuration(300).alpha(1);
            errorView.hide();
        }

        /**
         * Fades the progress bar out and the error layout in from fully transparent. A null or
         * empty message hides the message line.
         */
        public void showError(String title, String message, RetryListener listener) {
            progressBar.animate().setDuration(300).alpha(0);
            final ErrorViewHolder holder = errorView;

            holder.root.setAlpha(0);
            holder.root.animate().setStartDelay(100).setDuration(400).alpha(1);

            holder.root.setVisibility(View.VISIBLE);



            // A tap anywhere on the error layout goes to a RetryClickListener holding this holder
            // and the listener.
            holder.root.setOnClickListener(new RetryClickListener(holder, listener));

            holder.errorTitle.setText(title);

            if (!TextUtils.isEmpty(message)) {
                holder.errorMessage.setVisibility(View.VISIBLE);
                holder.errorMessage.setText(message);
            } else {
                holder.errorMessage.setVisibility(View.GONE);
            }
        }
    }


    public interface RetryListener {

    }

    public interface CardPageListener {

    }

}
