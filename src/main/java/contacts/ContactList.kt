package contacts

import ew.b_2

/**
 * Serialized as a single contacts array of plain strings.
 */
data class ContactList(
    @b_2("contacts")
    val contacts: List<String>
)
