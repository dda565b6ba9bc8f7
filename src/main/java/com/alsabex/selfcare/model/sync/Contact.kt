package com.alsabex.selfcare.model.sync

/**
 * One phone number of a contact read from the device's address book.
 */
class Contact(private val id: String, private val name: String, private val phoneNumber: String) {

    fun id(): String = id

    fun name(): String = name

    fun phoneNumber(): String = phoneNumber
}
