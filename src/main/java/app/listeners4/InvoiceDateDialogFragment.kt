package app.listeners4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import app.callbacks6.ScreenClickListener
import com.alsabex.selfcare.tw.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks the invoice date of the bill upload form, starting at the "invoiceDate" argument and no
 * later than today. Its button (ScreenClickListener kind 4) sends the date, formatted with
 * [dateFormat], to the target fragment as "date_info".
 */
class InvoiceDateDialogFragment : DialogFragment() {
    @JvmField var datePicker: DatePicker? = null
    @JvmField val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_invoice_date, container, false)
        val picker = view.findViewById<DatePicker>(R.id.datePicker)
        picker.maxDate = System.currentTimeMillis()
        arguments?.getString("invoiceDate")?.let { runCatching { dateFormat.parse(it) }.getOrNull() }?.let {
            val date = Calendar.getInstance().apply { time = it }
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        }
        datePicker = picker
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener(ScreenClickListener(this, 4))
        return view
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
