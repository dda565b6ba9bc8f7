/*
 * Runs one of two tasks chosen by kind. Kind 0 handles an add-on list action on a
 * SubPlusAddonListFragment. Every other kind is the failure path for opening a help article: it
 * runs an optional callback, dismisses a progress dialog and shows an error toast.
 */
package app.callbacks5;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.SubPlusAddonListFragment;

// Runs one of several small tasks, chosen by kind.
public final class HelpArticleRunnable implements Runnable {
        public final int kind;
        public final Object callback;
        public final Object dialog;
        /**
         * The field names fit the default branch; for kind 0 they carry the fragment, an event
         * category and an event name.
         */
        public final Object context;

    public HelpArticleRunnable(Object callback, Object dialog, Object context, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    final SubPlusAddonListFragment fragment = (SubPlusAddonListFragment) callback;
                    String eventCategory = (String) dialog;
                    String eventName = (String) context;
                    // Nothing happens without a host. Only the pair roamingOff and Roaming Off,
                    // compared ignoring case, triggers the add-on action; any other pair,
                    // including nulls, goes back.
                    if (fragment.host != null) {
                        if (eventCategory != null && eventCategory.equalsIgnoreCase("roamingOff") && eventName != null && eventName.equalsIgnoreCase("Roaming Off")) {
                            fragment.handleAddonAction(eventName, true, false);
                        } else {
                            fragment.host.onBackPressed();
                        }
                    }
                    return;
                }
            default:
                {
                    Runnable runnable = (Runnable) callback;
                    ProgressDialog pd = (ProgressDialog) dialog;
                    Context context = (Context) this.context;
                    if (runnable != null) {
                        runnable.run();
                    }
                    // The dialog and the context must be non-null here; only the runnable may be
                    // null.
                    pd.dismiss();
                    Toast.makeText(context, R.string.error_opening_help_article, Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
