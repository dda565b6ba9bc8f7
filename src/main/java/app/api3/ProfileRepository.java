package app.api3;

import app.events.ApiEvent;

public interface ProfileRepository {

    ApiEvent fetchProfileData();

    /**
     * Unlike the fetch methods, state is returned directly rather than as an ApiEvent.
     */
    ProfileState getState();

    ApiEvent fetchAddress();

    ApiEvent fetchSettingsData();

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
