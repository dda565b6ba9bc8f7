/*
 * A RecyclerView adapter for rollover rows. It copies the given data into its own list, inflates
 * row_rollover_data for each holder and binds a title plus an optional HTML description.
 */
package app.rollover2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.unlimiteddata.rollover.model.pojo.UnlimitedDataRollOverResponse;

import java.util.ArrayList;
import java.util.List;

import analytics.AnalyticsLogger;

public class RolloverDataAdapter extends RecyclerView.Adapter {
    /**
     * Holds the adapter's own copy of the rows; a null argument leaves it empty.
     */
    public List<UnlimitedDataRollOverResponse.RolloverData> items = new ArrayList<>();

    public RolloverDataAdapter(List<UnlimitedDataRollOverResponse.RolloverData> data) {
        if (data != null)
            items.addAll(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rollover_data, parent, false);
        return new RolloverViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RolloverViewHolder hld = (RolloverViewHolder) holder;
        UnlimitedDataRollOverResponse.RolloverData item = items.get(position);
        hld.titleView.setText(item.getTitle());
        // A null or empty description is set to GONE, so a recycled holder does not keep the
        // previous row's text visible.
        if (item.getDescription() != null && !item.getDescription().isEmpty()) {
            // The description is rendered as HTML through AnalyticsLogger.fromHtml before display.
            hld.descView.setText(AnalyticsLogger.fromHtml(item.getDescription()));
            hld.descView.setVisibility(View.VISIBLE);
        } else {
            hld.descView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner holder that caches the title and description views once per inflated row.
     */
    public class RolloverViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, descView;

        public RolloverViewHolder(@NonNull View v) {
            super(v);
            titleView = v.findViewById(R.id.tvTitle);
            descView = v.findViewById(R.id.tvDesc);
        }
    }
}
