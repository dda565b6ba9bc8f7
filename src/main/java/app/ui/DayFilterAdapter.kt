/*
 * Keeps the selected day in two places, this adapter's selectedIndex and the fragment's view
 * model, and a tap updates both before redrawing and calling filterShows last.
 */
package app.ui

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.observer.MovieDetailsViewModel
import com.alsabex.selfcare.discover.movies.MovieDetailsFragment
import datetime.formattedLocalDate
import datetime.toLocalDate
import java.time.Instant

/**
 * The movie page's row of show days. The selected day is bold; a day that starts a new month also
 * shows the month's name. Tapping a day selects it and shows that day's cinemas.
 */
class DayFilterAdapter(
    private val days: List<MovieDetailsViewModel.MovieDayFiltersData>,
    private var selectedIndex: Int,
    private val fragment: MovieDetailsFragment
) : RecyclerView.Adapter<DayFilterAdapter.DayViewHolder>() {

    class DayViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount() = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val text = TextView(parent.context)
        // Converts 12 dp to pixels: at density 2.0, each side gets 24 px.
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        return DayViewHolder(text)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days[position]
        // day.time is read as epoch seconds, and only its short month name is shown.
        val month = Instant.ofEpochSecond(day.time).toLocalDate().formattedLocalDate("MMM")
        holder.text.text = if (day.showMonthName) "$month\n${day.filterValue}" else day.filterValue
        holder.text.setTypeface(null, if (position == selectedIndex) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setOnClickListener {
            // Reads the row's current position at tap time rather than the bound position;
            // NO_POSITION means the row has no place in the list, so the tap is ignored.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedIndex = index
            fragment.viewModel.selectedIndex = index
            // Redraws every row so the bold moves from the old day to the new one.
            notifyDataSetChanged()
            fragment.filterShows()
        }
    }
}
