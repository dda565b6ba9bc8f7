/*
 * Reads the phone's contacts on the IO dispatcher and returns them as Contact objects. It queries
 * the phone-number data table sorted by display name. That table has one row per number, so a
 * contact with two numbers gives two entries. A null resolver, a null cursor or a cursor with no
 * rows each give an empty list.
 */
package com.alsabex.selfcare.ui.contacts.task

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import com.alsabex.selfcare.model.sync.Contact
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLog

private const val LOG_IDENTIFIER = "SyncContact"

suspend fun importFromPhone(contentResolver: ContentResolver?): List<Contact> {
    return withContext(Dispatchers.IO) {
        val list = mutableListOf<Contact>()
        // With no resolver, the empty list is returned without running a query.
        if (contentResolver == null) return@withContext list
        // Querying on contacts
        val cursor: Cursor? = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, // URI
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
            ),  //Projection
            null,  //Selection
            null,  //Selection-Arguments
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        ) //Sorted by ascending of the name
        if (cursor == null) {
            AppLog.tag(LOG_IDENTIFIER).log("cursor null")
            return@withContext list
        }
        // The cursor is closed before returning here, because the close after the loop is never
        // reached on this path.
        if (cursor!!.count <= 0) {
            AppLog.tag(LOG_IDENTIFIER).log("No contacts available!")
            cursor.close()
            return@withContext list
        }
        // Column indexes are looked up again on every row. A row is skipped unless
        // HAS_PHONE_NUMBER is above 0.
        while (cursor.moveToNext()) {
            val hasPhoneNumbers =
                cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER)) > 0
            if (hasPhoneNumbers) {
                //Retrieve number of a contact
                val contactId: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NAME_RAW_CONTACT_ID)).orEmpty()
                // orEmpty turns a null column into an empty string, so the check below drops that
                // row.
                val name: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)).orEmpty()
                val phoneNumber: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).orEmpty()
                val contact = Contact(contactId, name, phoneNumber)
                // A Contact is built for every row, but only rows with a non-blank name and a
                // non-empty number are kept. A number made only of spaces passes this check, while
                // a name made only of spaces does not.
                if (!name.isBlank() && !phoneNumber.isNullOrEmpty()) {
                    list.add(contact)
                }
            }
        }
        cursor.close()
        // The list keeps the cursor's ascending display-name order.
        list
    }
}
