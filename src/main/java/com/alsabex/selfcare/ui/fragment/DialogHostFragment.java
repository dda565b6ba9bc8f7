package com.alsabex.selfcare.ui.fragment;

import app.speedtest.MediaPermissionHandler;
import profile.ProfileDialog;

/**
 * A screen that asks a question through a {@link ProfileDialog} and acts when the user confirms.
 */
public abstract class DialogHostFragment extends BaseFragment {

    /** What the dialog's callback holds: the asking screen. */
    public static final class Callback {
        public final DialogHostFragment this$0;

        public Callback(DialogHostFragment host) {
            this.this$0 = host;
        }
    }

    public void showDialog(String title, String message) {
        ProfileDialog.newInstance(title, message, new MediaPermissionHandler(new Callback(this)))
                .show(getChildFragmentManager(), "ProfileDialog");
    }

    /** The user confirmed the dialog. */
    public abstract void handlePositiveAction();
}
