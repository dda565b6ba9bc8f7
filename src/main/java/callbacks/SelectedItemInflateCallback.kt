package callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.alsabex.selfcare.ui.contacts.ContactBroadcastFragment
import contacts.ContactViewable

/**
 * Finishes a selected-contact chip inflated off the main thread: it shows the contact's name,
 * keeps the contact in its tag and joins the chip row, unless the contact was unselected meanwhile.
 */
class SelectedItemInflateCallback(
    private val contact: ContactViewable,
    private val fragment: ContactBroadcastFragment
) : AsyncLayoutInflater.OnInflateFinishedListener {

    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
        if (!fragment.selectedContacts.containsKey(contact.id)) return
        (view as? TextView)?.text = contact.name
        view.tag = contact
        parent?.addView(view)
    }
}
