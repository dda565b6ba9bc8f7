/*
 * Builds the app-update dialog inside a Dialog supplied by the caller and shows it. The layout is
 * inflated and the header and body are filled, with the body showing the latest version from
 * SettingsPreferences. The update button gets an UpdateDialogClickListener with action 0, holding
 * this helper, the context and the dialog. The later button is shown and wired only on request;
 * otherwise the update button's constraints are changed so it spans the parent. The dialog is
 * shown only when the context is an Activity that is not finishing.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alsabex.selfcare.tw.R;

import app.soltavia.views.ActionClickListener;
import app.settings.SettingsPreferences;

public class UpdateDialogHelper {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public final void showUpdateDialog(Dialog dialog, Context context, boolean showLaterButton) {
        View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_update_app, null);
        // The layout root must be a ConstraintLayout. The cast fails otherwise, and the constraint
        // edits below act on this root.
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        dialog.setContentView(inflate);
        TextView textView = (TextView) dialog.findViewById(R.id.later_button);
        TextView updateButton = (TextView) dialog.findViewById(R.id.update_button);
        ((TextView) dialog.findViewById(R.id.header)).setText(context.getString(R.string.update_dialog_title));
        ((TextView) dialog.findViewById(R.id.body_text)).setText(context.getString(R.string.update_dialog_message, SettingsPreferences.getInstance().getLatestAppVersion()));
        if (showLaterButton) {
            // In the other branch the later button keeps the visibility the
            // layout gives it.
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new ActionClickListener(this, dialog, 2));
            textView.setText(context.getString(R.string.update_dialog_negative));
        } else {
            // Without the later button, the update button is stretched across the whole width
            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(constraintLayout);
            // In ConstraintSet, 1 and 2 are LEFT and RIGHT and 0 is PARENT_ID. These two calls pin
            // the button's left and right edges to the parent. Clearing 7 (END) removes the old
            // end link so it no longer limits the button.
            constraintSet.connect(updateButton.getId(), 1, 0, 1, 0);
            constraintSet.connect(updateButton.getId(), 2, 0, 2, 0);
            constraintSet.clear(updateButton.getId(), 7);
            constraintSet.applyTo(constraintLayout);
            constraintLayout.setConstraintSet(null);
            // Requesting a new layout pass makes the changed constraints take effect.
            constraintLayout.requestLayout();
        }
        updateButton.setText(context.getString(R.string.update_dialog_positive));
        updateButton.setOnClickListener(new UpdateDialogClickListener(this, context, dialog, 0));
        // With a non-Activity context, or an activity that is finishing, the dialog is fully set
        // up but never shown.
        if ((context instanceof Activity) && !((Activity) context).isFinishing()) {
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is full width and as
                // tall as its content.
                window.setLayout(-1, -2);
            }
        }
    }
}
