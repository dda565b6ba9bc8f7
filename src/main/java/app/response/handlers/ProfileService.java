package app.response.handlers;

import java.io.File;

import app.flags3.QuiltFlags;
import app.insurance.data.UserPreferences;
import app.mapper.TempTokenStore;
import app.profile.api.ProfileApi;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import profile.items.SettingsItem;

/**
 * What the profile screens need: the profile API, the user's preferences and flags, the retry
 * token, the fixed menu items and the avatar upload.
 */
public class ProfileService {
    public final ProfileApi profileApi;
    public final UserPreferences userPreferences;
    public final TempTokenStore tokenStore;
    public final QuiltFlags featureFlags;

    public ProfileService(ProfileApi profileApi, UserPreferences userPreferences, TempTokenStore tokenStore, QuiltFlags featureFlags) {
        this.profileApi = profileApi;
        this.userPreferences = userPreferences;
        this.tokenStore = tokenStore;
        this.featureFlags = featureFlags;
    }

    /** Opens the settings screen (1007). */
    public SettingsItem getProfileSettingsItem() {
        return new SettingsItem(com.alsabex.selfcare.tw.R.string.menu_settings, 1007);
    }

    /** Opens the app tutorial (3024). */
    public SettingsItem getAppTutorialSettingsItem() {
        return new SettingsItem(com.alsabex.selfcare.tw.R.string.profile_app_tutorial, 3024);
    }

    /** Logs the user out (3001). */
    public SettingsItem getProfileLogoutItem() {
        return new SettingsItem(com.alsabex.selfcare.tw.R.string.profile_logout, 3001);
    }

    /**
     * Uploads the picture at avatarPath, or deletes the avatar when the path is null. Gives the
     * new file id, "1" when the avatar was deleted, or "" when it is unchanged. A request runs on
     * the io scheduler and answers on the main thread, as the profile save's other requests do.
     */
    public Single<String> uploadAvatar(String avatarPath, boolean avatarChanged) {
        if (!avatarChanged) {
            return Single.just("");
        }
        if (avatarPath == null) {
            return profileApi.deleteProfileImage().map(response -> "1")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
        File file = new File(avatarPath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        return profileApi.uploadProfileImage(part)
                .map(response -> response.getFileId() != null ? response.getFileId() : "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** As {@link #uploadAvatar(String, boolean)}, for the picture saved as avatarFile. */
    public Single<String> uploadAvatar(File avatarFile, boolean avatarChanged) {
        return uploadAvatar(avatarFile == null ? null : avatarFile.getPath(), avatarChanged);
    }
}
