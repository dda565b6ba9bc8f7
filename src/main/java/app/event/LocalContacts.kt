/*
 * Looks up and adds device contacts through the app context's ContentResolver: one method asks the
 * PhoneLookup provider whether a number is known, and the other inserts a new raw contact with its
 * data rows in a single batch. The two methods share only the context.
 */
package app.event

import android.content.ContentProviderOperation
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName

/** The phone's address book, as the support screen checks for and adds its WhatsApp contact. */
class LocalContacts(private val context: Context) {

    /** True when some contact has this phone number. */
    fun hasContact(number: String): Boolean {
        // The number is URI-encoded so characters such as '+' or '#' stay inside the single path
        // segment of the filter URI.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number))
        // The query may return null; use closes the cursor on every path, including the early
        // return from inside the block.
        context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup._ID), null, null, null)?.use {
            return it.count > 0
        }
        // A null cursor counts as no match.
        return false
    }

    /** Adds a local contact with the name, work number and (when given) company. */
    fun addContact(number: String, name: String, company: String?) {
        val data = ContactsContract.Data.CONTENT_URI
        // Operation 0 inserts the raw contact with a null account type and name, which makes it a
        // local contact. Each data row's back reference to index 0 takes the id that this insert
        // produces, so the raw contact must stay first in the list.
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build(),
            ContentProviderOperation.newInsert(data).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name).build(),
            ContentProviderOperation.newInsert(data).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                .withValue(Phone.NUMBER, number).withValue(Phone.TYPE, Phone.TYPE_WORK).build()
        )
        // A null or empty company adds no organization row, so the batch then has three
        // operations.
        if (!company.isNullOrEmpty()) {
            ops.add(ContentProviderOperation.newInsert(data).withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE)
                .withValue(Organization.COMPANY, company).build())
        }
        // applyBatch runs the operations together, and its exceptions are not caught here.
        context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)
    }
}
