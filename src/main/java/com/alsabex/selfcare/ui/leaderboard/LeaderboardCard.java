/*
 * Shows two leaderboards, top referrers and golden circle, in one profile card, switching between
 * them with a radio group. getView inflates the layout once and caches its views in a
 * CardViewHolder. bindData fills the list from the currently checked tab, and a change listener
 * refills it when the tab changes. Each time it reports the tab to cardListener, which must be a
 * LeaderboardFragment2. Each list goes through LeaderboardAdapter, which sorts the models and
 * wraps each one in a LeaderboardItem.
 */
package com.alsabex.selfcare.ui.leaderboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alsabex.api.model.account.LeaderBoardModel;
import com.alsabex.selfcare.data.model.BaseDataModel;
import com.alsabex.selfcare.data.model.LeaderBoardScreenData;
import com.alsabex.selfcare.tw.R;
import com.alsabex.selfcare.ui.fragment.LeaderboardFragment2;
import com.alsabex.selfcare.ui.widget.HomeListView;

import java.util.Collections;
import java.util.List;

import profile.BaseProfileItem;
import cards.ItemListAdapter;
import rows.LeaderboardItem;
import app.dashboard5.FileShareUtils;
import app.dashboard5.ViewUtils;

public class LeaderboardCard extends BaseProfileItem {

    /**
     * Null until the first getView; bindData relies on it being set.
     */
    public CardViewHolder viewHolder;
    public LeaderboardCardListener cardListener;

    public Context context;
    public LeaderBoardScreenData screenData;
    public LeaderboardFragment2.OnLeaderboardSelectedListener listener;

    public LeaderboardCard(Context context,
                           LeaderBoardScreenData screenData,
                           LeaderboardFragment2.OnLeaderboardSelectedListener listener,
                           LeaderboardCardListener cardListener) {
        this.context = context;
        this.screenData = screenData;
        this.listener = listener;
        this.cardListener = cardListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.leaderboard_details_cardview;
    }

    @Override
    public void onDataChanged(BaseDataModel baseDataModel) {
        // Models of any other type are ignored.
        if (baseDataModel instanceof LeaderBoardScreenData) {
            bindData((LeaderBoardScreenData) baseDataModel);
        }
    }

    @Override
    public View getView(View view, LayoutInflater inflater, ViewGroup parent) {
        // Three cases: no view and no holder means inflate, tag and bind; no view but a holder
        // means return the cached root without rebinding; a recycled view means take its tagged
        // holder and rebind.
        if (view == null) {
            if (null == viewHolder) {
                View rootView = inflater.inflate(getLayoutId(), parent, false);
                viewHolder = new CardViewHolder(rootView);

                rootView.setTag(viewHolder);

                bindData(screenData);
            }
        } else {
            viewHolder = (CardViewHolder) view.getTag();

            bindData(screenData);
        }

        return viewHolder.root;
    }

    public final void bindData(final LeaderBoardScreenData screenData) {
        // The tab id decides which list is shown; with no tab checked, RadioGroup returns -1 and
        // the list keeps its current adapter.
        if (viewHolder.tabGroup.getCheckedRadioButtonId() == R.id.leaderboard_details_cardview_tabs_top_referrers) {
            LeaderboardAdapter adapter = new LeaderboardAdapter(context, screenData.leaderBoardList, listener, false);
            viewHolder.listView.setAdapter(adapter);

        } else if (viewHolder.tabGroup.getCheckedRadioButtonId() == R.id.leaderboard_details_cardview_tabs_golden_circle) {
            LeaderboardAdapter adapter = new LeaderboardAdapter(context, screenData.goldenCircleLeaderBoardList, listener, true);
            viewHolder.listView.setAdapter(adapter);
        }

        // Height is fixed after each adapter change. The initial tab is then reported by casting
        // cardListener to LeaderboardFragment2, which throws if the listener is of another type.
        ViewUtils.fixListViewHeight(viewHolder.listView);

        // Initial setup
        ((LeaderboardFragment2) cardListener).onLeaderboardTabSelected(viewHolder.tabGroup.getCheckedRadioButtonId());

        // Replaced on every bind, and it captures this call's screenData, so tab switches show the
        // data from the latest bind. The checked tab's text turns white and the other tab's turns
        // blue.
        viewHolder.tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two tabs are ignored.
                switch (checkedId) {
                    case R.id.leaderboard_details_cardview_tabs_top_referrers:
                        viewHolder.goldenCircleTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue));
                        viewHolder.topReferrersTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));

                        viewHolder.listView.setAdapter(new LeaderboardAdapter(context, screenData.leaderBoardList, listener, false));
                        ((LeaderboardFragment2) cardListener).onLeaderboardTabSelected(checkedId);
                        ViewUtils.fixListViewHeight(viewHolder.listView);
                        break;
                    case R.id.leaderboard_details_cardview_tabs_golden_circle:
                        viewHolder.goldenCircleTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
                        viewHolder.topReferrersTab.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.blue));

                        viewHolder.listView.setAdapter(new LeaderboardAdapter(context, screenData.goldenCircleLeaderBoardList, listener, true));
                        ((LeaderboardFragment2) cardListener).onLeaderboardTabSelected(checkedId);
                        ViewUtils.fixListViewHeight(viewHolder.listView);
                        break;
                }
            }
        });
    }

    public interface LeaderboardCardListener {
    }

    public class CardViewHolder {
        public final View root;

        public final HomeListView listView;

        public final RadioGroup tabGroup;
        public final RadioButton goldenCircleTab;
        public final RadioButton topReferrersTab;

        public CardViewHolder(View root) {
            this.root = root;
            this.listView = root.findViewById(R.id.leaders_list_view);
            this.tabGroup = root.findViewById(R.id.leaderboard_details_cardview_tabs);
            this.topReferrersTab = root.findViewById(R.id.leaderboard_details_cardview_tabs_top_referrers);
            this.goldenCircleTab = root.findViewById(R.id.leaderboard_details_cardview_tabs_golden_circle);
        }

    }

    public class LeaderboardAdapter extends ItemListAdapter {

        /**
         * When FileShareUtils.isEmpty reports the list empty, the adapter keeps no items.
         * Collections.sort reorders the caller's list in place by LeaderBoardModel's natural
         * order, so the lists in screenData stay sorted afterwards.
         */
        public LeaderboardAdapter(Context context, List<LeaderBoardModel> models, LeaderboardFragment2.OnLeaderboardSelectedListener listener, boolean isGoldenCircle) {
            super(context);

            if (FileShareUtils.isEmpty(models)) {
                return;
            }

            Collections.sort(models);

            for (LeaderBoardModel model : models) {
                addItem(new LeaderboardItem(context, model, listener, isGoldenCircle));
            }
        }
    }
}
