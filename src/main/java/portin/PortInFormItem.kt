package portin

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.api.model.account.PortInState
import com.alsabex.selfcare.tw.R
import java.text.DateFormat

/**
 * The port-in form page of the status flipper. Its option list shows the donor network chosen so
 * far (secondary selection, form item 2) and the start date (tertiary selection, form item 3);
 * tapping a row hands its form item to [listener], which opens the picker for it.
 */
class PortInFormItem(
    context: Context,
    @JvmField val portInState: PortInState,
    @JvmField val listener: (Int) -> Unit
) {
    @JvmField var secondarySelection = -1
    @JvmField var tertiarySelection = -1

    /** The form items the option rows open, in row order. */
    @JvmField val options = listOf(2, 3)

    @JvmField val binding = Binding(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) })

    init {
        binding.optionList.adapter = OptionsAdapter(options, listener)
    }

    /** The views of the form page. */
    class Binding(@JvmField val optionList: RecyclerView)

    /** One row per form item: its label and the current choice (or the hint while none is made). */
    inner class OptionsAdapter(
        private val items: List<Int>,
        private val onClick: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val formItem = items[position]
            val res = holder.itemView.resources
            val hint = res.getString(R.string.porting_number_choose_network_hint)
            val (label, value) = if (formItem == 2) {
                res.getString(R.string.porting_number_donor_telco_text) to
                    PortInState.getDonorNetworkName(portInState.donorNetworkList, secondarySelection, hint)
            } else {
                res.getString(R.string.porting_number_date_text) to
                    (portInState.startDates?.getOrNull(tertiarySelection)?.let { DateFormat.getDateInstance().format(it) } ?: "")
            }
            (holder.itemView as TextView).text = "$label\n$value"
            holder.itemView.setOnClickListener { onClick(formItem) }
        }
    }
}
