package app.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsabex.api.model.account.LeaderBoardModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.tw.R;

import profile.BaseProfileItem;

/**
 * The leaderboard row of one LeaderBoardModel: the user's rank in it. showFullRank and
 * fromGoldenTicket say which screen shows it (the full ranking, reached from a golden ticket entry).
 */
public class LeaderboardDelegate extends BaseProfileItem {
    public final Context context;
    public final LeaderBoardModel model;
    public final boolean showFullRank;
    public final boolean fromGoldenTicket;

    public LeaderboardDelegate(Context context, LeaderBoardModel model, boolean showFullRank, boolean fromGoldenTicket) {
        this.context = context;
        this.model = model;
        this.showFullRank = showFullRank;
        this.fromGoldenTicket = fromGoldenTicket;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leader_list;
    }

    @Override
    public View getView(View convertView, LayoutInflater inflater, ViewGroup parent) {
        View root = convertView != null ? convertView : inflater.inflate(getLayoutId(), parent, false);
        ((TextView) root.findViewById(R.id.rank_text)).setText(String.valueOf(model.position));
        return root;
    }

    @Override
    public void onDataChanged(BaseDataModel model) {
    }
}
