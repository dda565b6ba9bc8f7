package contacts

/**
 * A row of the contacts list: a ContactType section header or a ContactViewable contact.
 */
interface ContactItem
