/*
 * Adapts a list of moods for a spinner-style view, using the same row for the closed view and the
 * drop-down list. Both go through getItemView, which reuses convertView or inflates
 * item_inquiry_type, then shows the mood's label as the title.
 */
package app.ui.lists

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.inquiry.InquiryResponse
import com.alsabex.selfcare.tw.R

class MoodArrayAdapter(context: Context, moods: List<InquiryResponse.Data.Form.Mood>) :
    ArrayAdapter<InquiryResponse.Data.Form.Mood>(context, 0, moods) {
    fun getItemView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        val mood = getItem(position)
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_inquiry_type, parent, false)
        }
        // The title id comes from the chat library's R class, so the row layout must contain a
        // TextView with that id.
        view!!.findViewById<TextView>(zendesk.chat.R.id.title).text = mood?.label
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItemView(position, convertView, parent)
    }
}
