/*
 * Shows each detail as a plain TextView holding its title, one row per list entry, and gives each
 * row a click listener built from this adapter, that row's detail and the value 3. The Navigator
 * is kept on the adapter so that listener can reach it.
 */
package mj;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.callbacks6.ItemClickListener;
import jb.DetailsModel;

/**
 * Lists a details screen's rows; a tap on a row asks the navigator for the screen its id names.
 */
public final class DetailsAdapter extends RecyclerView.Adapter<DetailsAdapter.DetailsHolder> {
    /**
     * Stored as passed in, not copied: the row count and every bind read this list, so later
     * changes show only once the adapter is notified.
     */
    public final List<DetailsModel.Detail> details;
    public final Navigator navigator;

    public DetailsAdapter(List<DetailsModel.Detail> details, Navigator navigator) {
        this.details = details;
        this.navigator = navigator;
    }

    /** Opens a screen by id. */
    public interface Navigator {
        void navigate(int id, Bundle args);
    }

    @NonNull
    @Override
    public DetailsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailsHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailsHolder holder, int position) {
        DetailsModel.Detail detail = details.get(position);
        ((TextView) holder.itemView).setText(detail.getTitle());
        // A new listener is set on every bind because holders are recycled and would otherwise
        // keep an earlier row's detail.
        holder.itemView.setOnClickListener(new ItemClickListener(this, detail, 3));
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /** One row's view. */
    public static final class DetailsHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE = 0;

        public DetailsHolder(View itemView) {
            super(itemView);
        }
    }
}
