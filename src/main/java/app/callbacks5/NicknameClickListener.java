package app.callbacks5;

import android.text.TextUtils;
import android.view.View;

import com.alsabex.selfcare.ui.fragment.ProfileEditFragment;

import app.insurance.data.UserPreferences;

/**
 * Handles clicks on the nickname field of a profile edit screen.
 */
public class NicknameClickListener implements View.OnClickListener {

    public final ProfileEditFragment fragment;

    public NicknameClickListener(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The pending flag is set before delegating, so it is already true when onNicknameClicked
        // runs.
        fragment.isRequestPending = true;

        String photoPath = new UserPreferences(fragment.getAppContext()).getAvatarLocalPath();
        // True only when a local avatar path exists and the fragment is not busy; an empty or null
        // path gives false.
        boolean showPluginToast = !TextUtils.isEmpty(photoPath) && !fragment.removeRequested;
        fragment.showImageChooser(showPluginToast);
    }
}
