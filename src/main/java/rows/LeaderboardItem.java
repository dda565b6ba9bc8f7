/*
 * Renders one leaderboard row for a profile-style list. getView reuses or inflates
 * item_leader_list, writes the model's position as the rank and shows the avatar frame only for
 * golden-circle rows. It also sets a click that passes the model to the listener with true.
 * onDataChanged ignores updates, so the row shows only what the constructor received.
 */
package rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsabex.api.model.account.LeaderBoardModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.LeaderboardFragment2;

import profile.BaseProfileItem;

/**
 * One row of a leaderboard tab: the user's rank in the leaderboard; golden-circle rows show the
 * golden badge. Tapping the row opens the leaderboard through the listener.
 */
public class LeaderboardItem extends BaseProfileItem {
    public final Context context;
    public final LeaderBoardModel model;
    /**
     * May be null; taps then do nothing.
     */
    public final LeaderboardFragment2.OnLeaderboardSelectedListener listener;
    public final boolean isGoldenCircle;

    public LeaderboardItem(Context context, LeaderBoardModel model, LeaderboardFragment2.OnLeaderboardSelectedListener listener, boolean isGoldenCircle) {
        this.context = context;
        this.model = model;
        this.listener = listener;
        this.isGoldenCircle = isGoldenCircle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leader_list;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        // Rank, badge visibility and click are all set on every call, so a recycled view never
        // keeps another row's values.
        View root = convertView != null ? convertView : inflater.inflate(getLayoutId(), parent, false);
        ((TextView) root.findViewById(R.id.rank_text)).setText(String.valueOf(model.position));
        // INVISIBLE rather than GONE keeps the frame's space, so rows with and without the badge
        // stay the same width.
        root.findViewById(R.id.avatar_frame).setVisibility(isGoldenCircle ? View.VISIBLE : View.INVISIBLE);
        root.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeaderboardSelected(model, true);
            }
        });
        return root;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
    }
}
