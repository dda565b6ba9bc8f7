package app.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import app.dashboard5.ErrorDialogs;

/**
 * Offers a text share to a chosen set of apps: the installed text-sharing activities of those
 * packages are listed in a choice dialog and the picked {@link ShareTarget} goes to the listener.
 */
public class ShareHelper {
    public final Activity context;

    public ShareHelper(Activity context) {
        this.context = context;
    }

    /** Lists the share activities of {@code packages} (in that order) under {@code title}. */
    public void share(List<String> packages, ErrorDialogs.ItemPickedListener listener, String title) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(send, 0);
        List<ShareTarget> targets = new ArrayList<>();
        for (String pkg : packages) {
            for (ResolveInfo info : infos) {
                if (pkg.equals(info.activityInfo.packageName)) {
                    targets.add(new ShareTarget(info.loadLabel(context.getPackageManager()).toString(),
                            info.activityInfo.packageName, info.activityInfo.name));
                }
            }
        }
        final ChoiceAdapter adapter = new ChoiceAdapter(context, targets.toArray());
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setAdapter(adapter, (dialog, which) -> listener.onPicked(adapter.items[which]))
                .show();
    }
}
