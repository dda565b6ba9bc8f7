/*
 * A contact list entry that carries only a type string.
 */
package contacts

data class ContactType(
    val type: String
) : ContactItem
