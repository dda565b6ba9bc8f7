/*
 * Request body that sends the new nickname under the nickname key.
 */
package profile2

import com.google.gson.annotations.SerializedName

data class SetNicknameRequest(@SerializedName("nickname") val nickname: String)
