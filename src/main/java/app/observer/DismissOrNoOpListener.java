/*
 * Provides two shared dialog click listeners, NO_OP and DISMISS, built once in the static block.
 * Kind 0 ignores the click; any other kind dismisses the dialog that was clicked.
 */
package app.observer;

import android.content.DialogInterface;

import com.alsabex.selfcare.discover.movies.MoviesNearbyFragment;
import com.alsabex.selfcare.ui.widget.ServerOptionView;

import java.util.function.Consumer;

import java.util.List;

public final class DismissOrNoOpListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Shared instance for kind 0; clicking does nothing else.
     */
    public static final DismissOrNoOpListener NO_OP;
    /**
     * Shared instance for kind 1, which takes the default branch and dismisses.
     */
    public static final DismissOrNoOpListener DISMISS;

    static {
        NO_OP = new DismissOrNoOpListener(0);
        DISMISS = new DismissOrNoOpListener(1);
    }

    public DismissOrNoOpListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {

                int flag = MoviesNearbyFragment.defaultFlag;
                // Returns without touching the dialog, so the dialog is not dismissed here.
                return;
            }
            default: {

                List<Consumer<ServerOptionView.ServerType>> list = ServerOptionView.serverTypeListeners;
                dialog.dismiss();
                break;
            }
        }
    }
}
