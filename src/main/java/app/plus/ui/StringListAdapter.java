/*
 * RecyclerView adapter that shows one string per row, in the row_dream_plan layout's tvTitle view.
 * Callers that replace the public items list must notify the adapter afterwards, as
 * ObserverRouter's kind 0 branch does.
 */
package app.plus.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

import java.util.ArrayList;
import java.util.List;

public class StringListAdapter extends RecyclerView.Adapter {
    /**
     * Never null; the constructor copies the given elements into this list, so later changes to
     * the caller's list do not show up here.
     */
    public List<String> items = new ArrayList();

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tvTitle);
        }
    }

    public StringListAdapter(List<String> list) {
        if (list != null) {
            this.items.addAll(list);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TitleViewHolder) viewHolder).title.setText(this.items.get(i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is inflated with attachToRoot false because RecyclerView attaches each row
        // itself.
        return new TitleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_dream_plan, viewGroup, false));
    }
}
