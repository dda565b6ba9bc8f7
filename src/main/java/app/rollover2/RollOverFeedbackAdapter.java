package app.rollover2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alsabex.selfcare.tw.R;

import java.util.List;

/**
 * Lists the reasons for leaving rollover as checkboxes, one choice at a time. Checking a reason
 * posts true to selected and the reason's text to question; unchecking it posts false.
 */
public class RollOverFeedbackAdapter extends RecyclerView.Adapter<RollOverFeedbackAdapter.FeedbackViewHolder> {
    public final List<String> points;
    public final MutableLiveData<Boolean> selected;
    public final MutableLiveData<String> question;
    /**
     * NO_POSITION (-1) means nothing is checked. Keeping a single index is what allows only one
     * choice.
     */
    public int checkedPosition = RecyclerView.NO_POSITION;

    public RollOverFeedbackAdapter(List<String> points, MutableLiveData<Boolean> selected, MutableLiveData<String> question) {
        this.points = points;
        this.selected = selected;
        this.question = question;
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rollover_feedback, parent, false);
        return new FeedbackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        holder.checkBox.setText(points.get(position));
        // Recycled rows get their checked state from checkedPosition on every bind, not from their
        // last use.
        holder.checkBox.setChecked(position == checkedPosition);
        holder.checkBox.setOnClickListener(v -> {
            // The position is read at click time because rows can move after binding. NO_POSITION
            // during a pending layout means the click is ignored.
            int clicked = holder.getAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) return;
            // For example, with row 2 checked, tapping row 2 gives NO_POSITION (unchecked), while
            // tapping row 4 gives 4.
            checkedPosition = clicked == checkedPosition ? RecyclerView.NO_POSITION : clicked;
            boolean any = checkedPosition != RecyclerView.NO_POSITION;
            selected.setValue(any);
            // On uncheck, question keeps its last text, so only selected tells whether a reason is
            // chosen.
            if (any) question.setValue(points.get(checkedPosition));
            // A full refresh clears the box of the previously checked row, which may be a
            // different view.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public FeedbackViewHolder(View view) {
            super(view);
            // The row layout must contain cbFeedback, or checkBox is null.
            checkBox = view.findViewById(R.id.cbFeedback);
        }
    }
}
