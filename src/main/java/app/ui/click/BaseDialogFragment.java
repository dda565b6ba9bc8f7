package app.ui.click;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialogs. A subclass that names a layout gets it inflated and its window sized
 * to getDialogWidth() x getDialogHeight(), then handed to configureWindow.
 */
public class BaseDialogFragment extends DialogFragment {

    /** Layout to inflate, or 0 when the subclass builds its own view. */
    public int getLayoutResId() {
        return 0;
    }

    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** Hook for window tweaks once the window is sized. */
    public void configureWindow(Window window) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getLayoutResId();
        if (layout != 0) {
            return inflater.inflate(layout, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null && getLayoutResId() != 0) {
            window.setLayout(getDialogWidth(), getDialogHeight());
            configureWindow(window);
        }
    }

    /** Dismisses the dialog, even after the host has saved its state. */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
