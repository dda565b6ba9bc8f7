package combiners;

import app.response.handlers.ProfileService;

import io.reactivex.functions.Function3;

import profile.UpdateProfileRequestDto;
import profile.UpdateProfileResponseDto;

/**
 * Joins the three parts of a profile save (email, nickname, avatar file id) into one response. The
 * save succeeds only when every part that was meant to change came back non-empty; a removed avatar
 * (no file) comes back as file id "1". Each flag of the request is echoed with its returned value.
 */
public final class ProfileUpdateCombiner implements Function3<String, String, String, UpdateProfileResponseDto> {
    public final ProfileService service;
    public final UpdateProfileRequestDto request;

    public ProfileUpdateCombiner(ProfileService service, UpdateProfileRequestDto request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public UpdateProfileResponseDto apply(String updatedEmail, String updatedNickname, String updatedFileId) {
        boolean emailOk = !request.getHasUpdatedEmail() || updatedEmail.length() > 0;
        boolean nicknameOk = !request.getHasUpdatedNickname() || updatedNickname.length() > 0;
        boolean imageOk = !request.getHasUpdatedProfileImage() || updatedFileId.length() > 0
                || request.getProfileImage() == null && updatedFileId.equals("1");
        boolean success = emailOk && nicknameOk && imageOk;
        return new UpdateProfileResponseDto(success, request.getHasUpdatedEmail(), updatedEmail,
                request.getHasUpdatedNickname(), updatedNickname, request.getHasUpdatedProfileImage(), updatedFileId);
    }
}
