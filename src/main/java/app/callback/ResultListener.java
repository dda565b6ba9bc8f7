package app.callback;

import android.app.ProgressDialog;

import com.alsabex.selfcare.help.IntlHelpFragment;
import com.google.gson.JsonObject;

import org.koin.java.KoinJavaComponent;

import app.callbacks3.ErrorHandlerConsumer;
import app.insurance.data.CredentialsPreferences;
import app.ui.listeners2.CallbackConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import support.SupportApi;

/**
 * Runs when the user confirms a dialog on a screen; kind picks the handling. Kind 2: the help
 * screen's call-back request was confirmed, so a call-back ticket for the user's number is sent
 * while a progress dialog shows; CallbackConsumer and ErrorHandlerConsumer report the outcome.
 */
public final class ResultListener implements Runnable {
    public final Object target;
    public final int kind;

    public ResultListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) {
            return;
        }
        IntlHelpFragment fragment = (IntlHelpFragment) target;
        if (!fragment.isAdded()) {
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(fragment.requireContext());
        progressDialog.setCancelable(false);
        progressDialog.show();
        JsonObject request = new JsonObject();
        request.addProperty("type", "callback");
        request.addProperty("phone_number", CredentialsPreferences.getInstance().getFullPhoneNumber());
        SupportApi api = (SupportApi) KoinJavaComponent.get(SupportApi.class);
        fragment.disposables.add(api.createTicket(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallbackConsumer(fragment, progressDialog, 0),
                        new ErrorHandlerConsumer(fragment, progressDialog, 1)));
    }
}
