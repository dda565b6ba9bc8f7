package app.login;

import d0.d;

import login.model.OtpRequest;

import ty.o_2;

/**
 * Sends the OTP request through the enhanced or the path-based endpoint.
 */
public final class OtpResponseMapper implements o_2 {
    public final LoginViewModel gateway;

    public OtpResponseMapper(LoginViewModel gateway) {
        this.gateway = gateway;
    }

    @Override
    public final Object apply(Object o) {
        LoginViewModel viewModel = this.gateway;
        OtpRequest it = (OtpRequest) o;
        d.j(viewModel, "this$0");
        d.j(it, "it");
        // The feature flag is checked per request, so a toggle affects the next OTP. The
        // path-based endpoint takes its path from the request itself.
        return viewModel.featureFlags.isEnabled() ? viewModel.loginRepository.requestEnhancedOtp(it) : viewModel.loginRepository.requestOtp(it.path, it);
    }
}
