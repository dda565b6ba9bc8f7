/*
 * Shows one section's movies as rows and reports taps and save toggles upward. submitFilms swaps
 * the list and redraws every row. Each bind gives the poster a transition name unique to section
 * and row, and a tap sends that name with the poster view. The toggle goes through
 * FilteredMovieCheckedListener, which is handed the movie, the holder and this adapter.
 */
package observer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.movies.CinemaSectionsResponse.Movie
import app.observer.FilteredMovieCheckedListener
import com.alsabex.selfcare.discover.movies.FilteredMovieAdapter
import com.alsabex.selfcare.discover.movies.model.SelectedMovieData
import com.alsabex.selfcare.tw.R

/**
 * The movies of one "basic" discover section: poster, name and a save toggle. A tap opens the
 * movie, the toggle saves or unsaves it; both go to [actionListener] with the section's tracking data.
 */
class FilmsAdapter(
    @JvmField val actionListener: ((SelectedMovieData) -> Unit)?,
    @JvmField val sectionName: String,
    private val sectionPosition: Int
) : RecyclerView.Adapter<FilmsAdapter.MovieViewHolder>() {

    /**
     * Readable from outside, replaced only through submitFilms.
     */
    var items: List<Movie> = emptyList()
        private set

    fun submitFilms(films: List<Movie>?) {
        // A null list becomes empty.
        items = films.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MovieViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_discover_film, parent, false))

    override fun onBindViewHolder(holder: MovieViewHolder, position: Int) {
        val movie = items[position]
        holder.name.text = movie.movieName
        // For example, section 2, row 5 gives "FilmsAdapter2-5". The same name keys the
        // shared-element map sent on tap.
        holder.poster.transitionName = "FilmsAdapter$sectionPosition-$position"
        movie.posterUrl?.let { ImageLoader.with(holder.poster).load(it).into(holder.poster) }
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // fires no save or unsave.
        holder.save.setOnCheckedChangeListener(null)
        holder.save.isChecked = movie.selected
        holder.save.setOnCheckedChangeListener(FilteredMovieCheckedListener(movie, holder, this))
        holder.itemView.setOnClickListener {
            // contentPosition is one-based, so the row at adapter position 0 is reported as 1.
            actionListener?.invoke(SelectedMovieData(mapOf(
                "movieContentId" to movie.contentId,
                "contentPosition" to holder.bindingAdapterPosition + 1,
                "sectionName" to sectionName,
                "movie_name" to movie.movieName,
                "movie_poster_url" to movie.posterUrl),
                FilteredMovieAdapter.Action.SHOW_DETAIL, null,
                mapOf(holder.poster.transitionName to holder.poster)))
        }
    }

    class MovieViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val poster: ImageView = view.findViewById(R.id.film_poster)
        val name: TextView = view.findViewById(R.id.film_name)
        val save: CheckBox = view.findViewById(R.id.film_save)
    }
}
