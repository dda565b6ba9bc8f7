package ticket

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.alsabex.selfcare.v2.faq.view.SendEmailTicketFragment
import java.util.Calendar

/** Writes the date picked in the ticket form's date-of-birth picker into its field. */
class DobDateSetListener(private val fragment: SendEmailTicketFragment) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val date = Calendar.getInstance().apply { set(year, month, dayOfMonth) }.time
        fragment.dob.setText(fragment.dateFormat.format(date))
    }
}
