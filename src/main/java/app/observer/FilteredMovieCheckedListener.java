/*
 * Reports a save toggle on one movie row. When the row's compound button changes, the listener
 * reads the movie, the row's current adapter position and the adapter's section name, and packs
 * them into a map. It then passes that map to the adapter's action listener with a SAVED or
 * UNSAVED action.
 */
package app.observer;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.discover.movies.FilteredMovieAdapter;

import app.movies.CinemaSectionsResponse;
import observer.FilmsAdapter;
import com.alsabex.selfcare.discover.movies.model.SelectedMovieData;

import java.util.Map;

import kotlin.Pair;

public final class FilteredMovieCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * These three fields are read on each toggle, so the position is the row's position at click
     * time, not at bind time.
     */
    public final CinemaSectionsResponse.Movie item;
    public final FilmsAdapter.MovieViewHolder holder;
    public final FilmsAdapter adapter;

    public FilteredMovieCheckedListener(CinemaSectionsResponse.Movie item, FilmsAdapter.MovieViewHolder holder, FilmsAdapter adapter) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CinemaSectionsResponse.Movie movieItem = this.item;
        RecyclerView.ViewHolder viewHolder = this.holder;
        FilmsAdapter sectionAdapter = this.adapter;
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("movieContentId", movieItem.getContentId());
        // getBindingAdapterPosition is 0-based, so the first row is sent as 1.
        // RecyclerView.NO_POSITION (-1), seen while the row is detached, is sent as 0.
        Integer position = viewHolder.getBindingAdapterPosition() + 1;
        pairs[1] = new Pair<>("contentPosition", position);
        pairs[2] = new Pair<>("sectionName", sectionAdapter.sectionName);
        pairs[3] = new Pair<>("movie_name", movieItem.getMovieName());
        // mapOf keeps the pairs in insertion order. The four keys are distinct, so no entry
        // overwrites another.
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        kotlin.jvm.functions.Function1<SelectedMovieData, kotlin.Unit> actionListener = sectionAdapter.actionListener;
        // Without a listener the toggle only changes the button's look and nothing is reported.
        if (actionListener != null) {
            // isChecked is the new checked state: checked sends SAVED and unchecked sends UNSAVED.
            actionListener.invoke(new SelectedMovieData(map, isChecked ? FilteredMovieAdapter.Action.SAVED : FilteredMovieAdapter.Action.UNSAVED,
                    null, null));
        }
    }
}
