package app.callbacks5;

import android.text.TextUtils;
import android.view.View;

import com.alsabex.selfcare.ui.fragment.ProfileEditFragment;

import app.insurance.data.UserPreferences;

/**
 * Handles clicks on the avatar of a profile edit screen (ProfileEditFragment sets it on the avatar
 * layout, not the nickname field): opens the image chooser.
 */
public class NicknameClickListener implements View.OnClickListener {

    public final ProfileEditFragment fragment;

    public NicknameClickListener(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The pending flag is set before the chooser opens, so profile loads and repopulating
        // leave the screen alone; onImageResult and onCaptureFailed clear it.
        fragment.isRequestPending = true;

        String photoPath = new UserPreferences(fragment.getAppContext()).getAvatarLocalPath();
        // True only when a local avatar path exists and no removal was asked for; an empty or null
        // path gives false.
        boolean showPluginToast = !TextUtils.isEmpty(photoPath) && !fragment.removeRequested;
        fragment.showImageChooser(showPluginToast);
    }
}
