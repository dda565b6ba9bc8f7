/*
 * Receives the result of a profile fetch for a ProfileEditFragment. On success it copies the
 * nickname from the billing address in the personal details into the user profile. Both success
 * and failure then refresh the nickname's visibility, and an error is also logged.
 */
package app.callbacks5;

import com.alsabex.selfcare.ui.fragment.ProfileEditFragment;

import io.reactivex.observers.DisposableSingleObserver;
import logging.AppLog;
import profile2.ProfileResponse;

public class NicknameObserver extends DisposableSingleObserver {

    public final ProfileEditFragment fragment;

    public NicknameObserver(ProfileEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object o) {
        ProfileResponse response = (ProfileResponse) o;
        fragment.userProfile.setNickName(response.getPersonalDetailsCopy().getBillingAddress().getNickname());
        fragment.updateNicknameVisibility();
    }

    @Override
    public void onError(Throwable e) {
        fragment.updateNicknameVisibility();
        AppLog.logger.log("Error getting nickname, %s", e.toString());
    }
}
