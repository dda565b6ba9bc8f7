package app.search

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.Filter
import contacts.ContactItem
import contacts.ContactViewable

/**
 * Filters the contact rows by the typed text (a part of the name, any case, or of the number) and
 * marks that text in bold in the rows shown. An empty text shows every row, section headers too.
 */
class SearchFilter(
    private val items: List<ContactItem>,
    private val listener: ResultListener
) : Filter() {

    /** Told the rows that match each search. */
    interface ResultListener {
        fun onResults(contactListFiltered: List<ContactItem>)
    }

    private var query = ""

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val text = constraint?.toString()?.trim().orEmpty()
        val filtered = if (text.isEmpty()) items else items.filter {
            it is ContactViewable && (it.name.contains(text, ignoreCase = true) || it.phoneNumber.contains(text))
        }
        return FilterResults().apply {
            values = filtered
            count = filtered.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        query = constraint?.toString()?.trim().orEmpty()
        listener.onResults(results?.values as? List<ContactItem> ?: items)
    }

    /** [text] with the first match of the current search in bold. */
    fun highlight(text: String?): CharSequence {
        val value = text.orEmpty()
        val start = if (query.isEmpty()) -1 else value.indexOf(query, ignoreCase = true)
        if (start < 0) return value
        return SpannableString(value).apply {
            setSpan(StyleSpan(Typeface.BOLD), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
