/*
 * Shows each option's value as a single-choice row with a check mark. selectedPosition marks the
 * one row drawn checked. Each bind attaches an OptionClickListener built from this adapter, the
 * holder and the row's option, and that listener receives the row's taps.
 */
package app.option.click

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import options.Option

/**
 * A single-choice list of [options]: the tapped row is checked and its key and value go to
 * [onOptionSelected] (see OptionClickListener).
 */
class OptionsAdapter(
    private val options: List<Option>,
    private val onOptionSelected: (String, String) -> Unit
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    /**
     * Starts at NO_POSITION, so no row is checked until this field is set; every bind reads it.
     */
    @JvmField var selectedPosition = RecyclerView.NO_POSITION

    class OptionViewHolder(val textView: CheckedTextView, @JvmField val onOptionSelected: (String, String) -> Unit) :
        RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView,
        onOptionSelected
    )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.textView.text = option.value
        /**
         * The check state is set both ways on each bind, so a recycled row that was checked for
         * another position shows unchecked here.
         */
        holder.textView.isChecked = position == selectedPosition
        holder.itemView.setOnClickListener(OptionClickListener(this, holder, option))
    }

    override fun getItemCount() = options.size
}
