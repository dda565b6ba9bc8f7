/*
 * When the OTP screen's dialog button is pressed, asks the fragment's login view model to load a
 * Cancel action with the flag false, sending the cancellation through the same load entry point as
 * other login actions.
 */
package app.login;

import android.content.DialogInterface;

import com.alsabex.selfcare.v2.login.OTPFragmentV2;

import kotlin.jvm.internal.Intrinsics;

public final class OtpDialogClickListener implements DialogInterface.OnClickListener {
    public final OTPFragmentV2 fragment;

    public OtpDialogClickListener(OTPFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        OTPFragmentV2 fragment = this.fragment;
        int requestCode = OTPFragmentV2.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getLoginViewModel().load(false, LoginViewModel.LoginAction.Cancel.INSTANCE);
    }
}
