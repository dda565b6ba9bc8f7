/*
 * Gson model holding contact strings read from the "contacts" field.
 */
package contacts

import com.google.gson.annotations.SerializedName

data class ContactList(
    @SerializedName("contacts")
    val contacts: List<String>
)
