/*
 * Runs one of two tasks chosen by kind. Kind 0 takes an UpdateCreditCardFragment and a return URL:
 * it logs the URL, rewrites the host when it matches one of two known hosts, and sends the URL to
 * the confirmation API through FlowableRetryTransformer with 3. The result goes to an
 * UpdateCreditCardObserver on the main thread. Kind 1 opens a popup's deeplink in MainActivity,
 * and any other kind throws.
 */
package app.callbacks5;

import android.text.TextUtils;

import com.alsabex.api.model.account.PopupModel;
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardFragment;
import com.alsabex.selfcare.ui.fragment.UpdateCreditCardObserver;
import com.alsabex.selfcare.v2.main.MainActivity;

import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;
import logging.AppLog;
import app.dashboard5.FlowableRetryTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

// Runs one of several small tasks, chosen by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Both fields are cast in run according to kind: a fragment and a URL for kind 0, and a popup
     * and a MainActivity for kind 1.
     */
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    UpdateCreditCardFragment fragment = (UpdateCreditCardFragment) target;
                    String returnUrl = (String) argument;
                    AppLog.tag(UpdateCreditCardFragment.TAG).log("loadResult: returnUrl=" + returnUrl);
                    // The URL is logged either way, but no request is made once the fragment's
                    // activity is detached.
                    if (!fragment.isActivityDetached()) {
                        String patchedUrl = returnUrl;
                        // An empty or null URL is passed on unchanged. Only the first matching
                        // host is rewritten, and a URL that contains neither host is sent as it
                        // is.
                        if (!TextUtils.isEmpty(returnUrl)) {
                            // Point the return URL at the host that handles the confirmation
                            if (returnUrl.contains("staging.telco.example")) {
                                patchedUrl = returnUrl.replace("staging.telco.example", "staging-1.telco.example");
                            } else if (returnUrl.contains("www.telco.example")) {
                                patchedUrl = returnUrl.replace("www.telco.example", "api.telco.example");
                            }
                        }
                        UpdateCreditCardObserver observer = new UpdateCreditCardObserver(fragment);
                        // The request runs on an IO thread and its result is observed on the
                        // Android main thread, where the observer can safely work with the
                        // fragment's views.
                        new SingleObserveOn<>(fragment.userService.getValue().api.executeConfirmation(patchedUrl)
                                .subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread())
                                .compose(new FlowableRetryTransformer(3L))
                                .subscribeOn(Schedulers.io())
                                .subscribe(observer);
                        // The observer is a Disposable, so adding it to the fragment's disposables
                        // lets the fragment cancel the request.
                        fragment.disposables.add(observer);
                    }
                    return;
                }
            case 1:
                {
                    PopupModel popup = (PopupModel) target;
                    MainActivity activity = (MainActivity) argument;
                    // A popup without a deeplink does nothing; the empty string and null fill
                    // handleDeeplink's other arguments.
                    if (popup.deeplink != null) {
                        activity.handleDeeplink(popup.deeplink, "", null);
                    }
                    return;
                }
            default:
                throw new IllegalStateException();
        }
    }
}
