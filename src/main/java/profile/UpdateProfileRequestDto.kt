/*
 * Each profile field travels with a flag marking whether it changed, and the image file may be
 * null.
 */
package profile

import java.io.File

data class UpdateProfileRequestDto(
    val hasUpdatedEmail: Boolean,
    val emailAddress: String,
    val hasUpdatedNickname: Boolean,
    val nickname: String,
    val hasUpdatedProfileImage: Boolean,
    val profileImage: File?
)
