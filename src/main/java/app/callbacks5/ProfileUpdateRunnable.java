/*
 * Pushes a new ProfileDataModel into a ProfileFragment's card container, but only while the
 * fragment's activity exists and is not finishing.
 */
package app.callbacks5;

import android.app.Activity;

import com.alsabex.selfcare.data.model.ProfileDataModel;
import com.alsabex.selfcare.ui.fragment.ProfileFragment;
import com.alsabex.selfcare.ui.profile.ProfileCardContainer;

public class ProfileUpdateRunnable implements Runnable {
        public final ProfileFragment fragment;
        public final ProfileDataModel model;

        public ProfileUpdateRunnable(ProfileFragment fragment, ProfileDataModel model) {
            this.fragment = fragment;
            this.model = model;
        }

        @Override
        public void run() {
            ProfileFragment fragment = this.fragment;
            ProfileDataModel model = this.model;
            Activity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                ProfileCardContainer profileCardContainer = fragment.cardContainer;
                // Nothing is created here, so when there is no container yet the model is dropped.
                if (profileCardContainer != null) {
                    profileCardContainer.updateData(model);
                }
            }
        }
    }
