/*
 * Shows the full ranking for one LeaderBoardModel passed in the arguments as a single ListView,
 * with the tab selector hidden. onCreateView reads the model and the golden ticket flag, then
 * setupContent attaches an adapter with one LeaderboardDelegate. The toolbar title adds the user's
 * position when a model is present.
 */
package com.alsabex.selfcare.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import app.dashboard5.ViewUtils;
import app.leaderboard.LeaderboardDelegate;
import app.screen.ItemAdapter;
import com.alsabex.api.model.account.LeaderBoardModel;
import com.alsabex.selfcare.tw.R;

public class LeaderboardFullFragment extends BaseFragment {

  public static final String TAG = LeaderboardFullFragment.class.getSimpleName();

  public FullLeaderboardViewHolder viewHolder;

  /**
   * Leaves the list empty when there is no model or the activity is gone or finishing.
   */
  private void setupContent(FullLeaderboardViewHolder holder, LeaderBoardModel leaderModel,
                            boolean isFromGoldenTicketEntry) {
    Activity activity = getActivity();
    if (leaderModel != null && activity != null && !activity.isFinishing()) {
      LeaderboardListAdapter adapter = new LeaderboardListAdapter(activity, leaderModel, isFromGoldenTicketEntry);
      holder.listView.setAdapter(adapter);
      // Resizes the list after the adapter is set, so its height comes from the new rows.
      ViewUtils.fixListViewHeight(holder.listView);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_fullrank_leaderboard, container, false);
    viewHolder = new FullLeaderboardViewHolder(view);

    if (getArguments() != null) {
      // Without arguments, both fields keep their defaults, null and false, and the list stays
      // empty.
      leaderModel = (LeaderBoardModel) getArguments().getSerializable("leader_model");
      fromGoldenTicket = getArguments().getBoolean("is_from_golden_ticket_entry");
    }
    setupContent(viewHolder, leaderModel, fromGoldenTicket);
    return viewHolder.rootView;
  }

  public class LeaderboardListAdapter extends ItemAdapter {
    public LeaderboardListAdapter(Context context, LeaderBoardModel leaderBoardModel,
                                  boolean isFromGoldenTicketEntry) {
      super(context);
      // The delegate is created with true as its third argument in every case, while the golden
      // ticket flag is passed through.
      addDelegate(new LeaderboardDelegate(context, leaderBoardModel,
              true, isFromGoldenTicketEntry));
    }
  }

  @Override
  public String getScreenTag() {
    return TAG;
  }

  @Override
  public String getToolbarTitle() {
    String title = getString(R.string.screen_leaderboard);
    // leaderModel is set in onCreateView, so before that the plain title is returned.
    if (leaderModel == null) {
      return title;
    } else {
      return getString(R.string.leaderboard_title_user_in_ranking, title, leaderModel.position);
    }
  }

  public LeaderBoardModel leaderModel;
  public boolean fromGoldenTicket;

  @Override
  public String getInitialMessage() {
    return "Leaderboard Full";
  }

  public class FullLeaderboardViewHolder {
    public final View rootView;
    public final ListView listView;

    public FullLeaderboardViewHolder(View root) {
      rootView = root;

      listView = (ListView) root.findViewById(R.id.leaders_list_view);

      RadioGroup radioGroup = (RadioGroup) root.findViewById(R.id.leaderboard_details_cardview_tabs);
      // The tab group in this layout is hidden on every screen built here.
      radioGroup.setVisibility(View.GONE);
    }
  }

}
