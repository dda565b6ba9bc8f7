/*
 * Shows genders in a spinner. Both the closed view and the dropdown rows come from the platform
 * spinner layout, and their text is then replaced by a localized label.
 */
package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.v2.sphere.service.model.User

/** Gender choices of the card order form; EMPTY shows as a blank first row. */
class GenderSpinnerAdapter(context: Context, genders: List<User.Gender>) :
    ArrayAdapter<User.Gender>(context, android.R.layout.simple_spinner_item, genders) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        // Male and female get string resources; any other value, including EMPTY, shows as empty
        // text, so a leading EMPTY entry gives a blank first row.
        val gender = getItem(position)
        (view as? TextView)?.text = when (gender) {
            User.Gender.MALE -> context.getString(R.string.gender_male)
            User.Gender.FEMALE -> context.getString(R.string.gender_female)
            else -> ""
        }
        return view
    }
}
