/*
 * Holds a help-screen payload that Gson fills from JSON, with each key bound to a field through
 * @SerializedName. HelpResponse is the root, and each of its sections is a nested class: port-in
 * status, FAQ items, other items, top FAQs, meta and error. Fields are private or have private
 * setters, so their values come from reflective deserialization rather than from callers. Readers
 * go through the getters or the public property getters. Every class implements Serializable and
 * overrides equals, hashCode and toString, though some classes leave a field out of all three.
 */
package com.alsabex.selfcare.help.data

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Root object; code and error have no getters, so outside this class they show only through
 * equals, hashCode and toString.
 */
class HelpResponse : Serializable {

    @SerializedName("code")
    private var code: Int = 0

    @SerializedName("portin_status")
    private var portInStatus: PortInStatus? = null


    @SerializedName("faq_items")
    private var faqItems: FaqItems? = null

    /**
     * The empty-list default stays in place when the key is absent from the JSON, because Gson can
     * call the no-argument constructor that sets it.
     */
    @SerializedName("other_items")
    private var otherItems: List<OtherItem> = emptyList()

    @SerializedName("top_faqs")
    private var topFaqs: TopFaqs? = null

    @SerializedName("meta")
    private var meta: Meta? = null

    @SerializedName("error")
    private var error: Error? = null

    /**
     * Java-style accessors over the private fields; each null-typed section is null when the
     * response omitted it.
     */
    fun getPortInStatus(): PortInStatus? {
        return this.portInStatus
    }

    fun getFaqItems(): FaqItems? {
        return this.faqItems
    }

    fun getOtherItems(): List<OtherItem> {
        return this.otherItems
    }

    fun getTopFaqs(): TopFaqs? {
        return this.topFaqs
    }

    fun getMeta(): Meta? {
        return this.meta
    }

    override fun toString(): String {
        return "HelpResponse(code=$code, portInStatus=$portInStatus, faqItems=$faqItems, otherItems=$otherItems, topFaqs=$topFaqs, meta=$meta, error=$error)"
    }

    /**
     * Compares all seven fields, including code and error, which nothing outside the class can
     * read; nested sections compare through their own equals overrides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HelpResponse) return false

        if (code != other.code) return false
        if (portInStatus != other.portInStatus) return false
        if (faqItems != other.faqItems) return false
        if (otherItems != other.otherItems) return false
        if (topFaqs != other.topFaqs) return false
        if (meta != other.meta) return false
        if (error != other.error) return false

        return true
    }

    /**
     * Folds each field into the result with the usual 31 multiplier, in declaration order. For
     * example, with code 200 the first fold gives 31 * 200 = 6200 plus the port-in status hash.
     */
    override fun hashCode(): Int {
        var result = code
        // On a nullable receiver, hashCode() resolves to Kotlin's Any?.hashCode extension, which
        // returns 0 for null, so a missing section adds 0 rather than throwing.
        result = 31 * result + (portInStatus.hashCode() ?: 0)
        result = 31 * result + (faqItems.hashCode() ?: 0)
        result = 31 * result + otherItems.hashCode()
        result = 31 * result + (topFaqs.hashCode() ?: 0)
        result = 31 * result + (meta.hashCode() ?: 0)
        result = 31 * result + (error.hashCode() ?: 0)
        return result
    }

    /**
     * Error details with non-null string fields that default to empty; none of them has an
     * accessor.
     */
    class Error : Serializable {
        @SerializedName("title")
        private var title: String = ""

        @SerializedName("subtitle")
        private var subtitle: String = ""

        @SerializedName("description")
        private var description: String = ""

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            // The fields are checked in a different order from their declaration, which does not
            // change the outcome, since all three must match.
            if (description != other.description) return false
            if (subtitle != other.subtitle) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash starts from description and then folds in subtitle and title, so the order
            // differs from equals but covers the same three fields.
            var result = description.hashCode()
            result = 31 * result + subtitle.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Error(description=$description, subtitle=$subtitle, title=$title)"
        }


    }

    /**
     * One entry of the other_items array; type is the only field with a public setter.
     */
    class OtherItem : Serializable {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("subtitle")
        var subtitle: String? = null
            private set

        @SerializedName("item_id")
        var itemId: String? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("action")
        var action: Action? = null
            private set

        /**
         * type is not compared here, nor used in hashCode or toString, so two items that differ
         * only in type are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherItem) return false

            if (action != other.action) return false
            if (itemId != other.itemId) return false
            if (subtitle != other.subtitle) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = action?.hashCode() ?: 0
            result = 31 * result + (itemId?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OtherItem(action=$action, itemId=$itemId, subtitle=$subtitle, title=$title)"
        }
    }

    /**
     * Port-in status section; the JSON key image_url is bound to the property leftIcon.
     */
    class PortInStatus : Serializable {
        @SerializedName("state")
        var state: String? = null

        @SerializedName("item_id")
        private var itemId: String = ""

        @SerializedName("subtitle")
        var subtitle: String? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("image_url")
        var leftIcon: String? = null
            private set

        @SerializedName("action")
        var action: Action? = null
            private set

        /**
         * state is left out of equality and hashing, while the private itemId, which has no
         * getter, is included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PortInStatus) return false

            if (action != other.action) return false
            if (itemId != other.itemId) return false
            if (leftIcon != other.leftIcon) return false
            if (subtitle != other.subtitle) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Starts from itemId.hashCode() directly because itemId is non-null; every nullable field
         * after it contributes 0 when null.
         */
        override fun hashCode(): Int {
            var result = itemId.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (subtitle?.hashCode() ?: 0)
            result = 31 * result + (leftIcon?.hashCode() ?: 0)
            result = 31 * result + (action?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PortInStatus(itemId=$itemId, title=$title, subtitle=$subtitle, leftIcon=$leftIcon, action=$action)"
        }
    }

    /**
     * Top FAQ block: a header plus an optional list of Item entries.
     */
    class TopFaqs : Serializable {
        @SerializedName("header_title")
        var header: String? = null
            private set

        @SerializedName("items")
        var items: List<Item>? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopFaqs) return false

            if (header != other.header) return false
            // List equality is element by element in order, using Item.equals, so the same items
            // in another order are not equal.
            if (items != other.items) return false

            return true
        }

        override fun hashCode(): Int {
            var result = header?.hashCode() ?: 0
            result = 31 * result + (items?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "TopFaqs(header=$header, items=$items)"
        }
    }

    /**
     * Wrapper for the meta key, which carries only the customer_detail object.
     */
    class Meta : Serializable {

        @SerializedName("customer_detail")
        var customerDetails: CustomerDetails? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Meta) return false

            if (customerDetails != other.customerDetails) return false

            return true
        }

        override fun hashCode(): Int {
            // A Meta with no customer details hashes to 0.
            return customerDetails?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Meta(customerDetails=$customerDetails)"
        }
    }

    /**
     * Customer details; highValue is a nullable Boolean, so it can be absent, true or false, and
     * it has no accessor.
     */
    class CustomerDetails : Serializable {
        @SerializedName("high_value")
        private var highValue: Boolean? = null

        @SerializedName("zendesk_label")
        var zendeskLabel: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerDetails) return false

            // A null highValue equals only another null, so a missing flag never matches an
            // explicit false.
            if (highValue != other.highValue) return false
            if (zendeskLabel != other.zendeskLabel) return false

            return true
        }

        override fun hashCode(): Int {
            var result = highValue?.hashCode() ?: 0
            result = 31 * result + (zendeskLabel?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CustomerDetails(highValue=$highValue, zendeskLabel=$zendeskLabel)"
        }
    }

    /**
     * Element type of TopFaqs.items: a title paired with an optional Action.
     */
    class Item : Serializable {
        @SerializedName("action")
        var action: Action? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (action != other.action) return false
            if (title != other.title) return false

            return true
        }

        /**
         * Same 31-fold scheme as the other nested classes; a null action or title contributes 0.
         */
        override fun hashCode(): Int {
            var result = action?.hashCode() ?: 0
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Item(action=$action, title=$title)"
        }
    }

    /**
     * FAQ section: featured entries, header and show-all labels, and an optional contact-us entry.
     */
    class FaqItems : Serializable {
        /**
         * Non-null with an empty default, so readers can iterate without a null check when the key
         * is absent.
         */
        @SerializedName("featured")
        var featured: List<Featured> = emptyList()
            private set

        @SerializedName("header_title")
        var header: String? = null
            private set

        @SerializedName("show_all_title")
        var showAllTitle: String? = null
            private set

        @SerializedName("contact_us")
        var contactUs: ContactUs? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FaqItems) return false

            // featured is compared as an ordered list through Featured.equals; the other fields
            // are compared by value.
            if (featured != other.featured) return false
            if (header != other.header) return false
            if (showAllTitle != other.showAllTitle) return false
            if (contactUs != other.contactUs) return false

            return true
        }

        override fun hashCode(): Int {
            var result = featured.hashCode()
            result = 31 * result + (header?.hashCode() ?: 0)
            result = 31 * result + (showAllTitle?.hashCode() ?: 0)
            result = 31 * result + (contactUs?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "FaqItems(featured=$featured, header=$header, showAllTitle=$showAllTitle, contactUs=$contactUs)"
        }
    }

    /**
     * The fields are vals initialised to null, so any non-null value comes only from Gson writing
     * the fields reflectively during deserialization.
     */
    class ContactUs : Serializable {
        @SerializedName("subtitle")
        val subtitle: String? = null

        @SerializedName("action")
        val action: Action? = null

        @SerializedName("title")
        val title: String? = null

        /** The title, under the name the help list builder reads. */
        fun getTitle2(): String? = title

        /**
         * Compares subtitle, action and title, the same three fields that hashCode folds in.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContactUs) return false

            if (subtitle != other.subtitle) return false
            if (action != other.action) return false
            if (title != other.title) return false

            return true
        }

        override fun hashCode(): Int {
            var result = subtitle?.hashCode() ?: 0
            result = 31 * result + (action?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ContactUs(subtitle=$subtitle, action=$action, title=$title)"
        }
    }

    /**
     * One featured FAQ entry; title is declared non-null with an empty default, unlike the
     * nullable titles elsewhere.
     */
    class Featured : Serializable {
        @SerializedName("action")
        var action: Action? = null
            private set

        @SerializedName("image_url")
        var imageUrl: String? = null
            private set

        @SerializedName("title")
        var title: String = ""
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Featured) return false

            if (action != other.action) return false
            if (imageUrl != other.imageUrl) return false
            if (title != other.title) return false

            return true
        }

        /**
         * title.hashCode() is called directly because the declared type is non-null String, while
         * action and imageUrl use the null-safe form.
         */
        override fun hashCode(): Int {
            var result = action?.hashCode() ?: 0
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "Featured(action=$action, imageUrl=$imageUrl, title=$title)"
        }
    }

}
