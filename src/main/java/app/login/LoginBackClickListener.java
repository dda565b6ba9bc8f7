/*
 * Dialog button handler on the login/signup screen that acts like a back press on the fragment's
 * hosting activity.
 */
package app.login;

import android.content.DialogInterface;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.v2.login.LoginSignupMVVMFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBackClickListener implements DialogInterface.OnClickListener {
    public final LoginSignupMVVMFragment fragment;

    public LoginBackClickListener(LoginSignupMVVMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Fragment fragment = this.fragment;
        int requestCode = LoginSignupMVVMFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity activity = fragment.getActivity();
        // The fragment can be detached when the button is pressed, in which case getActivity
        // returns null and the click is ignored instead of crashing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
