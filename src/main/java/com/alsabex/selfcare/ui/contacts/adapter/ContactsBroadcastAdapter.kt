/*
 * Shows contacts and section headers in a RecyclerView, with a checkbox on each contact row, and
 * narrows the list through a SearchFilter. The constructor copies the full list into items. Each
 * filter result then replaces items and redraws every row. Binding picks the row kind by the
 * item's runtime type. Row clicks and checkbox toggles go to ViewClickHandler and
 * MultiClickListener, which are given the holder, and in the checkbox case the contact and this
 * adapter. The listener's removal and selection callbacks fall back to onContactClicked unless
 * they are overridden.
 */
package com.alsabex.selfcare.ui.contacts.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.CustomizeDataCombiner
import app.listeners.ViewClickHandler
import app.listeners3.MultiClickListener
import app.search.SearchFilter
import com.alsabex.selfcare.tw.R
import contacts.ContactItem as Contact2
import contacts.ContactType
import contacts.ContactViewable

class ContactsBroadcastAdapter(
    var context: Context,
    originalItems: List<Contact2>,
    @JvmField val listener: OnContactClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The rows currently shown, as a public field. Each filter result clears it and refills it, so
     * any reference to it sees the filtered contents.
     */
    @JvmField val items = mutableListOf<Contact2>()
    /**
     * The filter is built from originalItems. Its result callback swaps the whole items list and
     * calls notifyDataSetChanged, so every filter pass rebinds every row and no change is
     * animated.
     */
    private val filter = SearchFilter(
        originalItems,
        object : SearchFilter.ResultListener {
            override fun onResults(contactListFiltered: List<Contact2>) {
                items.clear()
                items.addAll(contactListFiltered)
                notifyDataSetChanged()
            }
        })

    /**
     * This runs after the property initializers, so filter already exists. It makes the full list
     * visible before any search runs.
     */
    init {
        items.clear()
        items.addAll(originalItems)
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The row kind comes from the runtime type: a ContactType gives SECTION (0) and anything else
     * gives CONTACT (1). onCreateViewHolder relies on these same ids.
     */
    override fun getItemViewType(position: Int): Int {
        return when(items[position]) {
            is ContactType -> RowType.SECTION.id
            else -> RowType.CONTACT.id
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item that is neither ContactViewable nor ContactType still gets a CONTACT row, but
        // none of its fields are bound.
        if (items[position] is ContactViewable) {
            val contact = items[position] as ContactViewable
            val contactHolder = holder as ContactViewHolder
            contactHolder.view.setOnClickListener(ViewClickHandler(contactHolder, 4))
            // The name and phone are passed through filter.highlight before display. Each view is
            // hidden when its trimmed value is empty. The non-null assertions throw if a contact
            // has a null name or phone number.
            contactHolder.nameText.text = filter.highlight(contact.name)
            contactHolder.nameText.visibility =
                if (TextUtils.isEmpty(contact.name!!.trim())) View.GONE else View.VISIBLE
            contactHolder.phoneText.text = filter.highlight(contact.phoneNumber)
            contactHolder.phoneText.visibility =
                if (TextUtils.isEmpty(contact.phoneNumber!!.trim())) View.GONE else View.VISIBLE
            contactHolder.statusCheckBox.setOnClickListener(null)
            // The checkbox shows the selection stored on the contact. A new MultiClickListener for
            // this contact replaces the one left from the row's earlier use.
            contactHolder.statusCheckBox.isChecked = contact.isSelected
            contactHolder.statusCheckBox.setOnClickListener(MultiClickListener(contact, contactHolder, this, 1))
        } else if (items[position] is ContactType) {
            val sectionItem = items[position] as ContactType
            (holder as SectionViewHolder).sectionNameText.text = sectionItem.type
        }
    }

    /**
     * A viewType of 0 inflates the section layout, and any other value inflates the contact
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RowType.SECTION.id) {
            val contactSectionItem = CustomizeDataCombiner.inflateView(context, R.layout.contact_section_item, parent, false,
                    "from(context).inflate(\n \u2026  false\n                )")
            return SectionViewHolder(contactSectionItem)
        }
        val contactItem = CustomizeDataCombiner.inflateView(context, R.layout.contact_broadcast_list_item, parent, false,
                "from(context).inflate(\n \u2026      false\n            )")
        return ContactViewHolder(contactItem)
    }

    /**
     * These ids are what getItemViewType returns and what onCreateViewHolder compares against.
     */
    enum class RowType(val id: Int) {

        SECTION(0),
        CONTACT(1)

    }

    class ContactViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.contact_broadcast_item_name_txt)
        val phoneText: TextView = view.findViewById(R.id.contact_broadcast_item_phone_txt)
        @JvmField var statusCheckBox: CheckBox = view.findViewById(R.id.contact_broadcast_item_status)
    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var sectionNameText: TextView = itemView.findViewById(R.id.contact_section_name_txt)
    }

    /**
     * Only onContactClicked has to be implemented, because the other two callbacks delegate to it
     * by default.
     */
    interface OnContactClickListener {

        fun onContactClicked(contact: ContactViewable)

        /** A contact deselected outside the list (its chip closed); handled like a click that unselected it. */
        fun onContactRemoved(contact: ContactViewable) = onContactClicked(contact)

        /** The contact's checkbox was toggled; its selection is already stored on the contact. */
        fun onContactSelected(contact: ContactViewable) = onContactClicked(contact)

    }

}
