/*
 * Runs as an Rx mapping step that turns each OtpRequest into the repository's send result. The
 * login-v4 feature flag is read again for every item, so a change to the flag affects the next
 * request sent.
 */
package app.login;

import kotlin.jvm.internal.Intrinsics;

import login.model.OtpRequest;

import io.reactivex.functions.Function;

/**
 * Sends the OTP request through the enhanced or the path-based endpoint.
 */
public final class OtpResponseMapper implements Function {
    public final LoginViewModel gateway;

    public OtpResponseMapper(LoginViewModel gateway) {
        this.gateway = gateway;
    }

    @Override
    public final Object apply(Object o) {
        LoginViewModel viewModel = this.gateway;
        OtpRequest it = (OtpRequest) o;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // The older endpoint takes the path carried by the request itself, so each request type
        // can target its own route.
        return viewModel.featureFlags.isLoginV4Enabled() ? viewModel.loginRepository.sendOtpV4(it) : viewModel.loginRepository.sendOtp(it.getPath(), it);
    }
}
