/*
 * Image upload reply holding the file_id, which may be null.
 */
package profile2

import com.google.gson.annotations.SerializedName

data class SetProfileImageResponse(@SerializedName("file_id") val fileId: String?)
