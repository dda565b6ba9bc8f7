/*
 * Opens the web page URL from the string resources in whatever app handles ACTION_VIEW, and falls
 * back to a long toast when none does.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.dialog.NonCirclesUserDialog;

public class OpenWebpageListener implements View.OnClickListener {
    public final NonCirclesUserDialog dialog;

    public OpenWebpageListener(NonCirclesUserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity activity = dialog;
        int index = NonCirclesUserDialog.DEFAULT_INDEX;
        Uri webpageUri = Uri.parse(activity.getString(R.string.circles_webpage_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, webpageUri);
        PackageManager packageManager = activity.getPackageManager();
        // resolveActivity is checked first because startActivity with no matching handler throws
        // ActivityNotFoundException instead of failing quietly.
        if (intent.resolveActivity(packageManager) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.circles_webpage_no_browser_installed, Toast.LENGTH_LONG).show();
        }
    }
}
