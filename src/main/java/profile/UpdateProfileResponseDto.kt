/*
 * Reports the update's overall status and, for each field, whether it changed and its new value.
 */
package profile

data class UpdateProfileResponseDto(
    val status: Boolean,

    val hasUpdatedEmail: Boolean,

    val newEmailAddress: String,

    val hasUpdatedNickname: Boolean,

    val newNickname: String,

    val hasUpdatedProfileImage: Boolean,

    val fileId: String
)
