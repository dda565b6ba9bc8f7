/*
 * On a click, shows a modal progress overlay and starts fetching the user's support tickets. Both
 * the dialog and the request's disposable are kept on the fragment rather than in the listener.
 */
package app.callbacks5;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.SupportHelpFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class ProgressOverlayClickListener implements View.OnClickListener {

    public final SupportHelpFragment fragment;

    public ProgressOverlayClickListener(SupportHelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String str = SupportHelpFragment.TAG12;

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.getContext(), 0);

        builder.setView(R.layout.progressbar_overlay);

        fragment.progressDialog = builder.create();
        // The window exists only after create, so the background is cleared here. Color 0 is fully
        // transparent, which leaves only the overlay layout visible.
        fragment.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        fragment.progressDialog.show();

        fragment.disposables.add(fragment.getRepository().getUserProfileService().getZendeskTickets());
    }
}
