/*
 * Dialog button handler on the web signup screen that opens the system's application details
 * settings page for this app.
 */
package app.login;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.alsabex.selfcare.v2.login.WebSignUpFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public final WebSignUpFragment fragment;

    public SettingsDialogClickListener(Context context, WebSignUpFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.context;
        Fragment fragment = this.fragment;
        int requestCode = WebSignUpFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings screen identifies which app to show from a package-scheme URI, so the data
        // must carry this app's own package name.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // The intent is started from the fragment, which must still be attached to a host when the
        // button is pressed.
        fragment.startActivity(intent);
    }
}
