package app.api3;

import io.reactivex.disposables.Disposable;

public interface ProfileRepository {

    Disposable fetchProfileData();

    /**
     * Unlike the fetch methods, state is returned directly rather than as an ApiEvent.
     */
    ProfileState getState();

    Disposable fetchAddress();

    Disposable fetchSettingsData();

    interface ProfileState {
        String getDisplayName();
        boolean isVerified();
        boolean isSuspended();
        boolean isEnabled();
        boolean hasAddress();
        String getPhone();
        boolean isPrimary();
        boolean isLinked();
        boolean isActive();
    }
}
