/*
 * Mutable holder for an image file and flags recording which profile fields changed.
 */
package profile2

import java.io.File

class ProfileImageUpload {
    @JvmField var imageFile: File? = null

    @JvmField var profileImageUpdated = false
    @JvmField var emailUpdated = false
    @JvmField var nicknameUpdated = false
}
