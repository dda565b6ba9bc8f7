package profile2

import java.io.File

/**
 * Mutable holder: imageFile starts null and every update flag starts false.
 */
class ProfileImageUpload {
    var imageFile: File? = null

    var profileImageUpdated = false
    var emailUpdated = false
    var nicknameUpdated = false
}
