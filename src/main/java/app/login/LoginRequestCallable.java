/*
 * Each action type maps to a fixed request kind: phone login OTP, phone registration OTP, or an
 * email OTP that is either an email login or an email verification. The phone-based requests carry
 * the national number parsed from the given number and ISO country, the view model's ISD code and
 * the device ID. The email login request has no ISD code or national number; it puts the raw input
 * string in the third slot, which the phone requests leave null. An action type outside the three
 * handled ones throws, so a new ActionType needs its own case here.
 */
package app.login;

import com.alsabex.modules.login.api.model.login.ActionType;
import com.alsabex.modules.login.api.model.login.AuthMode;
import com.alsabex.modules.login.api.model.login.LoginResponse;
import com.alsabex.modules.login.api.model.login.RequestType;
import com.google.i18n.phonenumbers.NumberParseException;

import kotlin.jvm.internal.Intrinsics;

import login.model.OtpRequest;

import java.util.concurrent.Callable;

import kotlin.NoWhenBranchMatchedException;

/**
 * Builds the OTP request that matches the login action's type.
 */
public final class LoginRequestCallable implements Callable {
    public final LoginResponse.Action loginAction;
    public final LoginViewModel gateway;

    public final String phoneNumber;
    public final String isoCountryCode;

    public LoginRequestCallable(LoginResponse.Action loginAction, LoginViewModel gateway, String phoneNumber, String isoCountryCode) {
        this.loginAction = loginAction;
        this.gateway = gateway;
        this.phoneNumber = phoneNumber;
        this.isoCountryCode = isoCountryCode;
    }

    @Override
    public final Object call() throws NumberParseException {
        LoginResponse.Action loginAction = this.loginAction;
        LoginViewModel viewModel = this.gateway;
        String phoneNumber = this.phoneNumber;
        String isoCountryCode = this.isoCountryCode;
        Intrinsics.checkNotNullParameter(loginAction, "$loginAction");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(isoCountryCode, "$isoCountryCode");
        ActionType type = loginAction.getType();
        OtpRequest otpRequest;
        switch (type) {
            // The login and registration cases build identical requests apart from the request
            // type.
            case LOGIN_OTP:
                String nationalNumber = viewModel.getNationalNumber(phoneNumber, isoCountryCode);
                String isdCode = viewModel.isdCode;
                String deviceId = viewModel.deviceIdProvider.getDeviceId();
                Intrinsics.checkNotNullParameter(isdCode, "isdCode");
                Intrinsics.checkNotNullParameter(deviceId, "deviceId");
                otpRequest = new OtpRequest(null, deviceId, null, isdCode, 15, nationalNumber, null, AuthMode.ENHANCED_SMS, RequestType.LOGIN_MOBILE_OTP, "auth");
                break;
            case REGISTER_OTP:
                String nationalNumber2 = viewModel.getNationalNumber(phoneNumber, isoCountryCode);
                String isdCode2 = viewModel.isdCode;
                String deviceId2 = viewModel.deviceIdProvider.getDeviceId();
                Intrinsics.checkNotNullParameter(isdCode2, "isdCode");
                Intrinsics.checkNotNullParameter(deviceId2, "deviceId");
                otpRequest = new OtpRequest(null, deviceId2, null, isdCode2, 15, nationalNumber2, null, AuthMode.ENHANCED_SMS, RequestType.REGISTER_WITH_OTP, "auth");
                break;
            case EMAIL_OTP:
                // A null pendingEmail selects an email login request with no phone data. Otherwise
                // a VERIFY_EMAIL_OTP request is built from the phone data, as in the phone
                // branches, with "email" in the seventh slot and "verification" instead of "auth"
                // in the last slot.
                if (viewModel.pendingEmail == null) {
                    String deviceId3 = viewModel.deviceIdProvider.getDeviceId();
                    Intrinsics.checkNotNullParameter(deviceId3, "deviceId");
                    otpRequest = new OtpRequest(null, deviceId3, phoneNumber == null ? "" : phoneNumber, null, 15, null, null, AuthMode.ENHANCED_EMAIL_OTP, RequestType.LOGIN_EMAIL_OTP, "auth");
                    break;
                } else {
                    String nationalNumber3 = viewModel.getNationalNumber(phoneNumber, isoCountryCode);
                    String isdCode3 = viewModel.isdCode;
                    String deviceId4 = viewModel.deviceIdProvider.getDeviceId();
                    Intrinsics.checkNotNullParameter(isdCode3, "isdCode");
                    Intrinsics.checkNotNullParameter(deviceId4, "deviceId");
                    otpRequest = new OtpRequest(null, deviceId4, null, isdCode3, 15, nationalNumber3, "email", AuthMode.ENHANCED_EMAIL_OTP, RequestType.VERIFY_EMAIL_OTP, "verification");
                    break;
                }
            default:
                // Reached for any action type other than LOGIN_OTP, REGISTER_OTP and EMAIL_OTP, so
                // call fails instead of returning a null request.
                throw new NoWhenBranchMatchedException();
        }
        return otpRequest;
    }
}
