/*
 * Combines the email, nickname and image file id returned by a profile update into an
 * UpdateProfileResponseDto. The request held in argument sets flags that say which fields were
 * meant to change. Those flags decide which returned strings must be non-empty.
 */
package app.mapper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Objects;

import profile2.ProfileImageUpload;
import profile2.UpdateProfileResponseDto;

public final class RemoteConfigUpdateCall implements io.reactivex.functions.Function3 {

    public final Object owner;

    public final Object argument;

    public RemoteConfigUpdateCall(Object owner, Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        ServicePair servicePair = (ServicePair) this.owner;
        ProfileImageUpload profileImageUpload = (ProfileImageUpload) this.argument;
        String updatedEmail = (String) obj;
        String updatedNickname = (String) obj2;
        String updatedFileId = (String) obj3;
        // A null in any of the five inputs throws here, before any result is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(servicePair, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileImageUpload, "$requestDto");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedEmail, "updatedEmail");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedNickname, "updatedNickname");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updatedFileId, "updatedFileId");
        // Every field that was meant to change must have come back non-empty.
        boolean emailUpdated = profileImageUpload.emailUpdated;
        boolean success;
        // A field that was not flagged passes whatever came back. For example, emailUpdated false
        // with an empty updatedEmail still goes on to the nickname check.
        if (!emailUpdated || emailUpdated && updatedEmail.length() > 0) {
            boolean nicknameUpdated = profileImageUpload.nicknameUpdated;
            if (!nicknameUpdated || nicknameUpdated && updatedNickname.length() > 0) {
                boolean imageUpdated = profileImageUpload.profileImageUpdated;
                // The image check also accepts a flagged image update with no imageFile when the
                // returned id is "1". Example: profileImageUpdated true and updatedFileId empty
                // gives false, unless both other conditions hold.
                if (!imageUpdated || imageUpdated && updatedFileId.length() > 0
                        || profileImageUpload.profileImageUpdated && profileImageUpload.imageFile == null && updatedFileId.equals("1")) {
                    success = true;
                } else {
                    success = false;
                }
            } else {
                success = false;
            }
        } else {
            success = false;
        }
        // The flags are copied from the request, so the response carries both what was asked for
        // and what came back, even when success is false.
        return new UpdateProfileResponseDto(success, profileImageUpload.emailUpdated, updatedEmail, profileImageUpload.nicknameUpdated, updatedNickname, profileImageUpload.profileImageUpdated, updatedFileId);
    }
}
