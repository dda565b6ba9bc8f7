package app.ui.listener

import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.cinema.CinemaListener
import app.observer.ToggleListener
import app.movies.MovieShowtimesState.ShowDay.CinemaShow

/** The cinemas of a show day; a tap is reported to [listener] (DispatchClickListener kind 0). */
class CinemaAdapter(
    @JvmField val cinemas: List<CinemaShow>,
    @JvmField val listener: CinemaListener?
) : RecyclerView.Adapter<CinemaAdapter.CinemaViewHolder>() {

    override fun getItemCount() = cinemas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CinemaViewHolder(CheckedTextView(parent.context), parent as RecyclerView)

    override fun onBindViewHolder(holder: CinemaViewHolder, position: Int) {
        holder.selectionView.text = cinemas[position].title
        holder.selectionView.isSelected = cinemas[position].selected
        holder.selectionView.setOnClickListener(DispatchClickListener(this, holder, 0))
    }

    /** Which cinemas are ticked in the filter, by position. */
    @JvmField val selected = BooleanArray(cinemas.size)

    /** Told when a cinema is ticked or unticked. */
    @JvmField var toggleListener: ToggleListener? = null

    class CinemaViewHolder(
        @JvmField val selectionView: CheckedTextView,
        @JvmField val recyclerView: RecyclerView
    ) : RecyclerView.ViewHolder(selectionView)
}
