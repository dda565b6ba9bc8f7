/*
 * Supplies, on demand, the national part of the view model's stored phone number, parsed with the
 * view model's current country code; a parse failure reaches the caller as NumberParseException.
 */
package app.login;

import com.google.i18n.phonenumbers.NumberParseException;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class EnhancedOtpCallable implements Callable {
    public final LoginViewModel gateway;

    public EnhancedOtpCallable(LoginViewModel gateway) {
        this.gateway = gateway;
    }

    @Override
    public final Object call() throws NumberParseException {
        LoginViewModel viewModel = this.gateway;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        return viewModel.getNationalNumber(viewModel.phoneNumber, viewModel.getCountryCode());
    }
}
